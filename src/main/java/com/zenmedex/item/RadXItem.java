/*
 * Grants radiation resistance ticks when the item is used in the air. On the server the handler
 * sets the radiation capability's RadX timer to a fixed duration and resends the player's current
 * radiation and whether radiation should be active. It then removes one item unless the player is
 * in creative mode; a player without the capability keeps the item.
 */
package com.zenmedex.item;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RadXItem extends Item {

    public RadXItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean isCreativeMode = player.m_150110_().f_35937_; // Check creative mode

        if (!level.f_46443_) {
            // Logic to be performed on the server side
            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(radiation -> {
                // Duration: 3600 ticks (3 minutes)
                int duration = 3600;

                // The timer is overwritten, not added to, so a second dose taken with 1000 ticks
                // left resets it to 3600 rather than 4600.
                radiation.setRadXTicks(duration);

                // Send radiation data to client
                if (player instanceof ServerPlayer serverPlayer) {
                    boolean shouldBeActive = RadiationHandler.ForgeBusEvents.shouldRadiationBeActive(serverPlayer);
                    ModMessages.sendToPlayer(new SyncRadiationS2CPacket(radiation.getRadiation(), shouldBeActive), serverPlayer);
                }

                if (!isCreativeMode) {
                    stack.m_41774_(1); // Remove one RadX from stack
                }
            });
        }

        // The returned stack is the same one the server may have shrunk.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_()); // Return success to trigger animation/sound
    }
}
