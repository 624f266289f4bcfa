/*
 * Block that stores 0 to 7 units of rainwater in LEVEL, gaining one per random tick when the
 * position above passes both checks in m_213898_. On use it pours water into a held canteen as
 * dirty water, up to 4 uses, or swaps one item tagged as an empty bottle for a DIRTY_WATER item at
 * the cost of one unit. All changes happen only when level.f_46443_ is false.
 */
package com.zenmedex.block;

import com.zenmedex.item.CanteenItem;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class RainwaterCollectorBlock extends Block {

    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, 7);

    public RainwaterCollectorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(LEVEL, 0));
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Random ticks are requested only below 7, matching the early return in m_213898_, so a
        // full collector stops ticking.
        return state.m_61143_(LEVEL) < 7;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(LEVEL) >= 7) return;
        // Both checks look at the block above, not the collector. Each passing tick adds exactly
        // one unit, so filling from empty takes 7 passing ticks.
        if (!level.m_46758_(pos.m_7494_())) return;
        if (!level.m_45527_(pos.m_7494_())) return;
        level.m_7731_(pos, state.m_61124_(LEVEL, state.m_61143_(LEVEL) + 1), 3);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held  = player.m_21120_(hand);
        int       stored = state.m_61143_(LEVEL);
        // An empty collector returns before the held item is inspected, so nothing is changed.
        if (stored <= 0) return InteractionResult.m_19078_(level.f_46443_);

        if (held.m_150930_(ModItems.CANTEEN.get())) {
            String waterType = CanteenItem.getWaterType(held);
            int    uses      = CanteenItem.getUses(held);

            // A canteen holding purified water isn't topped up with rainwater.
            if (CanteenItem.TYPE_PURIFIED.equals(waterType)) {
                return InteractionResult.PASS;
            }

            // A canteen takes at most 4 uses. One holding 1 use at a full collector gives missing
            // 3 and transfer 3, leaving the canteen at 4 and LEVEL at 4.
            int missing = 4 - uses;
            if (missing <= 0) return InteractionResult.m_19078_(level.f_46443_);

            int transfer = Math.min(stored, missing);
            if (transfer <= 0) return InteractionResult.m_19078_(level.f_46443_);

            if (!level.f_46443_) {
                // An empty canteen is set to the transferred amount alone, while a partly filled
                // one keeps its uses plus the transfer.
                if (CanteenItem.isEmpty(held)) {
                    CanteenItem.setDirty(held, transfer);
                } else {
                    CanteenItem.setDirty(held, uses + transfer);
                }
                // LEVEL drops by exactly what went into the canteen. The other side skips this
                // block but still returns the same result.
                level.m_7731_(pos, state.m_61124_(LEVEL, stored - transfer), 3);
                level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1f, 1f);
                player.m_36246_(Stats.f_12982_.m_12902_(held.m_41720_()));
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Any item that is neither a canteen nor tagged as an empty bottle passes, so other
        // interactions can handle it.
        if (!held.m_204117_(ModTags.Items.EMPTY_BOTTLES)) return InteractionResult.PASS;

        if (!level.f_46443_) {
            ItemStack dirtyWater = new ItemStack(ModItems.DIRTY_WATER.get());
            // The item is read before the stack shrinks, so the statistic is credited to the
            // bottle type even when the last one is used.
            Item usedItem = held.m_41720_();
            held.m_41774_(1);
            // If the shrink empties the hand, the water takes that slot. Otherwise it goes into
            // the inventory, or is dropped when m_36054_ fails.
            if (held.m_41619_()) {
                player.m_21008_(hand, dirtyWater);
            } else if (!player.m_150109_().m_36054_(dirtyWater)) {
                player.m_36176_(dirtyWater, false);
            }
            // Each bottle costs one unit, so a collector at 7 fills seven bottles.
            level.m_7731_(pos, state.m_61124_(LEVEL, stored - 1), 3);
            level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1f, 1f);
            player.m_36246_(Stats.f_12982_.m_12902_(usedItem));
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL);
    }
}
