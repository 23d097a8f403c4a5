/* Bukkit API stand-in: ids as Minecraft's, from 1 */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION, DAMAGE_RESISTANCE, FIRE_RESISTANCE,
	WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER, WEAKNESS, POISON, WITHER, HEALTH_BOOST, ABSORPTION, SATURATION;

	public static PotionEffectType getById(int id){return id>0 && id<=values().length ? values()[id-1] : null;}

	public static PotionEffectType getByName(String name){
		for(PotionEffectType type : values()){if(type.name().equalsIgnoreCase(name)){return type;}}
		return null;
	}

	public String getName(){return name();}
}
