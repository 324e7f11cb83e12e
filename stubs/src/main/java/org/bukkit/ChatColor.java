// Stand-in for Bukkit's ChatColor: each colour prints as its colour code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), GREEN('a'), RED('c'), LIGHT_PURPLE('d');
	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00A7" + code; }
}
