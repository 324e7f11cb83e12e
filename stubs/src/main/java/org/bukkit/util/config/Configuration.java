// Stand-in for Bukkit's Configuration: a YAML file's top-level keys, through SnakeYAML.
package org.bukkit.util.config;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	public Configuration(File file) { this.file = file; }
	public void load() {
		root = new LinkedHashMap<String, Object>();
		try (Reader in = new FileReader(file)) {
			Object read = new Yaml().load(in);
			if (read instanceof Map) root = (Map<String, Object>) read;
		} catch (IOException e) {}
	}
	public void save() {
		file.getParentFile().mkdirs();
		// Throws on a write failure, where Bukkit's save returns false.
		try (Writer out = new FileWriter(file)) { new Yaml().dump(root, out); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public void setProperty(String path, Object value) { root.put(path, value); }
	public List<String> getStringList(String path, List<String> def) { Object value = root.get(path); return value instanceof List ? (List<String>) value : def; }
	public boolean getBoolean(String path, boolean def) { Object value = root.get(path); return value instanceof Boolean ? (Boolean) value : def; }
}
