/*
 * A falling block that keeps the effect MobEffects.f_19597_ topped up on players standing on it.
 * It runs the inherited step behaviour first and then acts only on the server.
 */
package com.zenmedex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WastelandRubbleBlock extends FallingBlock {
    public WastelandRubbleBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);
        if (level.f_46443_) return;

        if (entity instanceof Player player) {
            MobEffectInstance cur = player.m_21124_(MobEffects.f_19597_);
            // The effect is replaced only when it is absent or has fewer than 10 ticks left,
            // rather than on every step. With 15 left nothing happens; with 9 left it is reset to
            // 20 at amplifier 0.
            if (cur == null || cur.m_19557_() < 10) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 0, true, false, true));
            }
        }
    }
}
