/*
 * Plugin entry point: on enable it registers the hit listener, writes the bundled default config
 * if absent, loads it into the static config field and hands the psword command to
 * CE_PotionSwords. That static field is shared with the command class, and reload swaps in a
 * freshly read copy.
 */
package prilalio.net.potionswords;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PotionSwords extends JavaPlugin {

	PotionSwords_Listener listener = new PotionSwords_Listener();
	public static FileConfiguration config;

	public void onEnable(){
		/* Register events */
		Bukkit.getServer().getPluginManager().registerEvents(listener, this);
		/* Creating config files and folders */
		saveDefaultConfig();
		// Must follow saveDefaultConfig so the file read here already exists on first start.
		config = config();
		/* Register command executor */
		this.getCommand("psword").setExecutor(new CE_PotionSwords());
	}

	static void reload(){
		config = config();
	}
	
	@SuppressWarnings("deprecation")
	static FileConfiguration config(){
		FileConfiguration config = new YamlConfiguration();
		// On a missing file an empty one is written; on other errors the trace is printed and the
		// possibly empty configuration is still returned.
		try {config.load(new File("plugins/PotionSwords/config.yml"));} catch (FileNotFoundException ex){
			System.out.println("config.yml not found. Create new.");
			try {config.save(new File("plugins/PotionSwords/config.yml"));} catch (IOException saveEx) {saveEx.printStackTrace();}
		}catch (IOException ex) {
			ex.printStackTrace();
		} catch (InvalidConfigurationException ex) {
			ex.printStackTrace();
		}
		return config;
	}

}
