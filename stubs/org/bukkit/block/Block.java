//Stand-in for Bukkit's Block: one block of a world, equal to any other lookup of the same place; a block set anew holds nothing
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType(){
		return world.types.getOrDefault(this, Material.AIR);
	}

	public void setType(Material type){
		world.types.put(this, type);
		world.contents.remove(this);
	}

	public BlockState getState(){
		return new BlockState(this, getType(), world.contents.get(this));
	}

	@Override
	public boolean equals(Object o){
		if(!(o instanceof Block)){
			return false;
		}
		Block b = (Block) o;
		return b.world == world && b.x == x && b.y == y && b.z == z;
	}

	@Override
	public int hashCode(){
		return Objects.hash(world, x, y, z);
	}
}
