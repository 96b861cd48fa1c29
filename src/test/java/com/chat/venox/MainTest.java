/*
 * Runs Main's chat handling against the stub server: alice and bob join, Main is enabled, and six
 * chat events from bob are fired in turn. The test then checks what each player received.
 */
package com.chat.venox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

public class MainTest {

    @Test
    public void relaysChatWithButtonsAndDropsTheRest() throws Exception {
        // The trailing star makes alice an operator in the stub, so her permission checks pass and
        // bob's fail.
        Player alice = Bukkit.join("alice*");
        Player bob = Bukkit.join("bob");
        Main main = new Main();
        main.onEnable();
        for (String message : new String[] {"muted", "bye", "hi", "AMCIK", "[event cancelled by Litebans]", "I\u0307"}) {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(bob, message);
            // Other plugins have muted "muted" and kept "bye" from alice.
            event.setCancelled(message.equals("muted"));
            // remove(null) changes nothing for the other messages, so only "bye" is kept from
            // alice.
            event.getRecipients().remove(message.equals("bye") ? alice : null);
            main.getServer().getPluginManager().callEvent(event);
            // Every event must end cancelled, whether it was relayed or dropped.
            assertTrue(event.isCancelled());
        }
        String crash = "§8[§aXeon§8] §cbob §ftried to using crash code§8.]";
        // Bob gets plain relays of "bye" and "hi" but nothing for the pre-cancelled "muted" or the
        // next two messages; the last message gives the crash notice instead.
        assertEquals("[bob§8: §rbye, bob§8: §rhi, " + crash, bob.received.toString());
        // alice was kept from "bye", so she gets only "hi", in the prefixed form with five click
        // commands shown in braces, then the same notice.
        assertEquals("[§f§8[§6§lX§f§3§lK§f§2§lM§f§4§lB§f§5§lG§8]§fbob§8:§r hi {/history bob} {/kick bob}"
                + " {/mute bob} {/ban bob} {/goto bob}, " + crash, alice.received.toString());
    }
}
