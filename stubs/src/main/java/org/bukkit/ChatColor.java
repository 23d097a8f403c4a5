/* Bukkit API stand-in */
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds only four of Bukkit's colors and none of its formatting codes.
	 */
	GOLD('6'), RED('c'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code){this.code = code;}

	public String toString(){return "\u00a7" + code;}
}
