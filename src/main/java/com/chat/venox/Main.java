/*
 * Replaces the server's normal chat broadcast with the plugin's own delivery. Each chat event is
 * cancelled up front, then the handler either drops the message, announces the sender to everyone,
 * or relays it itself. Moderators get the message prefixed by clickable letters bound to
 * moderation commands on the sender's name, while other recipients get plain text.
 */
package com.chat.venox;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public void onEnable() {
        // The plugin registers itself as the listener, so chatFormat is only called once this has
        // run.
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Events already cancelled by another listener never reach this handler, because
     * ignoreCancelled is true.
     */
    @EventHandler(ignoreCancelled = true)
    public void chatFormat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // Cancelling unconditionally stops the server's own broadcast, so each branch below
        // decides alone who sees anything.
        event.setCancelled(true);
        // A message equal to this literal, ignoring case, is dropped with nothing sent.
        if (event.getMessage().equalsIgnoreCase("[event cancelled by Litebans]")) {
            event.setCancelled(true);
        } else if (event.getMessage().equalsIgnoreCase("I\u0307")) {
            // Known crash string: announce the sender instead of relaying it
            event.setCancelled(true);
            Player[] onlinePlayers;
            // The notice goes to every online player, not just the event's recipients.
            for (int length = (onlinePlayers = Bukkit.getOnlinePlayers().toArray(new Player[0])).length, j = 0; j < length; ++j) {
                final Player recipient = onlinePlayers[j];
                recipient.sendMessage("§8[§aXeon§8] §c" + player.getName() + " §ftried to using crash code§8.");
            }
        } else if (!event.getMessage().equalsIgnoreCase("orospu") && !event.getMessage().equalsIgnoreCase("yavsak") && !event.getMessage().equalsIgnoreCase("yarrak") && !event.getMessage().equalsIgnoreCase("amcık") && !event.getMessage().equalsIgnoreCase("amcik")) {
            // Messages matching a filtered word are silently dropped
            Player[] recipients;
            // The recipient set is copied to an array first, and each recipient is then formatted
            // separately by permission.
            for (int length = (recipients = event.getRecipients().toArray(new Player[0])).length, i = 0; i < length; ++i) {
                final Player recipient = recipients[i];
                if (recipient.hasPermission("Xeon.moderator")) {

                    TextComponent x = new TextComponent("§8[§6§lX");
                    // RUN_COMMAND runs history and goto at once on click, whereas kick, mute and
                    // ban use SUGGEST_COMMAND and only fill the chat box.
                    x.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/history " + player.getName()));
                    x.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§6History to " + player.getDisplayName()).create()));
                    TextComponent k = new TextComponent("§3§lK");
                    k.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/kick " + player.getName()));
                    k.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§cKick to " + player.getDisplayName()).create()));
                    TextComponent m = new TextComponent("§2§lM");
                    m.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/mute " + player.getName()));
                    m.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§2Mute to " + player.getDisplayName()).create()));
                    TextComponent b = new TextComponent("§4§lB");
                    b.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/ban " + player.getName()));
                    b.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§4Ban to " + player.getDisplayName()).create()));
                    TextComponent g = new TextComponent("§5§lG§8]");
                    g.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/goto " + player.getName()));
                    g.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§5Goto " + player.getDisplayName()).create()));
                    TextComponent message = new TextComponent(player.getDisplayName() + "§8:§r " + event.getMessage());
                    message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("").create()));

                    // The six components arrive as one chat line: the bracketed XKMBG letters,
                    // then the name and message.
                    recipient.spigot().sendMessage(x, k, m, b, g, message);
                } else {
                    // Non-moderators get the same name and message as plain text with no click
                    // actions.
                    recipient.sendMessage(event.getPlayer().getDisplayName() + "§8: §r" + event.getMessage());
                }
            }
        }
    }
}
