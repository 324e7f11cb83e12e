// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.CreatureType;

/**
 * Unlike Bukkit's event, this one carries no spawned entity.
 */
public class CreatureSpawnEvent {
	private final CreatureType type;
	private final Location location;
	private boolean cancelled;
	public CreatureSpawnEvent(CreatureType type, Location location) { this.type = type; this.location = location; }
	public CreatureType getCreatureType() { return type; }
	public Location getLocation() { return location; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
