/*
 * Handles the psword command: reload rereads the shared config for any sender, while remove and
 * add only work for a player holding an item whose material name contains SWORD. Add checks its
 * four arguments and stores the effect as two lore lines, which PotionSwords_Listener reads back
 * on each hit, so both classes must agree on that exact text.
 */
package prilalio.net.potionswords;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class CE_PotionSwords implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// With no subcommand there is nothing to dispatch on, so the usage lines are shown
		// instead.
		if(args.length<1){wrongCommand(sender);return true;}
		// Reload is checked before the Player test so the console can run it too.
		if(args[0].equalsIgnoreCase("reload")){
			sender.sendMessage(ChatColor.GOLD + "PotionSwords has been reloaded!");
			PotionSwords.reload();
			return true;
		}
		if(!(sender instanceof Player)){sender.sendMessage(ChatColor.RED + "This command can only be used by Players.");return true;}
		Player player = (Player)sender;
		/* Remove potion effect from sword */
		if(args[0].equalsIgnoreCase("remove")){
			ItemStack item = player.getItemInHand();
			// Matches any material whose name contains SWORD, such as DIAMOND_SWORD; air is ruled
			// out first.
			if(!item.getType().equals(Material.AIR) && item.getType().toString().contains("SWORD")){
				ArrayList<String> lore = new ArrayList<String>();
				ItemMeta meta = item.getItemMeta();
				// The empty list replaces the whole lore, so any other lore lines on the sword are
				// cleared as well.
				meta.setLore(lore);
				item.setItemMeta(meta);
				sender.sendMessage(ChatColor.GOLD + PotionSwords.config.getString("potion remove message"));
				return true;
			}
			player.sendMessage(ChatColor.RED + "You must hold a sword in your hand!");return true;
		}
		/* Add a potion effect to a sword */
		if(args[0].equalsIgnoreCase("add")){
			// Needs five arguments: add, effect, time, power and chance; any extra arguments are
			// ignored.
			if(args.length<5){wrongCommand(sender);return true;}
			// A numeric argument is looked up as an effect id and anything else by name; either
			// lookup may give null, which is caught just below.
			PotionEffectType type = null;
			/* Check if potion effect can be found by id/name */
			try {type = PotionEffectType.getById(Integer.parseInt(args[1]));}
			catch(NumberFormatException ex){type = PotionEffectType.getByName(args[1]);}
			if(type==null){player.sendMessage(ChatColor.RED + "Potion Effect cannot be found by that name/id!");return true;}
			int time = 0;
			int power = 0;
			int chance = 0;
			/* Parse time, power and chance */
			try {time = Integer.parseInt(args[2]);}catch(NumberFormatException ex){player.sendMessage(ChatColor.RED + "Time must be a number!");return true;}
			try {power = Integer.parseInt(args[3]);}catch(NumberFormatException ex){player.sendMessage(ChatColor.RED + "Power must be a number!");return true;}
			try {chance = Integer.parseInt(args[4]);}catch(NumberFormatException ex){player.sendMessage(ChatColor.RED + "Chance must be a number!");return true;}
			
			if(time<=0){player.sendMessage(ChatColor.RED + "Time must be greater than 0!");return true;}
			if(power<=0){player.sendMessage(ChatColor.RED + "Power must be greater than 0!");return true;}
			// Chance is a percentage from 1 to 100; rollChance in the listener rolls 0 to 99, so
			// 100 lands on every hit.
			if(chance>0 && chance<=100){
				/* Create potion effect */
				ItemStack item = player.getItemInHand();
				if(!item.getType().equals(Material.AIR) && item.getType().toString().contains("SWORD")){
					// The name is lowered and then its first letter raised, e.g. SPEED becomes
					// Speed, for the first lore line.
					String name = type.getName().toLowerCase();
					/* Capitalize name */
					name = name.substring(0,1).toUpperCase() + name.substring(1);
					ArrayList<String> lore = new ArrayList<String>();
					lore.add(ChatColor.GOLD + "Potion Effect: " + ChatColor.GREEN + name);
					// The listener strips the colour, commas, percent sign and labels from this
					// line and splits on two spaces, so Duration: 10, Power: 2, Chance: 50%
					// becomes 10, 2 and 50 and is applied as 10*20 = 200 ticks at amplifier 2-1 =
					// 1; this layout must stay as it is.
					lore.add(ChatColor.AQUA + "Duration: " + time + ", Power: " + power + ", Chance: " + chance + "%");
					ItemMeta meta = item.getItemMeta();
					meta.setLore(lore);
					item.setItemMeta(meta);
					player.sendMessage(ChatColor.GOLD + PotionSwords.config.getString("success message"));
					return true;
				}
				player.sendMessage(ChatColor.RED + "You must hold a sword in your hand!");
				return true;
			}
			/* Chance outside of 100 or <=0 */
			player.sendMessage(ChatColor.RED + "Chance must be a number from 1 to 100!");
			return true;
		}
		/* Wrong command */
		wrongCommand(sender);
		return true;
	}

	/**
	 * Called for a missing or unknown subcommand and for an add with fewer than five arguments.
	 */
	private void wrongCommand(CommandSender sender){
		sender.sendMessage(ChatColor.RED + "/psword add [PotionEffect] [Time] [Power] [Chance]");
		sender.sendMessage(ChatColor.RED + "/psword remove");
		sender.sendMessage(ChatColor.RED + "/psword reload");
	}
	
}
