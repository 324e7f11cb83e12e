// Stand-in for Bukkit's EntityListener.
package org.bukkit.event.entity;

public class EntityListener {
	public void onCreatureSpawn(CreatureSpawnEvent event) {}
}
