/* Bukkit API stand-in */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new HashMap<Method, Listener>();

	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method : listener.getClass().getDeclaredMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){method.setAccessible(true);handlers.put(method, listener);}
		}
	}

	/* Hands the event to each handler that takes its type */
	public void callEvent(Object event) throws Exception {
		// Handlers run in hash-map order, not Bukkit's priority order.
		for(Method method : handlers.keySet()){
			if(method.getParameterTypes()[0].isInstance(event)){method.invoke(handlers.get(method), event);}
		}
	}
}
