// Stands in for the Spigot server: online players, the plugin manager and a start that loads the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static final Map<String, Player> online = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static Player[] getOnlinePlayers() {
        return online.values().toArray(new Player[0]);
    }

    // A name ending in * joins as an operator.
    public static Player join(String name) {
        Player player = new Player(name.replace("*", ""), name.endsWith("*"));
        online.put(player.getName(), player);
        return player;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static class PluginManager {

        private final List<Listener> listeners = new ArrayList<>();

        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }

        public void callEvent(Object event) throws Exception {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }

    // Enables plugin.yml's main, puts args online and sends each "NAME: MESSAGE" line as chat.
    public static void main(String[] args) throws Exception {
        Properties description = new Properties();
        description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance()).onEnable();
        for (String name : args) {
            join(name);
        }
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] chat = in.nextLine().split(": ", 2);
            if (chat.length == 2 && online.containsKey(chat[0])) {
                pluginManager.callEvent(new AsyncPlayerChatEvent(online.get(chat[0]), chat[1]));
            }
        }
    }
}
