//Stand-in for Bukkit's World: keeps the material and contents of each block that was set, every other block is AIR
package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Block;

public class World {
	public final HashMap<Block, Material> types = new HashMap<Block, Material>();
	public final HashMap<Block, String> contents = new HashMap<Block, String>();

	public Block getBlockAt(int x, int y, int z){
		return new Block(this, x, y, z);
	}
}
