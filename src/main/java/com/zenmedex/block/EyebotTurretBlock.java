/*
 * Block that owns an EyebotTurretBlockEntity at its position and drives it: the ticker hook hands
 * back a lambda that calls that entity's serverTick. The animated entity-block render shape means
 * the block itself draws no static model, so the turret's look depends on its block entity.
 */
package com.zenmedex.block;

import com.zenmedex.blockentity.EyebotTurretBlockEntity;
import com.zenmedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class EyebotTurretBlock extends Block implements EntityBlock {

    public EyebotTurretBlock(BlockBehaviour.Properties props) { super(props); }

    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EyebotTurretBlockEntity(pos, state);
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when level.f_46443_ is set, so serverTick runs only where that
        // flag is false.
        if (level.f_46443_) return null;
        // The type check guards the cast in the lambda, so any other block entity type gets null
        // instead of a ClassCastException.
        return type == ModBlockEntities.EYEBOT_TURRET.get()
                ? (lvl, pos, st, be) -> ((EyebotTurretBlockEntity) be).serverTick()
                : null;
    }

    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }
}
