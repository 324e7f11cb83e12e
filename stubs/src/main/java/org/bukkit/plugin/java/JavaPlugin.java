// Stand-in for Bukkit's JavaPlugin, handed its server and plugin.yml by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	public void initialize(Server server, PluginDescriptionFile description) { this.server = server; this.description = description; }
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	/**
	 * A new, unloaded Configuration on each call; Bukkit's JavaPlugin keeps one, loaded at setup.
	 */
	public Configuration getConfiguration() { return new Configuration(new File("plugins" + File.separator + description.getName(), "config.yml")); }
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
