/*
 * Keeps a server player's food stats pinned at full while the mod's hunger game rule is off. At
 * the end phase of each player tick, food level and saturation are reset to 20 and exhaustion to
 * 0. Any drain from that tick is therefore undone before it can build up.
 */
package com.zenmedex.event;

import com.zenmedex.world.ModGameRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class HungerToggleEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Each player tick fires in more than one phase, so this filter makes the reset run once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;

        if(!(event.player instanceof ServerPlayer player)) return;

        // If hunger is enabled, let vanilla behavior happen naturally.
        if (ModGameRules.hungerEnabled(player.m_9236_())) return;

        var data = player.m_36324_();

        // Force-neutralize hunger subsystem
        data.m_38705_(20);
        data.m_38717_(20.0f);
        data.m_150378_(0.0f);
    }
}
