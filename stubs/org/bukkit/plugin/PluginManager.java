//Stand-in for Bukkit's PluginManager: finds the @EventHandler methods of listeners and calls them
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	//Kept in priority order
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method m : listener.getClass().getMethods()){
			if(m.isAnnotationPresent(EventHandler.class)){
				handlers.add(Map.entry(m, listener));
			}
		}
		handlers.sort(Comparator.comparing(h -> h.getKey().getAnnotation(EventHandler.class).priority()));
	}

	//Every handler of the event's type gets it
	public void callEvent(PlayerEvent event) throws ReflectiveOperationException {
		for(Map.Entry<Method, Listener> h : handlers){
			if(h.getKey().getParameterTypes()[0].isInstance(event)){
				h.getKey().invoke(h.getValue(), event);
			}
		}
	}
}
