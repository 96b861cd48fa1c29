// Stands in for the Spigot server's player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

public class Player {

    public final List<String> received = new ArrayList<>();
    private final String name;
    private final boolean operator;

    public Player(String name, boolean operator) {
        this.name = name;
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Any permission string gives the operator flag here, while Spigot looks up the named
     * permission.
     */
    public boolean hasPermission(String permission) {
        return operator;
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(BaseComponent... components) {
        String line = TextComponent.toLegacyText(components);
        for (BaseComponent component : components) {
            if (component.getClickEvent() != null) {
                line += " {" + component.getClickEvent().getValue() + "}";
            }
        }
        sendMessage(line);
    }
}
