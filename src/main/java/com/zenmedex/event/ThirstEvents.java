package com.zenmedex.event;

import com.zenmedex.registry.ModDamageTypes;
import com.zenmedex.thirst.ThirstData;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Thirst bookkeeping: exhaustion accumulation from player activity,
 * dehydration damage when empty‚ and player lifecycle sync hooks.
 *
 * Exhaustion model :
 *   – Always-on baseline so staying hydrated still requires periodic drinking.
 *   – A minor "moving" bump only triggers for real movement, not head-bobbing.
 *   – Sprinting drains strongly.
 *   – Swimming drains hard, on top of any sprint drain.
 */
@Mod.EventBusSubscriber(modid = "zenmedex")
public class ThirstEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Skips the START phase so the body runs once per tick, and returns whenever f_46443_ is
        // set.
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_) return;

        // Thirst system runs once per second, not every tick.
        if (player.f_19797_ % 20 != 0) return;

        // Baseline so standing around without drinking still ticks you down.
        float add = 0.020F;

        // Sprinting and walking are exclusive: a sprint adds 0.35 instead of the 0.15 walking
        // bump, never both.
        if (player.m_20142_()) {
            add += 0.35F;
        } else {
            // Only count real movement. Walking exhausts, but only trivially.
            double horizSpeedSq = player.m_20184_().m_165925_();
            // The speed is squared, so 0.0009 means about 0.03 per tick horizontally.
            if (horizSpeedSq > 0.0009) add += 0.15F;
        }

        // Swimming stacks with either branch, so the worst case per second is 0.02 + 0.35 + 0.35 =
        // 0.72.
        if (player.m_6069_()) add += 0.35F;

        ThirstData.addExhaustion(player, add);
        // Runs after addExhaustion, so this second's amount is already included.
        ThirstData.consumeExhaustion(player);

        // Dehydration damage every few seconds once thirst hits zero.
        if (ThirstData.getThirst(player) <= 0 && player.f_19797_ % 80 == 0) {
            // Reached only on ticks that also pass the 20-tick gate. 80 is a multiple of 20, so
            // damage lands every 80 ticks; a non-multiple would stretch the period to the common
            // multiple.
            Holder<DamageType> dehydrationType = player.m_9236_()
                    .m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ModDamageTypes.DEHYDRATION);
            player.m_6469_(new DamageSource(dehydrationType), 1.0f);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // On death, thirst resets to 20 and exhaustion to 0; any other clone carries the old
        // values across.
        if (event.isWasDeath()) {
            // On death: restore default thirst on the respawned player.
            ThirstData.setThirst(event.getEntity(), ThirstData.MAX_THIRST);
            ThirstData.setExhaustion(event.getEntity(), 0.0F);
        } else {
            ThirstData.copyFrom(event.getOriginal(), event.getEntity());
        }
    }

    /**
     * Login, respawn and dimension change each call sync, which the clone handler above never
     * does.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        ThirstData.sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        ThirstData.sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        ThirstData.sync(event.getEntity());
    }
}
