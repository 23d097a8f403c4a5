/* Bukkit API stand-in */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	/**
	 * Always appends, unlike Bukkit, which refuses a type that is already active and returns
	 * false.
	 */
	public boolean addPotionEffect(PotionEffect effect){return effects.add(effect);}

	public List<PotionEffect> getActivePotionEffects(){return effects;}
}
