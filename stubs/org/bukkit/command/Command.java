//Stand-in for Bukkit's Command: a name and the usage that plugin.yml gives it
package org.bukkit.command;

public class Command {
	private final String name;
	protected final String usage;

	public Command(String name, String usage){
		this.name = name;
		this.usage = usage;
	}

	public String getName(){
		return name;
	}
}
