//Stand-in for Bukkit's Material: the materials ClassicFly names
package org.bukkit;

public enum Material {
	AIR, GLASS
}
