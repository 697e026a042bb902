//Stand-in for Bukkit's JavaPlugin: what the server hands a plug-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private Logger logger;
	private File dataFolder;
	private final FileConfiguration config = new FileConfiguration();

	//Called by the server before onEnable
	public void init(Server server, String name){
		this.server = server;
		// Bukkit's plug-in logger prefixes messages with the plug-in name; this plain logger does
		// not.
		logger = Logger.getLogger(name);
		dataFolder = new File("plugins", name);
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return server;
	}

	public Logger getLogger(){
		return logger;
	}

	public PluginCommand getCommand(String name){
		return server.getPluginCommand(name);
	}

	/**
	 * Bukkit loads config.yml into this; here it stays empty.
	 */
	public FileConfiguration getConfig(){
		return config;
	}

	//Copies config.yml out of the plug-in unless it is there already
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(file.exists()){
			return;
		}
		InputStream in = getClass().getResourceAsStream("/config.yml");
		if(in == null){
			throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
		}
		try{
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
