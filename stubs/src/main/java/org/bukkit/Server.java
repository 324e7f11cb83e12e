// Stand-in for the Minecraft server and Bukkit's Server; main is the start.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<World> worlds = new ArrayList<World>();
	private final List<EntityListener> listeners = new ArrayList<EntityListener>();
	public List<World> getWorlds() { return worlds; }
	public Server getPluginManager() { return this; }
	/**
	 * Ignores type, priority and plugin and keeps only the listener, so each listener gets every
	 * spawn; Bukkit's PluginManager registers listeners by event type and priority.
	 */
	public void registerEvent(Event.Type type, EntityListener listener, Event.Priority priority, JavaPlugin plugin) { listeners.add(listener); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String name : args) server.worlds.add(new World(name));
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.putAll(new Yaml().<Map<String, Object>>load(Server.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.initialize(server, description);
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			String label = words[0].replaceFirst("^/", "");
			if (words[0].equals("spawn") && words.length == 3) {
				CreatureSpawnEvent event = new CreatureSpawnEvent(CreatureType.valueOf(words[1]), new Location(new World(words[2])));
				for (EntityListener listener : server.listeners) listener.onCreatureSpawn(event);
				System.out.println(event.isCancelled() ? "Cancelled." : "Spawned.");
			} else if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
				CommandSender sender = label.equals(words[0]) ? (CommandSender) System.out::println : (Player) System.out::println;
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
