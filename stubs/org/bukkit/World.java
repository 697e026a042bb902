//Stand-in for Bukkit's World: keeps the material of each block that was set, every other block is AIR
package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Block;

public class World {
	public final HashMap<Block, Material> types = new HashMap<Block, Material>();

	public Block getBlockAt(int x, int y, int z){
		return new Block(this, x, y, z);
	}
}
