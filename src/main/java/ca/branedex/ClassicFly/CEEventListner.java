package ca.branedex.ClassicFly;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class CEEventListner implements Listener {
	ClassicFly plugin;
	Player player;
	HashMap<String, Platform> platforms;
	Platform pf;
	/**
	 * Holds players whose sneak key is down; the next toggle event for them is a release.
	 */
	HashMap<String, Boolean> sneaking = new HashMap<String, Boolean>();
	
	CEEventListner(ClassicFly plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	//Move the platform when the player moves
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event){
		player = event.getPlayer();
		platforms = plugin.getMap();
		//Checks if they are flying
		if(platforms.containsKey(player.getName())){
			pf = platforms.get(player.getName());
			//Keep the platform under the player
			pf.movePlatformBelow(player.getLocation());
		}
	}
	
	//Sneaking lowers a flying player by one block
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerToggleSneak(PlayerToggleSneakEvent event){
		player = event.getPlayer();
		// The drop happens on release, not on press.
		if(sneaking.containsKey(player.getName())){
			//Sneak released
			sneaking.remove(player.getName());
			platforms = plugin.getMap();
			Location loc = player.getLocation();
			Location tploc = new Location(loc.getWorld(), loc.getX(), loc.getY()-1, loc.getZ(), loc.getYaw(), loc.getPitch());
			pf = platforms.get(player.getName());
			// Drops only if the platform's centre was air before the glass went in and the block
			// one below the player is that centre. containsKey is checked first, so a null pf is
			// never used.
			if(platforms.containsKey(player.getName()) && (pf.getOldMatBelow() == Material.AIR) && tploc.getBlock().equals(pf.getBlockBelow())){
				//Teleport down 1 block and move the platform below the new position
				player.teleport(tploc);
				pf.movePlatformBelow(tploc);
			}
		}else{
			sneaking.put(player.getName(), true);
		}
	}
	
	//Remove the platform when the player leaves
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent event){
		player = event.getPlayer();
		platforms = plugin.getMap();
		if(platforms.containsKey(player.getName())){
			platforms.get(player.getName()).removePlatform();
			platforms.remove(player.getName());
		}
	}
}
