/*
 * Fence block that keeps normal fence behaviour and also deals 1 damage to a living entity inside
 * it, but only while that entity is moving horizontally.
 */
package com.zenmedex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BarbedWireFenceBlock extends FenceBlock {

    public BarbedWireFenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        // The super call above runs for every caller, but the damage below runs only when
        // level.f_46443_ is false.
        if(level.f_46443_) return;
        if(entity instanceof LivingEntity) {
            // if entity is moving horizontally, apply damage; only x/z are inspected
            if(Math.abs(entity.m_20184_().f_82479_) > 0.003 || Math.abs(entity.m_20184_().f_82481_) > 0.003) {
                // A velocity of (0.002, -0.5, 0.004) passes on z and deals 1 damage, while (0,
                // -0.5, 0) deals nothing because y is never checked.
                entity.m_6469_(level.m_269111_().m_269325_(), 1);
            }
        }
    }
}
