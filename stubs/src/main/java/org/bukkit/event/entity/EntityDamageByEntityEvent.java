/* Bukkit API stand-in */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	private final Entity damager, entity;
	/**
	 * Cancellation is fixed when the event is built, and no setCancelled exists, unlike Bukkit.
	 */
	private final boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, boolean cancelled){this.damager = damager;this.entity = entity;this.cancelled = cancelled;}

	public boolean isCancelled(){return cancelled;}

	public Entity getDamager(){return damager;}

	public Entity getEntity(){return entity;}
}
