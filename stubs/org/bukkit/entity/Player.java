//Stand-in for Bukkit's Player: a name and a location, and messages printed on the console
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}

	public String getName(){
		return name;
	}

	//A copy, so that changing it does not move the player
	public Location getLocation(){
		return location.clone();
	}

	public void teleport(Location location){
		this.location = location.clone();
	}

	@Override
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
