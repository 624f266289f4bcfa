// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BlockItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Places its block: state for placement (null cancels), survival, setBlock 11, BlockStateTag, setPlacedBy, shrink. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties p) {
        super(p);
        this.block = block;
        BY_BLOCK.putIfAbsent(block, this);
    }


    /** useOn: places the block */
    @Override public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    /** place */
    public InteractionResult m_40576_(BlockPlaceContext ctx) {
        if (!ctx.m_7059_()) return InteractionResult.FAIL;
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockState state = block.m_5573_(ctx);
        // Only survival is checked here; Minecraft also fails the placement when an entity would
        // obstruct the new state (isUnobstructed).
        if (state == null || !state.m_60710_(level, pos) || !placeBlock(ctx, state)) return InteractionResult.FAIL;
        ItemStack stack = ctx.m_43722_();
        Player player = ctx.m_43723_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            // Only the state tag is applied; Minecraft also copies a BlockEntityTag from the stack
            // into the placed block entity.
            placed = applyBlockStateTag(level, pos, placed, stack.m_41737_("BlockStateTag"));
            block.m_6402_(level, pos, placed, player, stack);
        }
        SoundType sound = placed.getSoundType(level, pos, player);
        level.m_5594_(player, pos, sound.m_56777_(), SoundSource.BLOCKS, (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    protected boolean placeBlock(BlockPlaceContext ctx, BlockState state) { return ctx.m_43725_().m_7731_(ctx.m_8083_(), state, 11); }

    private static BlockState applyBlockStateTag(Level level, BlockPos pos, BlockState state, CompoundTag tag) {
        if (tag == null) return state;
        BlockState s = state;
        for (String key : tag.m_128431_()) {
            Property<?> p = state.m_60734_().m_49965_().m_61081_(key);
            if (p != null) s = with(s, p, tag.m_128461_(key));
        }
        if (s != state) level.m_7731_(pos, s, 2);
        return s;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState s, Property<T> p, String value) {
        return p.m_6215_(value).map(v -> s.m_61124_(p, v)).orElse(s);
    }

    @Override public String getDescriptionId() { return descriptionId("block", BuiltInRegistries.BLOCK.getKey(block)); }
}
