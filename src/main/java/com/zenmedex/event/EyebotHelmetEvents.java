/*
 * Once every ten ticks, at the end phase of a player's tick and only when f_46443_ is false, looks
 * at armor slot 3 for the eyebot helmet. If it is there, each Monster passing m_6084_ inside the
 * player's box grown by 32 on every side gets a 30-tick MobEffects.f_19619_ effect.
 */
package com.zenmedex.event;

import com.zenmedex.registry.ModItems;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class EyebotHelmetEvents {

    @Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            Player player = event.player;
            
            // The tick event fires in more than one phase, so this check keeps the work to once
            // per tick.
            if (event.phase != TickEvent.Phase.END) return;
            if (player.m_9236_().f_46443_) return;
            // With a 10-tick gate and a 30-tick effect, three scans fall within each effect's
            // duration, so monsters that stay in range keep the effect.
            if (player.f_19797_ % 10 != 0) return;

            // Armor slot 3 is the head slot
            ItemStack helmetStack = player.m_150109_().f_35975_.get(3);
            if (!helmetStack.m_150930_(ModItems.EYEBOT_HELMET.get())) return;

            double radius = 32.0D;
            AABB searchArea = player.m_20191_().m_82400_(radius);
            
            List<Monster> monsters = player.m_9236_().m_6443_(Monster.class, searchArea, Monster::m_6084_);
            
            for (Monster mob : monsters) {
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 0, true, false));
            }
        }
    }
}
