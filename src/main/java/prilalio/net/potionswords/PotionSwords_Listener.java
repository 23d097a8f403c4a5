package prilalio.net.potionswords;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionSwords_Listener implements Listener {
	@SuppressWarnings("deprecation")
	@EventHandler
	void damage(EntityDamageByEntityEvent event){
		/* Skip hits that were cancelled, e.g. where combat is off */
		if(event.isCancelled()){return;}
		/*Check if entity is livingentity */
		if(!(event.getEntity() instanceof LivingEntity)){return;}
		/* Check if damager is player */
		if(!(event.getDamager() instanceof Player)){return;}
		Player player = (Player)event.getDamager();
		ItemStack item = player.getItemInHand();
		/* Check for lore */
		if(!item.hasItemMeta() || !item.getItemMeta().hasLore()){return;}
		/* Check if lore is compatible with PotionSwords */
		List<String> lore = item.getItemMeta().getLore();
		// Only the first lore line is checked; the second is assumed to be in the add command's
		// format.
		if(!lore.get(0).contains(ChatColor.GOLD + "Potion Effect: " + ChatColor.GREEN)){return;}
		/* Split line 2 to 3 ints*/
		String parse = lore.get(1);
		parse = parse.replaceAll(ChatColor.AQUA + "", "");
		parse = parse.replaceAll(",", "");
		parse = parse.replaceAll("%", "");
		parse = parse.replaceAll("Duration:", "");
		parse = parse.replaceAll("Power:", "");
		parse = parse.replaceAll("Chance:", "");
		parse = parse.trim();
		// Removing the labels leaves two spaces between values, so the split uses a double space.
		// Hand-edited lore can make parseInt throw here.
		String[] result = parse.split("  ");
		int duration = Integer.parseInt(result[0]);
		int power = Integer.parseInt(result[1]);
		int chance = Integer.parseInt(result[2]);
		/* Roll to hit */
		if(!rollChance(chance)){return;}
		/* Add potion effect */
		LivingEntity living = (LivingEntity)event.getEntity();
		// Duration is given in seconds and multiplied by 20 ticks per second. Power 1 maps to
		// amplifier 0.
		living.addPotionEffect(new PotionEffect(PotionEffectType.getByName(lore.get(0).replaceAll(ChatColor.GOLD + "Potion Effect: " + ChatColor.GREEN, "")), duration*20, power-1));
	}

	public static boolean rollChance(int chance){
		// Rolls 0 to 99, so a chance succeeds that many times in 100: 100 always, 0 never.
		int roll = (int)(Math.random()*100);
		if(roll<chance){
			return true;
		}
		return false;
	}
}
