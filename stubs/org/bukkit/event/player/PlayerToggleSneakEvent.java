//Stand-in for Bukkit's PlayerToggleSneakEvent
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
	/**
	 * Bukkit's event also takes and reports the new sneaking state; this one holds only the
	 * player.
	 */
	public PlayerToggleSneakEvent(Player player){
		super(player);
	}
}
