// Stands in for the Spigot server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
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
    private static final List<Listener> listeners = new ArrayList<>();

    public static Collection<Player> getOnlinePlayers() {
        return online.values();
    }

    public static Player join(String name) {
        Player player = new Player(name.replace("*", ""), name.endsWith("*"));
        online.put(player.getName(), player);
        return player;
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Unlike Spigot, which orders handlers by priority and matches them to the event type, this
     * stub invokes every annotated method of each listener, in registration order.
     */
    public void callEvent(AsyncPlayerChatEvent event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler != null && !(handler.ignoreCancelled() && event.isCancelled())) {
                    method.invoke(listener, event);
                }
            }
        }
    }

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
                new Bukkit().callEvent(new AsyncPlayerChatEvent(online.get(chat[0]), chat[1]));
            }
        }
    }
}
