/*
 * Runs the plugin end to end through the stub server's main, feeding console lines on standard
 * input and comparing all printed output; deleting the config file first makes the plugin start
 * from its defaults.
 */
package com.QuaviVo.bukkit.AntiCreeper;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class AntiCreeperTest
{
	static final File CONFIG = new File("plugins/AntiCreeper/config.yml");

	// The start in worlds world and world_nether: its output, without colour codes.
	static String run(InputStream input) throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(output, true, "UTF-8"));
		Server.main(new String[] { "world", "world_nether" });
		// Strips each section sign plus the character after it, which is how the stub ChatColor
		// prints a colour.
		return output.toString("UTF-8").replaceAll("\u00A7.", "");
	}
	static String run(String lines) throws Exception
	{
		return run(new ByteArrayInputStream(lines.getBytes()));
	}
	@Test
	public void firstStartBlacklistsLoadedWorlds() throws Exception
	{
		CONFIG.delete();
		// With defaults, both loaded worlds cancel creepers, while world_the_end is not one of
		// main's worlds and so lets a creeper spawn.
		assertEquals("Cancelled.\nCancelled.\nSpawned.\nSpawned.\n", run("spawn CREEPER world\nspawn CREEPER world_nether\nspawn ZOMBIE world\nspawn CREEPER world_the_end\n"));
	}
	@Test
	public void reloadRereadsTheEditedFile() throws Exception
	{
		CONFIG.delete();
		// The server first reads its input after the start, so the file is edited then.
		InputStream edit = new InputStream() { public int read() throws IOException {
			Files.write(CONFIG.toPath(), "worlds: [world]\nusingBlacklist: false\n".getBytes());
			return -1;
		} };
		assertEquals("[AntiCreeper] Reloaded.\nSpawned.\nCancelled.\n", run(new SequenceInputStream(edit, new ByteArrayInputStream("/anticreeper r\nspawn CREEPER world\nspawn CREEPER world_nether\n".getBytes()))));
	}
	@Test
	public void disableAndEnable() throws Exception
	{
		CONFIG.delete();
		assertEquals("[AntiCreeper] Disabled.\n[AntiCreeper] Already disabled!\nSpawned.\n[AntiCreeper] Enabled.\nCancelled.\n", run("/anticreeper disable\n/anticreeper disable\nspawn CREEPER world\n/anticreeper enable\nspawn CREEPER world\n"));
	}
	@Test
	public void usageForTwoArguments() throws Exception
	{
		assertEquals("[AntiCreeper] v1.0\nCommands:\n/anticreeper - Brings up this help message.\n/anticreeper reload - Reloads this plugin.\n", run("/anticreeper reload now\n"));
	}
}
