/*
 * Plugin entry point: on enable it creates the shared command executor and binds the fly, down and
 * up commands to it; on disable it restores every platform still in the executor's map, then
 * clears it.
 */
package ca.branedex.ClassicFly;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class ClassicFly extends JavaPlugin {
	CEClassicFly CE;
	
    public void onEnable() {
    	CE = new CEClassicFly(this);
    	
    	//Commands
    	getCommand("fly").setExecutor(CE);
    	getCommand("down").setExecutor(CE);
    	getCommand("up").setExecutor(CE);
    	
    	//Config
    	saveDefaultConfig();
        getLogger().info("ClassicFly has been enabled!");
    }
 
    public void onDisable() {
    	//Remove all remaining platforms
    	HashMap<String, Platform> platforms = getMap();
    	int x = 0;
    	for(Platform pf: platforms.values()){
    		pf.removePlatform();
    		x++;
    	}
    	getLogger().info(x+" platforms removed");
    	platforms.clear();
    }
    
    public HashMap<String, Platform> getMap(){
    	return CE.getMap();
    }
}
