/*
 * Turns a player-broken glass pane into the mod's broken-window block on the server. If the
 * main-hand tool has no level of the checked enchantment, the normal break is cancelled. The new
 * state is derived from the old pane's state and placed at the same position, followed by a glass
 * sound and break particles. With that enchantment the normal break goes ahead.
 */
package com.zenmedex.event;

import com.zenmedex.block.custom.BrokenWindowBlock;
import com.zenmedex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GlassBreakEvents {

    @SubscribeEvent
    public static void onGlassPaneBroken(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockState oldGlassPaneState = event.getState();
        // Any other block state breaks normally.
        if (!oldGlassPaneState.m_60713_(Blocks.f_50185_)) return;

        ItemStack tool = event.getPlayer().m_21205_();
        if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0) {
            return;
        }

        BlockPos pos = event.getPos();

        // Cancel vanilla break
        event.setCanceled(true);

        // Get default replacement
        BlockState newState = ModBlocks.BROKEN_WINDOW.get().m_49966_();

        // Let the broken window derive its state from the old pane
        if (ModBlocks.BROKEN_WINDOW.get() instanceof BrokenWindowBlock bw) {
            newState = bw.getStateForBrokenGlassPane(newState, level, pos, oldGlassPaneState);
        }

        level.m_7731_(pos, newState, 3);

        // Effects
        level.m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0f, 0.85f);
        // This passes the old pane's state id, so the particles match the pane rather than the new
        // block.
        level.m_46796_(2001, pos, Block.m_49956_(oldGlassPaneState));
    }
}
