// Stand-in for the server API and the server (the host); not the real server.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import net.kyori.adventure.text.*;
import net.kyori.adventure.text.serializer.plain.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.*;

public class Server {

    private final File root;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<String> output = new ArrayList<>();
    private final World world = new World();
    private final CommandSender console = message -> print("[Console] ", message);
    private final Player steve;

    public Server(File root) {
        this.root = root;
        // Every Server replaces the static Bukkit server here, whereas Bukkit.setServer throws
        // once a server is already set.
        Bukkit.server = this;
        steve = new Player("Steve", new Location(world, 0, 0, 0, 0, 0));
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("."));
        for (String jar : args) {
            server.load(new File(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.console(line.trim());
        }
        server.shutdown();
    }

    // Loads a plug-in jar or classes folder, then enables it
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(name, new File(root, "plugins/" + name), loader);
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(command -> commands.put(command.toString(), new PluginCommand()));
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void shutdown() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public void console(String line) throws InterruptedException {
        String[] words = line.split(" +");
        PlayerInventory inventory = steve.getInventory();
        switch (words[0]) {
            case "" -> { }
            case "craft" -> {
                ItemStack[] grid = new ItemStack[9];
                for (int i = 0; i < 9; i++) {
                    grid[i] = new ItemStack(Material.valueOf(words[i + 1]));
                }
                ItemStack item = craftItem(grid, world, steve);
                if (item == null) {
                    print("Nothing matched");
                } else {
                    inventory.addItem(item);
                    print("Steve crafted ", item.getItemMeta().displayName());
                }
            }
            case "left", "right" -> pluginManager.callEvent(new PlayerInteractEvent(steve,
                words[0].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR, inventory.getItemInMainHand()));
            case "slot" -> {
                pluginManager.callEvent(new PlayerItemHeldEvent(steve));
                inventory.setHeldItemSlot(Integer.parseInt(words[1]));
            }
            case "spawn" -> {
                Vector at = vector(words);
                new LivingEntity("Zombie", new Location(world, at.x(), at.y(), at.z(), 0, 0));
            }
            case "velocity" -> steve.setVelocity(vector(words));
            case "tick" -> tick(Integer.parseInt(words[1]));
            default -> {
                if (line.startsWith("/")) {
                    dispatchCommand(steve, line.substring(1));
                } else {
                    dispatchCommand(console, line);
                }
            }
        }
    }

    private static Vector vector(String[] words) {
        return new Vector(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
    }

    /**
     * Ticks run only when called, each after a 50 ms sleep so wall-clock time keeps pace, unlike a
     * real server's own tick loop.
     */
    public void tick(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            Thread.sleep(50);
            scheduler.tick();
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage(Component.text("Unknown command: " + words[0]));
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public ItemStack craftItem(ItemStack[] grid, World world, Player player) {
        for (ShapedRecipe recipe : recipes.values()) {
            if (recipe.matches(grid)) {
                return recipe.getResult();
            }
        }
        return null;
    }

    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public ShapedRecipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public Player getPlayer(UUID uuid) {
        return steve.getUniqueId().equals(uuid) ? steve : null;
    }

    /**
     * Exact case-insensitive match here; Bukkit.getPlayer(String) also finds an online player by
     * name prefix.
     */
    public Player getPlayer(String name) {
        return steve.getName().equalsIgnoreCase(name) ? steve : null;
    }

    public List<String> getOutput() {
        return output;
    }

    public void print(String prefix, Component text) {
        print(prefix + PlainTextComponentSerializer.plainText().serialize(text));
    }

    public void print(String line) {
        System.out.println(line);
        output.add(line);
    }
}
