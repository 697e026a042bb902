//Stand-in for Bukkit's BlockState: a copy of a block's material and contents that can be put back
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	private final Block block;
	private final Material type;
	private final String contents;

	BlockState(Block block, Material type, String contents){
		this.block = block;
		this.type = type;
		this.contents = contents;
	}

	public Material getType(){
		return type;
	}

	//Puts the copy back in its block; ClassicFly always forces it
	public boolean update(boolean force){
		block.setType(type);
		if(contents != null){
			block.world.contents.put(block, contents);
		}
		return true;
	}
}
