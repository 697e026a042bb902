//Stand-in for Bukkit's FileConfiguration: ClassicFly reads no key from it
package org.bukkit.configuration.file;

public class FileConfiguration {
}
