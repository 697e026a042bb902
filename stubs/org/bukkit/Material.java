//Stand-in for Bukkit's Material: the materials ClassicFly names, and a chest to hold things
package org.bukkit;

public enum Material {
	AIR, GLASS, CHEST
}
