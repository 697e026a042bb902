package ca.branedex.ClassicFly;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/**
 * A 3x3 square of glass. Index 4 is the centre, and the other entries sit one block off in x and
 * z.
 */
public class Platform {
	
    Location[] blocks = new Location[9];
    BlockState[] oldblocks = new BlockState[9];

    //Constructor
    Platform(Location loc, boolean below){
    	if(below){
    		setPlatformBelow(loc);
    	}else{
    		setPlatform(loc);
    	}
    }
    
    //Set platform
    public void setPlatform(Location oldLoc){
    	// Snapped to whole block coordinates so every square lines up with the block grid.
    	Location loc =  new Location(oldLoc.getWorld(), oldLoc.getBlockX(), oldLoc.getBlockY(), oldLoc.getBlockZ());
    	//reset array just to make sure
		for(int x = 0; x < 9; x++){
			blocks[x] = loc;
		}
		blocks[0] = changeLoc(blocks[0], 1, 1);
		blocks[1] = changeLoc(blocks[1], 1, 0);
		blocks[2] = changeLoc(blocks[2], 1, -1);
		blocks[3] = changeLoc(blocks[3], 0, 1);
		blocks[4] = changeLoc(blocks[4], 0, 0);
		blocks[5] = changeLoc(blocks[5], 0, -1);
		blocks[6] = changeLoc(blocks[6], -1, 1);
		blocks[7] = changeLoc(blocks[7], -1, 0);
		blocks[8] = changeLoc(blocks[8], -1, -1);
		
		//Remember the old blocks and place glass
		int x = 0;
		for (Location block:blocks){
			// States, with their contents, are saved in the same order as blocks, so removePlatform
			// can restore each one.
			oldblocks[x] = block.getBlock().getState();
			block.getBlock().setType(Material.GLASS);
			x++;
		}
		
    }
    
    //Offset the provided location by x and z
    private Location changeLoc(Location loc, int x, int z){
    	return new Location(loc.getWorld(), (loc.getX()+x), loc.getY(), (loc.getZ()+z));
    }
    
    //platform under player
    public void setPlatformBelow(Location loc){
    	// Changes the caller's location in place, lowering it by one.
    	loc.setY(loc.getY()-1);
    	setPlatform(loc);
    }
    
    //Remove platform
    public void removePlatform(){
    	for (BlockState oldblock:oldblocks){
			oldblock.update(true);
    	}
    }
    
    //Move platform
    public void movePlatform(Location loc){
    	// Restore first, so glass from the old square is not saved as an original material where
    	// the two squares overlap.
    	removePlatform();
    	setPlatform(loc);
    }
    
   	//Move platform below player
    public void movePlatformBelow(Location loc){
    	loc.setY(loc.getY()-1);
    	movePlatform(loc);
    }
    
    
    //Misc
    public Block getBlock(int block){
    	return blocks[block].getBlock();
    }
    
    public Block getBlockBelow(){
    	return getBlock(4);
    }
    
    public Location getLoc(int block){
    	return blocks[block];
    }
    
    /**
     * The material that was at the centre before the glass was placed.
     */
    public Material getOldMatBelow(){
    	return oldblocks[4].getType();
    }
}
