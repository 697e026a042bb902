//Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, and reads what a player does from the console
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A plain class that tests build directly, whereas Bukkit's Server is an interface that the
 * platform implements.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final HashMap<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final World world = new World();
	private final Player steve = new Player("Steve", new Location(world, 0.5, 64, 0.5));
	private final CommandSender console = System.out::println;
	private final JavaPlugin plugin;

	//Reads plugin.yml, then creates and enables its main class
	public Server() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> cmds = (Map<String, Map<String, String>>) yml.get("commands");
		// Only the commands that plugin.yml lists are known here; Bukkit also has its own built-in
		// commands.
		for(String name : cmds.keySet()){
			commands.put(name, new PluginCommand(name, cmds.get(name).get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) yml.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			if(!server.type(in.nextLine())){
				return;
			}
		}
		server.type("stop");
	}

	//Runs one typed line, false once the server stops
	public boolean type(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split(" +");
		if(line.startsWith("/")){
			dispatch(steve, line.substring(1));
		}else if(w[0].equals("move")){
			steve.teleport(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
			pluginManager.callEvent(new PlayerMoveEvent(steve));
		}else if(w[0].equals("sneak")){
			pluginManager.callEvent(new PlayerToggleSneakEvent(steve));
		}else if(w[0].equals("quit")){
			pluginManager.callEvent(new PlayerQuitEvent(steve));
		}else if(w[0].equals("block")){
			block(w);
		}else if(w[0].equals("where")){
			Location loc = steve.getLocation();
			System.out.println("x " + loc.getX() + ", y " + loc.getY() + ", z " + loc.getZ());
		}else if(w[0].equals("stop")){
			plugin.onDisable();
			return false;
		}else{
			dispatch(console, line);
		}
		return true;
	}

	//Prints a block's material and contents, or sets them when given
	private void block(String[] w){
		Block b = world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
		if(w.length > 4){
			b.setType(Material.valueOf(w[4]));
		}else{
			System.out.println(b.getType() + (world.contents.containsKey(b) ? " " + world.contents.get(b) : ""));
		}
		if(w.length > 5){
			world.contents.put(b, w[5]);
		}
	}

	private void dispatch(CommandSender sender, String text){
		String[] w = text.trim().split(" +");
		PluginCommand cmd = commands.get(w[0].toLowerCase());
		if(cmd == null){
			System.out.println("Unknown command");
		}else{
			// The label goes on as typed, so "/DOWN" shows "/DOWN <blocks>"; Bukkit lowercases the
			// label before calling execute.
			cmd.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}
}
