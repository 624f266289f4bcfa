/*
 * Runs the radiation mechanic on the server through Forge events. It registers the capability,
 * attaches it to players, carries it across clones, and runs a tick once per second. Each tick
 * either clears all state when radiation is off for the player, or runs these steps in order:
 * block exposure, water exposure, the Rad-X countdown, the Radaway drain, effect rolls, tier
 * warnings and a check at the 1000 cap. Exposure is reduced by lead-lined armor and Rad-X. A net
 * gain plays a sound, and changes push the level plus an active flag to the client.
 */
package com.zenmedex.radiation;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.registry.ModEnchantments;
import com.zenmedex.registry.ModSounds;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class RadiationHandler {

    /**
     * Registering on the mod bus is what lets CapabilityManager fill the PLAYER_RADIATION handle.
     */
    @Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            event.register(IPlayerRadiation.class);
        }
    }

    @Mod.EventBusSubscriber(modid = "zenmedex")
    public static class ForgeBusEvents {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get a provider, so capability lookups on other entities find nothing.
            if (event.getObject() instanceof Player) {
                event.addCapability(PlayerRadiationProvider.ID, new PlayerRadiationProvider());
            }
        }

        /**
         * Uses the same three conditions as the off-check in onPlayerTick. syncToClient sends this
         * result as the active flag.
         */
        public static boolean shouldRadiationBeActive(ServerPlayer player) {
            return ModGameRules.radiationEnabled(player.m_9236_())
                    && !player.m_7500_()
                    && !player.m_5833_();
        }

        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            // Reviving the original's capabilities lets its data be read during the clone. They
            // are invalidated again at the end.
            event.getOriginal().reviveCaps();

            event.getOriginal().getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(oldData ->
                    event.getEntity().getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(newData -> {
                        // Neither branch touches Rad-X ticks, so the new player keeps its fresh
                        // provider's value of 0. On death, radiation, tier and Radaway are reset.
                        // In any other clone, those three are copied.
                        if (event.isWasDeath()) {
                            newData.setRadiation(0);
                            newData.setLastWarningTier(0);
                            newData.setRadawayRemaining(0);
                        } else {
                            newData.setRadiation(oldData.getRadiation());
                            newData.setLastWarningTier(oldData.getLastWarningTier());
                            newData.setRadawayRemaining(oldData.getRadawayRemaining());
                        }
                    })
            );

            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            // Pushes the loaded state once at login. Otherwise the client would only receive it
            // when a later tick changes something.
            if (event.getEntity() instanceof ServerPlayer player) {
                syncToClient(player);
            }
        }

        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            // Sends the reset or copied values that the clone handler left on the new player.
            if (event.getEntity() instanceof ServerPlayer player) {
                syncToClient(player);
            }
        }

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Player ticks fire in both phases, so handling only END keeps the work to once per
            // game tick.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            // Both this level check and the ServerPlayer pattern below must pass. The pattern
            // supplies the ServerPlayer that the sync and sound calls need.
            if (event.player.m_9236_().m_5776_()) {
                return;
            }

            if (!(event.player instanceof ServerPlayer player)) {
                return;
            }

            // Radiation is processed once per second
            if (player.f_19797_ % 20 != 0) {
                return;
            }

            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(data -> {
                // These are the same conditions as shouldRadiationBeActive, inverted.
                if (!ModGameRules.radiationEnabled(player.m_9236_())
                        || player.m_7500_()
                        || player.m_5833_()) {

                    // Radiation is off for this player: clear any leftover state
                    boolean changed = data.getRadiation() != 0
                            || data.getLastWarningTier() != 0
                            || data.getRadawayRemaining() != 0
                            || data.isRadXActive();

                    // Syncs only when something was nonzero, so a player with radiation off and
                    // nothing left over causes no packet each second.
                    if (changed) {
                        data.setRadiation(0);
                        data.setLastWarningTier(0);
                        data.setRadawayRemaining(0);
                        data.setRadXTicks(0);
                        syncToClient(player);
                    }
                    return;
                }

                // before is captured ahead of every step, so the sound and the sync reflect the
                // net change for the second. For example, at 100 with +10 exposure and a 25
                // Radaway drain, the result is 85 and no sound plays.
                int before = data.getRadiation();

                // The order matters. Exposure is applied before Rad-X counts down, so Rad-X with
                // 20 ticks left still halves this second's gain. Radaway subtracts after that, and
                // the effects, warnings and cap check all see the final value.
                applyBlockRadiation(player, data);
                applyWaterRadiation(player, data);
                tickRadX(data);
                applyRadaway(data);
                applyThresholdEffects(player, data);
                handleThresholdMessages(player, data);
                handleDeath(player, data);

                int after = data.getRadiation();

                // The sound plays only on a net gain, never on a loss or no change.
                if (after > before) {
                    player.m_9236_().m_6263_(
                            null,
                            player.m_20185_(),
                            player.m_20186_(),
                            player.m_20189_(),
                            ModSounds.RADIATION_TICK.get(),
                            SoundSource.PLAYERS,
                            0.6F,
                            1.0F
                    );
                }

                // While Radaway is active the client is synced every second, even when the net
                // change is zero, as when a +25 gain is cancelled by a 25 drain.
                if (before != after || data.isRadawayActive()) {
                    syncToClient(player);
                }
            });
        }

        private static void applyBlockRadiation(ServerPlayer player, IPlayerRadiation data) {
            // Repeats the player checks from the tick, so this step adds nothing if it is called
            // without that guard.
            if (player.m_7500_() || player.m_5833_()) {
                return;
            }

            // Scans a radius-4 cube around the player's block position every second.
            int gained = RadiationSources.getRadiationAtPlayer(
                    player.m_9236_(),
                    player.m_20183_(),
                    4
            );

            // Rounding can reduce small gains to 0. With two pieces and Rad-X, 1 rad × 0.25 =
            // 0.25, which rounds to 0, so nothing is added.
            gained = applyLeadLinedReduction(player, gained);

            if (gained > 0) {
                data.addRadiation(gained);
            }
        }

        private static void applyWaterRadiation(ServerPlayer player, IPlayerRadiation data) {
            if (player.m_7500_() || player.m_5833_()) {
                return;
            }

            if (!player.m_20069_()) {
                return;
            }

            BlockPos pos = player.m_20183_();

            // Checks the fluid one block below pos, not at pos itself.
            boolean deeperThanOneBlock =
                    player.m_9236_().m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_);

            if (!deeperThanOneBlock) {
                return;
            }

            // Water exposure is a fixed 10 per second before reduction. With one lead-lined piece
            // and Rad-X, 10 × 0.375 = 3.75, which rounds to 4.
            int gained = applyLeadLinedReduction(player, 10);

            if (gained > 0) {
                data.addRadiation(gained);
            }
        }

        private static void tickRadX(IPlayerRadiation data) {
            if (!data.isRadXActive()) {
                return;
            }

            // Counts down 20 because this runs once every 20 game ticks. setRadXTicks clamps a
            // result like 15 − 20 to 0.
            data.setRadXTicks(data.getRadXTicks() - 20);
        }

        // Each lead-lined armor piece blocks 25%; an active Rad-X halves what remains
        private static int applyLeadLinedReduction(ServerPlayer player, int gained) {
            int pieces = getLeadLinedPieces(player);
            float multiplier = 1.0F - (0.25F * pieces);

            // Reads Rad-X from the capability again instead of from the caller's data, and falls
            // back to false if the capability is absent.
            boolean radXActive = player.getCapability(ModCapabilities.PLAYER_RADIATION)
                    .map(IPlayerRadiation::isRadXActive)
                    .orElse(false);

            if (radXActive) {
                multiplier *= 0.50F;
            }

            // Stops the multiplier going negative if more than four pieces are counted, so a gain
            // never becomes a reduction.
            multiplier = Math.max(0.0F, multiplier);

            // Math.round rounds halves up, so 10 × 0.25 = 2.5 becomes 3.
            return Math.round(gained * multiplier);
        }

        private static int getLeadLinedPieces(Player player) {
            int count = 0;

            // Counts each stack from m_6168_ that has LEAD_LINED at level 1 or higher. A higher
            // enchantment level does not add more reduction.
            for (ItemStack stack : player.m_6168_()) {
                if (EnchantmentHelper.m_44843_(ModEnchantments.LEAD_LINED.get(), stack) > 0) {
                    count++;
                }
            }

            return count;
        }

        private static void applyRadaway(IPlayerRadiation data) {
            if (!data.isRadawayActive()) {
                return;
            }

            // Drains at most 25 per second. With 60 remaining, the drains are 25, 25 and 10, and
            // after that isRadawayActive is false.
            int amountThisSecond = Math.min(25, data.getRadawayRemaining());

            data.removeRadiation(amountThisSecond);
            data.setRadawayRemaining(data.getRadawayRemaining() - amountThisSecond);
        }

        private static void applyThresholdEffects(ServerPlayer player, IPlayerRadiation data) {
            int rads = data.getRadiation();
            RandomSource random = player.m_217043_();

            // Makes three independent rolls per second: f_19604_ from 250 rads, f_19597_ from 500
            // and f_19610_ from 750. The chances rise with higher bands.
            if (rads >= 250 && random.m_188501_() < getNauseaChance(rads)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
            }

            if (rads >= 500 && random.m_188501_() < getSlownessChance(rads)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
            }

            if (rads >= 750 && random.m_188501_() < 0.12F) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
            }
        }

        /**
         * The bands are 250–499 for 15%, 500–749 for 25% and 750 or more for 35%. This is only
         * reached at 250 or more.
         */
        private static float getNauseaChance(int rads) {
            if (rads >= 750) return 0.35F;
            if (rads >= 500) return 0.25F;
            return 0.15F;
        }

        /**
         * Gives 18% for 500–749 and 35% at 750 or more. This is only reached at 500 or more.
         */
        private static float getSlownessChance(int rads) {
            if (rads >= 750) return 0.35F;
            return 0.18F;
        }

        private static void handleThresholdMessages(ServerPlayer player, IPlayerRadiation data) {
            int currentTier = getWarningTier(data.getRadiation());
            int previousTier = data.getLastWarningTier();

            // Warns only when the tier rises, so going from 240 to 260 shows the minor text once.
            if (currentTier > previousTier) {
                if (currentTier == 1) {
                    player.m_5661_(Component.m_237113_("You have minor radiation poisoning"), true);
                } else if (currentTier == 2) {
                    player.m_5661_(Component.m_237113_("You have moderate radiation poisoning"), true);
                } else if (currentTier == 3) {
                    player.m_5661_(Component.m_237113_("You have severe radiation poisoning"), true);
                }
            }

            // The tier is stored even when it drops. So after Radaway lowers the level, rising
            // back into a tier warns again.
            data.setLastWarningTier(currentTier);
        }

        /**
         * Uses the same 250, 500 and 750 cutoffs as the effect thresholds.
         */
        private static int getWarningTier(int rads) {
            if (rads >= 750) return 3;
            if (rads >= 500) return 2;
            if (rads >= 250) return 1;
            return 0;
        }

        private static void handleDeath(ServerPlayer player, IPlayerRadiation data) {
            // setRadiation caps radiation at 1000, so this fires only at the maximum.
            if (data.getRadiation() >= 1000) {
                player.m_6074_();
            }
        }

        /**
         * Sends the level and the shouldRadiationBeActive flag through ModMessages. It does
         * nothing if the player has no capability.
         */
        public static void syncToClient(ServerPlayer player) {
            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(data ->
                    ModMessages.sendToPlayer(
                            new SyncRadiationS2CPacket(
                                    data.getRadiation(),
                                    shouldRadiationBeActive(player)
                            ),
                            player
                    )
            );
        }
    }
}
