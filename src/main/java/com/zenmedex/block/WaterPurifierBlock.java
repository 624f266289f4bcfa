package com.zenmedex.block;

import com.zenmedex.blockentity.WaterPurifierBlockEntity;
import com.zenmedex.item.CanteenItem;
import com.zenmedex.registry.ModBlockEntities;
import com.zenmedex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Creates the WaterPurifierBlockEntity and hands out its ticker, the only thing that advances
 * purification. A canteen takes the stored purified water out; any other use opens the menu.
 */
public class WaterPurifierBlock extends Block implements EntityBlock {

    public WaterPurifierBlock(BlockBehaviour.Properties props) { super(props); }

    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WaterPurifierBlockEntity(pos, state);
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Gives no ticker while level.f_46443_ is set, so tick runs only where it is false.
        if (level.f_46443_) return null;
        // The type check ensures be is a WaterPurifierBlockEntity before the cast in the lambda.
        return type == ModBlockEntities.WATER_PURIFIER.get()
                ? (lvl, pos, st, be) -> WaterPurifierBlockEntity.tick(lvl, pos, st, (WaterPurifierBlockEntity) be)
                : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);

        if (held.m_150930_(ModItems.CANTEEN.get())) {
            // A canteen holding dirty water isn't topped up with purified water, the mirror of
            // RainwaterCollectorBlock leaving purified canteens alone.
            if (CanteenItem.TYPE_DIRTY.equals(CanteenItem.getWaterType(held))) {
                return InteractionResult.PASS;
            }

            // A canteen holds at most 4 uses; only the missing ones are taken from storage.
            int uses    = CanteenItem.getUses(held);
            int missing = 4 - uses;
            if (missing <= 0) return InteractionResult.m_19078_(level.f_46443_);

            if (!level.f_46443_ && level.m_7702_(pos) instanceof WaterPurifierBlockEntity purifier) {
                // Nothing stored leaves the canteen untouched.
                int taken = purifier.extractPurifiedWater(missing);
                if (taken > 0) {
                    CanteenItem.setPurified(held, CanteenItem.isEmpty(held) ? taken : uses + taken);
                    level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1f, 1f);
                    player.m_36246_(Stats.f_12982_.m_12902_(held.m_41720_()));
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // The server opens the block entity's menu and sends its position with it, which
        // WaterPurifierMenu reads back.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (level.m_7702_(pos) instanceof WaterPurifierBlockEntity purifier && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, purifier, pos);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block really changes. The slots spill before super removes the block
        // entity; stored purified water is not an item and is lost.
        if (state.m_60734_() != newState.m_60734_()) {
            if (level.m_7702_(pos) instanceof WaterPurifierBlockEntity purifier) {
                Containers.m_19002_(level, pos, purifier);
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
