// Stands in for the Spigot server: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
