/*
 * End-to-end tests of the packaged plugin: each test copies PotionSwords.jar into a fresh plugins
 * folder, points System.out at an in-memory buffer, boots a Server, then types console lines and
 * compares the captured text. The run helper clears the buffer first, so each assertion sees only
 * the output of its own lines, and lore reads back the lore on the item in the player's hand.
 * Within a test the calls must keep their order: a sword is given before add, and add comes before
 * hit or remove.
 */
package prilalio.net.potionswords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/* Each test starts the stand-in server in target/ on the packaged jar and types console lines */
public class PotionSwordsIT {
	/**
	 * Messages to the player come out with the [to player] prefix and a colour code, while console
	 * replies print bare, as the usage test shows.
	 */
	static final String GOLD = "[to player] \u00a76", RED = "[to player] \u00a7c";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		// Clearing first matters because Files.copy throws when plugins/PotionSwords.jar already
		// exists from an earlier test.
		clean();
		new File("plugins").mkdir();
		Files.copy(Paths.get("PotionSwords.jar"), Paths.get("plugins/PotionSwords.jar"));
		// This must happen before the Server is built, since its console sender binds
		// System.out::println to whatever stream is current at construction.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		(server = new Server()).start();
	}

	@AfterClass
	public static void clean() throws Exception {
		// Reverse order deletes files before their folders, because File.delete fails on a folder
		// that is not empty.
		if(new File("plugins").exists()){Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());}
	}

	String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines){server.line(line);}
		return out.toString("UTF-8");
	}

	String lore(){return String.valueOf(server.player.getItemInHand().getItemMeta().getLore());}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		assertArrayEquals(Files.readAllBytes(Paths.get("classes/config.yml")), Files.readAllBytes(Paths.get("plugins/PotionSwords/config.yml")));
	}

	@Test
	public void addThenHit() throws Exception {
		assertEquals(GOLD + "The potion effect has been added to your sword!\n", run("give DIAMOND_SWORD", "/psword add speed 5 2 100"));
		assertEquals("[\u00a76Potion Effect: \u00a7aSpeed, \u00a7bDuration: 5, Power: 2, Chance: 100%]", lore());
		// Duration 5 shows up as 100 (5 × 20) and power 2 as amplifier 1.
		assertEquals("Zombie's effects: [SPEED 100 1]\n", run("hit"));
		assertEquals("Zombie's effects: []\n", run("hit cancelled"));
	}

	@Test
	public void remove() throws Exception {
		run("give IRON_SWORD", "/psword add speed 5 2 100");
		assertEquals(GOLD + "The potion effect has been removed from your sword!\n", run("/psword remove"));
		assertEquals("[]", lore());
		assertEquals("Zombie's effects: []\n", run("hit"));
	}

	@Test
	public void reload() throws Exception {
		// Overwriting the config with this single key checks that reload rereads the file from
		// disk.
		Files.write(Paths.get("plugins/PotionSwords/config.yml"), "potion remove message: Gone!".getBytes());
		assertEquals("\u00a76PotionSwords has been reloaded!\n", run("psword reload"));
		assertEquals(GOLD + "Gone!\n", run("give IRON_SWORD", "/psword remove"));
	}

	@Test
	public void usage() throws Exception {
		String usage = "\u00a7c/psword add [PotionEffect] [Time] [Power] [Chance]\n\u00a7c/psword remove\n\u00a7c/psword reload\n";
		assertEquals(usage, run("psword"));
		assertEquals(usage.replace("\u00a7c", RED), run("/psword bogus"));
	}

	@Test
	public void addErrors() throws Exception {
		assertEquals("\u00a7cThis command can only be used by Players.\n", run("psword add speed 5 2 30"));
		String noSword = RED + "You must hold a sword in your hand!\n";
		// All three lines fail the sword check: add with an empty hand, then add and remove while
		// holding a stick.
		assertEquals(noSword + noSword + noSword, run("/psword add speed 5 2 30", "give STICK", "/psword add speed 5 2 30", "/psword remove"));
		// An effect may be given by numeric id, and 19 must resolve to Poison.
		run("give GOLD_SWORD", "/psword add 19 5 2 30");
		assertTrue(lore().contains("Poison"));
		String[] cases = {"nothing 5 2 30", "Potion Effect cannot be found by that name/id!", "speed x 2 30", "Time must be a number!",
			"speed 0 2 30", "Time must be greater than 0!", "speed 5 0 30", "Power must be greater than 0!",
			"speed 5 2 0", "Chance must be a number from 1 to 100!", "speed 5 2 101", "Chance must be a number from 1 to 100!"};
		// The cases array holds pairs, with the argument string at i and the expected error at
		// i+1.
		for(int i = 0; i<cases.length; i += 2){assertEquals(RED + cases[i+1] + "\n", run("/psword add " + cases[i]));}
	}

	@Test
	public void chanceIsAPercentage(){
		// Chance 100 must always hit and 0 must never hit, so the roll is repeated to catch a rare
		// random miss.
		for(int i = 0; i<10000; i++){
			assertTrue(PotionSwords_Listener.rollChance(100));
			assertFalse(PotionSwords_Listener.rollChance(0));
		}
	}
}
