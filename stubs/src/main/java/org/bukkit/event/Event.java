// Stand-in for Bukkit's Event.
package org.bukkit.event;

public class Event {
	public enum Type { CREATURE_SPAWN }
	public enum Priority { Normal }
}
