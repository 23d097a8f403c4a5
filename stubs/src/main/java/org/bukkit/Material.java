/* Bukkit API stand-in */
package org.bukkit;

/**
 * Only these few of Bukkit's materials exist in this stub.
 */
public enum Material {
	AIR, STICK, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
