/* Bukkit API stand-in; SnakeYAML does the YAML */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {
	private Map<String, Object> values = new HashMap<String, Object>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		try(InputStream in = new FileInputStream(file)){
			Map<String, Object> loaded = new Yaml().load(in);
			values = loaded==null ? new HashMap<String, Object>() : loaded;
		}catch(YAMLException ex){throw new InvalidConfigurationException(ex);}
	}

	public void save(File file) throws IOException {
		try(Writer out = new FileWriter(file)){new Yaml().dump(values, out);}
	}

	public String getString(String key){
		// Looks up the key only at the top level, unlike Bukkit, where a dotted path such as a.b
		// reaches nested sections.
		Object value = values.get(key);
		return value==null ? null : value.toString();
	}
}
