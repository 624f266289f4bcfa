/*
 * Starts Radaway treatment when a player who carries radiation uses the item in the air. On the
 * server, with radiation above zero, the handler sets the remaining Radaway amount, plays the use
 * sound, syncs radiation state to the client and takes one item outside creative mode. With no
 * radiation, or no capability, nothing happens and the item is kept.
 */
package com.zenmedex.item;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;
import com.zenmedex.registry.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RadawayItem extends Item {

    public RadawayItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean isCreativeMode = player.m_150110_().f_35937_; // Check creative mode

        if (!level.f_46443_) {
            // Logic to be performed on the server side
            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(radiation -> {
                // Only activate Radaway if radiation is present (e.g., >= 1 RADS)
                if (radiation.getRadiation() > 0) {
                    // The sum is capped at 300, so any remaining amount from zero up ends at 300.
                    // For example, 120 left gives 120 + 300 = 420, which is capped to 300. Using
                    // it mid-treatment refills the amount rather than stacking it.
                    radiation.setRadawayRemaining(Math.min(300, radiation.getRadawayRemaining() + 300));
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            ModSounds.RADAWAY_USE.get(), SoundSource.PLAYERS, 0.8F, 1.0F);

                    // Sync radiation state to client
                    if (player instanceof ServerPlayer serverPlayer) {
                        boolean shouldBeActive = RadiationHandler.ForgeBusEvents.shouldRadiationBeActive(serverPlayer);
                        ModMessages.sendToPlayer(new SyncRadiationS2CPacket(radiation.getRadiation(), shouldBeActive), serverPlayer);
                    }

                    if (!isCreativeMode) {
                        stack.m_41774_(1); // Remove one Radaway from the stack
                    }
                }
            });
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
