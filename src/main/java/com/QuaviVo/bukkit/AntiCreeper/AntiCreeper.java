/*
 * Cancels creeper spawns per world, using a world list and a blacklist/whitelist flag read from
 * config.yml, and lets operators toggle or reload that rule by command. onEnable registers the
 * spawn listener and then calls reload, which fills listedWorlds and usingBlacklist. The listener
 * reads those fields and the enabled flag on every spawn event, so commands that reload or toggle
 * take effect on the next spawn.
 */
package com.QuaviVo.bukkit.AntiCreeper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class AntiCreeper extends JavaPlugin
{
    Logger log = Logger.getLogger("Minecraft");
    private final ACListener listener = new ACListener();
    Configuration config;
    /**
     * World names are matched exactly as stored in config. The set is cleared and refilled on each
     * reload.
     */
    HashSet<String> listedWorlds = new HashSet<String>();
    private boolean usingBlacklist = true;
    /**
     * Held only in memory, so a disable lasts until the plugin instance is recreated.
     */
    private boolean enabled = true;

	public AntiCreeper() {}	
	public void onEnable()
	{
		this.log.info("[" + this.getDescription().getName() + "] " + this.getDescription().getVersion() + " enabled." );
		this.getServer().getPluginManager().registerEvent(Event.Type.CREATURE_SPAWN, listener, Event.Priority.Normal, this);
		this.reload();
	}
	public void onDisable()
	{
		this.log.info("[" + this.getDescription().getName() + "] disabled.");
	}
	private class ACListener extends EntityListener
	{
		public ACListener() {}
		
		public void onCreatureSpawn(CreatureSpawnEvent event)
		{
				// Blacklist mode cancels in listed worlds; whitelist mode cancels in unlisted worlds.
				if( enabled && event.getCreatureType().equals(CreatureType.CREEPER) && (usingBlacklist ^ !listedWorlds.contains(event.getLocation().getWorld().getName())))
				{
					// Example: with usingBlacklist true and the world listed, true ^ false is
					// true, so the spawn is cancelled. An unlisted world gives true ^ true, which
					// is false.
					event.setCancelled(true);
				}
		}
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args)
	{
		// Console senders become null, which routes replies to the server log.
		final Player player = sender instanceof Player ? (Player)sender : null;
		// Any other argument count shows usage. A single unrecognised argument does nothing.
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("r"))
			{
				reload();
				if(player != null)
					player.sendMessage(ChatColor.GREEN + "[" + this.getDescription().getName() + "] Reloaded.");
				this.log.info("[" + this.getDescription().getName() + "] Reloaded.");
			}
			else if(args[0].equalsIgnoreCase("enable"))
			{
				togglePlugin(true, player);
			}
			else if(args[0].equalsIgnoreCase("disable"))
			{
				togglePlugin(false, player);
			}
		}
		else
		{
			sendUsage(player);
		}
		// Returning true stops Bukkit from printing the command's usage text.
		return true;
	}
	public void togglePlugin(boolean shouldEnable, Player player)
	{
		// Requesting the current state only reports it and leaves the flag unchanged.
		if(shouldEnable == enabled)
		{
			if(player != null)
				player.sendMessage(ChatColor.RED + "[" + this.getDescription().getName() + "] Already " + (shouldEnable ? "en" : "dis") + "abled!");
			else
				this.log.info("[" + this.getDescription().getName() + "] Already " + (shouldEnable ? "en" : "dis") + "abled!");
			return;
		}
		if(player != null)
			player.sendMessage(ChatColor.GREEN + "[" + this.getDescription().getName() + "] " + (shouldEnable ? "En" : "Dis") + "abled.");
		this.log.info("[" + this.getDescription().getName() + "] " + (shouldEnable ? "En" : "Dis") + "abled.");
		enabled = shouldEnable;
	}
	public void sendUsage(Player player)
	{
		if(player != null)
		{
			player.sendMessage(ChatColor.DARK_AQUA + "[" + this.getDescription().getName() + "] v" + this.getDescription().getVersion());
			player.sendMessage(ChatColor.LIGHT_PURPLE + "Commands:");
			player.sendMessage(ChatColor.LIGHT_PURPLE + "/anticreeper - Brings up this help message.");
			player.sendMessage(ChatColor.LIGHT_PURPLE + "/anticreeper reload - Reloads this plugin.");
		}
		else
		{
			this.log.info("[" + this.getDescription().getName() + "] v" + this.getDescription().getVersion());
			this.log.info("Commands:");
			this.log.info("/anticreeper - Brings up this help message.");
			this.log.info("/anticreeper (reload|r) - Reloads this plugin.");
		}
	}
	private void reload()
	{
		// Clearing first stops worlds removed from the config from still matching.
		listedWorlds.clear();
		config = this.getConfiguration();
		// When the file is missing, every world loaded at this moment is written as blacklisted.
		// As a result, creepers are blocked everywhere by default.
		if( !new File("plugins" + File.separator + "AntiCreeper", "config.yml").exists())
		{
			log.info("[" + this.getDescription().getName() + "] No config found, auto-generating a complete blacklist of all worlds...");
			List<String> worldNames = new ArrayList<String>();
			for(World world : this.getServer().getWorlds())
				worldNames.add(world.getName());
			config.setProperty("worlds", worldNames);
			config.setProperty("usingBlacklist", true);
			config.save();
		}
		config.load();
		// A missing key yields an empty set. In blacklist mode that cancels nothing, and in
		// whitelist mode it cancels creepers in every world.
		listedWorlds.addAll(config.getStringList("worlds", new ArrayList<String>()));
		usingBlacklist = config.getBoolean("usingBlacklist", true);
	}
}
