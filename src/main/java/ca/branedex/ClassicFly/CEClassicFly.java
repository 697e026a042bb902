/*
 * Handles the fly, up and down commands, for players only. The fly command toggles an entry in the
 * platforms map keyed by player name: adding one places a Platform of glass one block below the
 * player, and removing one restores the saved blocks. The map is handed out by getMap, through
 * which the plugin's shutdown and the event listener read and change the same entries. Up and down
 * only act while the sender has an entry.
 */
package ca.branedex.ClassicFly;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CEClassicFly implements CommandExecutor{
	
	private ClassicFly plugin;
	FileConfiguration config;
	/**
	 * Player and platform of the most recent command; they are overwritten on each call and not
	 * read across calls.
	 */
	Player player;
	boolean flying;
	Platform pf;
	
	/**
	 * A player's name being present as a key is what marks that player as flying, both for these
	 * commands and for the listener.
	 */
	HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	CEEventListner EL;
	
	public CEClassicFly(ClassicFly plugin) {
		this.plugin = plugin;
		this.config =  plugin.getConfig();
		// The listener registers itself with the server's plugin manager in its own constructor,
		// so creating it here is enough to start receiving events.
		EL = new CEEventListner(plugin);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Player only command, no consoles allowed!");
			return false;
		}
		//Toggle Fly Command
		if(cmd.getName().equalsIgnoreCase("fly")){
			//Correct length args
			if(args.length == 0){
				player = (Player) sender;
				//Toggle Flying
				if(platforms.containsKey(player.getName())){
					pf = platforms.get(player.getName());
					pf.removePlatform();
					// Restoring the blocks must come before dropping the entry, since afterwards
					// nothing else holds this Platform.
					platforms.remove(player.getName());
					player.sendMessage(ChatColor.GREEN + "You have stopped flying!");
					return true;
				}else{
					platforms.put(player.getName(), new Platform(player.getLocation(), true));
					player.sendMessage(ChatColor.GREEN + "You have started flying!");
					return true;
				}

			}else{
				sender.sendMessage(ChatColor.RED + "Too many argumnets!");
				return false;
			}
		}//Go down X blocks
		else if(cmd.getName().equalsIgnoreCase("down")){
			if(args.length > 1){
				sender.sendMessage(ChatColor.RED + "Too many argumnets!");
				return false;
			}else if(args.length == 0){
				sender.sendMessage(ChatColor.RED + "Too few argumnets!");
				return false;
			}
			//Might be a number
			int x;
			try{
				// Negative numbers parse too, so at y 70 "/down -5" targets y 75; the clamp below
				// still applies.
				x = Integer.parseInt(args[0]);
			}catch(NumberFormatException nfe){
				sender.sendMessage(ChatColor.GREEN + "Thats not a number!!!");
				return false;
			}
			player = (Player) sender;
			if(platforms.containsKey(player.getName())){
				Location ploc = player.getLocation();
				// Clamped between y 6 and y 256. At y 10, "/down 20" gives -10,
				// which is raised to 6.
				double y = ploc.getY() - x;
				if (y < 6){
					y = 6;
					}
				if (y > 256){
					y = 256;
					}
				Location loc = new Location(ploc.getWorld(), ploc.getX(), y, ploc.getZ(), ploc.getYaw(), ploc.getPitch());
				Location loc2 = new Location(loc.getWorld(), loc.getX(), loc.getY()+1, loc.getZ(), loc.getYaw(), loc.getPitch());
				// The target block and the one above it must both be air so the player's two-block
				// height fits; otherwise the player stays put but the command still counts as
				// handled.
				if((loc.getBlock().getType() == Material.AIR) && (loc2.getBlock().getType() == Material.AIR)){
					player.teleport(loc);
					player.sendMessage(ChatColor.GREEN + "You have gone down "+x+" blocks!");
				} else{
					player.sendMessage(ChatColor.GREEN + "Theres a block in the way!");
				}
				return true;
			}else{
				player.sendMessage(ChatColor.GREEN + "Your not flying!");
				return false;
			}
			//Go up X blocks
		}else if(cmd.getName().equalsIgnoreCase("up")){
			if(args.length > 1){
				sender.sendMessage(ChatColor.RED + "Too many argumnets!");
				return false;
			}else if(args.length == 0){
				sender.sendMessage(ChatColor.RED + "Too few argumnets!");
				return false;
			}
			//Might be a number
			int x;
			try{
				x = Integer.parseInt(args[0]);
			}catch(NumberFormatException nfe){
				sender.sendMessage(ChatColor.GREEN + "Thats not a number!!!");
				return false;
			}
			player = (Player) sender;
			if(platforms.containsKey(player.getName())){
				Location ploc = player.getLocation();
				double y = ploc.getY() + x;
				// Clamped between y 6 and y 256. At y 250, "/up 20" gives 270, which is lowered to 256.
				if (y > 256){
					y = 256;
					}
				if (y < 6){
					y = 6;
					}
				Location loc = new Location(ploc.getWorld(), ploc.getX(), y, ploc.getZ(), ploc.getYaw(), ploc.getPitch());
				Location loc2 = new Location(loc.getWorld(), loc.getX(), loc.getY()+1, loc.getZ(), loc.getYaw(), loc.getPitch());
				if((loc.getBlock().getType() == Material.AIR )&& (loc2.getBlock().getType() == Material.AIR)){
					player.teleport(loc);
					player.sendMessage(ChatColor.GREEN + "You have gone up "+x+" blocks!");
				} else{
					player.sendMessage(ChatColor.GREEN + "Theres a block in the way!");
				}
				return true;
			}else{
				player.sendMessage(ChatColor.GREEN + "Your not flying!");
				return false;
			}
		}
		//Some error occered
		plugin.getLogger().warning("ClassicFly has just had a command ERROR!!!");
		// Reached only when the command name matches none of fly, down or up.
		return false;
	}
	
	/**
	 * Returns the live map itself, so changes made by the plugin and the listener are seen here.
	 */
	public HashMap<String, Platform> getMap(){
		return platforms;
	}
}
