/* Stand-in for a Minecraft server running Bukkit: one player, a console, ./plugins */
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.jar.JarFile;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console = System.out::println;
	public final Player player = new Player();

	/**
	 * Each new Server replaces the static server in this stub, unlike Bukkit, where setServer
	 * refuses a second server.
	 */
	public Server(){Bukkit.server = this;}

	public PluginManager getPluginManager(){return pluginManager;}

	/* Enables each jar in ./plugins from its plugin.yml, in a class loader of its own */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		new File("plugins").mkdir();
		for(File file : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))){
			Map<String, Object> yml;
			try(JarFile jar = new JarFile(file)){yml = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));}
			ClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
			JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).newInstance();
			plugin.name = (String)yml.get("name");
			for(String label : ((Map<String, Object>)yml.get("commands")).keySet()){plugin.commands.put(label, new PluginCommand());}
			commands.putAll(plugin.commands);
			System.out.println("Enabling " + plugin.name);
			// Each plugin is enabled as soon as it is loaded, with no onLoad call and no depend
			// ordering, unlike Bukkit, which loads every plugin first.
			plugin.onEnable();
		}
	}

	/* give MATERIAL, hit [cancelled], /command as the player or command as the console */
	public void line(String line) throws Exception {
		if(line.startsWith("give ")){player.setItemInHand(new ItemStack(Material.valueOf(line.substring(5))));return;}
		if(line.startsWith("hit")){
			LivingEntity zombie = new LivingEntity();
			pluginManager.callEvent(new EntityDamageByEntityEvent(player, zombie, line.equals("hit cancelled")));
			System.out.println("Zombie's effects: " + zombie.getActivePotionEffects());
			return;
		}
		CommandSender sender = line.startsWith("/") ? player : console;
		String[] args = line.substring(sender==player ? 1 : 0).split(" ");
		PluginCommand command = commands.get(args[0]);
		if(command==null){sender.sendMessage("Unknown command: " + args[0]);return;}
		command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");){
			try {server.line(line);}catch(Exception ex){System.out.println(ex);}
		}
	}
}
