/*
 * Subscribes a handler for the server-about-to-start event on the Forge bus; the handler does
 * nothing, so a server start runs no mod code here.
 */
package com.zenmedex.worldgen;

import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeServerEvents {

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        // Intentionally empty.
    }
}
