/* Bukkit API stand-in */
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	private ItemStack hand = new ItemStack(Material.AIR);

	public ItemStack getItemInHand(){return hand;}

	public void setItemInHand(ItemStack item){hand = item;}

	/**
	 * Prints to standard output rather than to the player's chat.
	 */
	public void sendMessage(String message){System.out.println("[to player] " + message);}
}
