/*
 * Searchable pile of scrap. Each use that passes the f_46443_ check drops 1 to 3 single items at
 * the block centre, drawn from a fixed pool, then counts down USES_LEFT. When the last search is
 * spent the block is removed instead. The remaining count is sent to the player through m_5661_.
 */
package com.zenmedex.block;

import com.zenmedex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ScrapPileBlock extends Block {

    /** Number of searches allowed before the pile is exhausted. */
    private static final int MAX_USES = 3;

    /**
     * The range allows 0, but the use handler removes the block rather than storing 0, so a placed
     * pile holds 1 to 3.
     */
    public static final IntegerProperty USES_LEFT =
            IntegerProperty.m_61631_("uses_left", 0, MAX_USES);

    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 5, 14);

    public ScrapPileBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(this.f_49792_.m_61090_().m_61124_(USES_LEFT, MAX_USES));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(USES_LEFT);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set the handler returns at once, so drops and state changes happen on
        // the other side only.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        RandomSource r = level.m_213780_();

        // Gives 1 to 3 drops, each rolled separately, so the same item can drop more than once.
        int dropCount = 1 + r.m_188503_(3);
        for (int i = 0; i < dropCount; i++) {
            ItemStack drop = new ItemStack(randomScrap(r), 1);
            Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop);
        }

        int usesLeft = state.m_61143_(USES_LEFT);
        // Starting from 3, the first search sets 2 and reports 2, the second sets 1 and reports 1,
        // and the third removes the block with m_7471_.
        if (usesLeft <= 1) {
            level.m_7471_(pos, false);
        } else {
            level.m_7731_(pos, state.m_61124_(USES_LEFT, usesLeft - 1), 3);
            player.m_5661_(Component.m_237113_("Scrap remaining: " + (usesLeft - 1)), true);
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Ten entries of equal weight, so each drop has a 1 in 10 chance of any one item. The array is
     * rebuilt from the registry suppliers on every call.
     */
    private static Item randomScrap(RandomSource r) {
        Item[] pool = {
            ModItems.SCRAP_METAL.get(),
            ModItems.LIQUOR_BOTTLE.get(),
            Items.f_42401_,
            Items.f_42500_,
            Items.f_42583_,
            ModItems.NUKA_COLA_BOTTLE.get(),
            Items.f_42454_,
            Items.f_42403_,
            ModItems.CIRCUITRY.get(),
            Items.f_42484_
        };
        return pool[r.m_188503_(pool.length)];
    }
}
