/* Bukkit API stand-in; the stand-in server sets name and commands */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public class JavaPlugin {
	public String name;
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public void onEnable(){}

	public PluginCommand getCommand(String name){return commands.get(name);}

	/* Copies the jar's config.yml to plugins/<name>/ unless it is there */
	public void saveDefaultConfig(){
		File file = new File("plugins/" + name + "/config.yml");
		if(file.exists()){return;}
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){Files.copy(in, file.toPath());}catch(IOException ex){ex.printStackTrace();}
	}
}
