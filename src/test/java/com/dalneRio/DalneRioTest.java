/*
 * JUnit tests that load the compiled plug-in into an in-process org.bukkit Server, drive it with
 * console lines and check the printed output and plug-in state. start must run first in each test
 * to build the Server on a fresh temp folder. Cooldown checks rely on Server.tick sleeping 50 ms
 * per tick, because cooldowns are measured on the wall clock.
 */
package com.dalneRio;

import static org.junit.jupiter.api.Assertions.*;
import com.dalneRio.enums.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class DalneRioTest {

    private static final String TYPES = "[Steve] Types: wooden, stone, iron, golden, diamond, netherite";
    private static final String BAR = "[Steve action bar] ";
    /**
     * Short cooldowns keep the waits small: jab 2 ticks (100 ms), charge 30 ticks (1.5 s), and
     * iron charging capped at 6 ticks.
     */
    private static final String SMALL_CONFIG = """
        spear:
          base_damage: {iron: 7.0}
          jab: {cooldown_ticks: 2}
          charge: {cooldown_ticks: 30, max_charge_ticks: {iron: 6}}
        """;

    @TempDir
    File dir;

    private Server server;
    private DalneRio plugin;
    private Player steve;

    // Loads the plug-in as the server does, with the given config.yml if any
    private void start(String config) throws Exception {
        if (config != null) {
            new File(dir, "plugins/DalneRio").mkdirs();
            Files.writeString(new File(dir, "plugins/DalneRio/config.yml").toPath(), config);
        }
        server = new Server(dir);
        plugin = (DalneRio) server.load(new File("target/classes"));
        steve = server.getPlayer("Steve");
    }

    // What the last line printed
    private List<String> run(String... lines) throws Exception {
        int before = 0;
        for (String line : lines) {
            // before is taken again for each line, so earlier lines still run but only the last
            // one's output is kept; with no lines the whole log comes back.
            before = server.getOutput().size();
            server.console(line);
        }
        // subList is a view of the live log, so it is copied before later lines grow that log.
        return List.copyOf(server.getOutput().subList(before, server.getOutput().size()));
    }

    @Test
    void enablesFromPluginYml() throws Exception {
        start(null);
        assertTrue(new File(dir, "plugins/DalneRio/config.yml").isFile());
        assertNotNull(server.getPluginCommand("spear").getExecutor());
        for (SpearType type : SpearType.values()) {
            assertNotNull(server.getRecipe(new NamespacedKey(plugin, "spear_" + type.name().toLowerCase())));
        }
    }

    @Test
    void spearCommand() throws Exception {
        start(null);
        assertEquals(List.of("[Steve] You received a Iron Spear!"), run("/spear iron"));
        assertEquals(SpearType.IRON, plugin.getSpearManager().getSpearType(steve.getInventory().getItemInMainHand()));
        assertEquals(List.of("[Steve] Usage: /spear <type>", TYPES), run("/spear"));
        assertEquals(List.of("[Steve] Invalid spear type!", TYPES), run("/spear bow"));
        assertEquals(List.of("[Console] Only players can use this command!"), run("spear iron"));
    }

    @Test
    void recipes() throws Exception {
        start(null);
        // Grid cells go row by row: the diamond is top centre, with sticks in the two cells below
        // it.
        assertEquals(List.of("Steve crafted Diamond Spear"), run("craft AIR DIAMOND AIR AIR STICK AIR AIR STICK AIR"));
        assertEquals(SpearType.DIAMOND, plugin.getSpearManager().getSpearType(steve.getInventory().getItemInMainHand()));
        assertEquals(List.of("Nothing matched"), run("craft AIR DIAMOND AIR AIR AIR AIR AIR STICK AIR"));
    }

    @Test
    void jab() throws Exception {
        start(SMALL_CONFIG);
        // Steve faces +z from the origin (yaw and pitch 0), so his eye ray runs along z at height
        // 1.62: the zombie at z 6 is missed and the one at z 3 is hit.
        assertEquals(List.of(BAR + "Missed!"), run("/spear iron", "spawn 0 0 6", "left"));
        assertEquals(List.of("Zombie took 7.0 damage from Steve, health 13.0", BAR + "Jab hit for 7.0 damage!"),
            run("spawn 0 0 3", "left"));
        assertEquals(List.of(BAR + "Jab on cooldown: 0s"), run("left"));
        // 3 ticks (150 ms) outlast the 2-tick jab cooldown, so the second jab lands and leaves 13
        // − 7 = 6 health.
        assertEquals("Zombie took 7.0 damage from Steve, health 6.0", run("tick 3", "left").get(0));
        assertFalse(plugin.getCooldownManager().hasCooldown(new Player("Alex", steve.getLocation()), "jab"));
        assertEquals(List.of(), run("slot 1", "left"));
    }

    @Test
    void charge() throws Exception {
        start(SMALL_CONFIG);
        run("/spear iron", "spawn 0 0 3", "left", "right");
        assertTrue(run("tick 1").get(0).startsWith(BAR + "Charging: "));
        // Switching slot while charging strikes the zombie: 13 health minus 12.0 leaves 1.
        assertEquals(List.of("Zombie took 12.0 damage from Steve, health 1.0", BAR + "Hit for 12.0 damage!"),
            run("velocity 0 0 1", "slot 1"));
        // The 30-tick charge cooldown is 1.5 s and is shown as 1s.
        assertEquals(List.of(BAR + "Charge on cooldown: 1s"), run("slot 0", "right"));
        List<String> ticks = run("tick 31", "right", "tick 7");
        // The charge is held 7 ticks against the 6-tick iron cap, after the 31 ticks that end the
        // cooldown.
        assertEquals(BAR + "Charge overloaded!", ticks.get(ticks.size() - 1));
        assertEquals(List.of(BAR + "Charge on cooldown: 1s"), run("right"));
    }
}
