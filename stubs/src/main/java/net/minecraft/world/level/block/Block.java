// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Block: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** getId(state) */
    public static int m_49956_(BlockState state) { return state == null ? 0 : state.id; }

    /** box, in pixels (1/16) */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** getStateForPlacement (null cancels) */
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /** playerWillDestroy */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}

    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}

    /** asItem: the BlockItem made for this block */
    @Override
    public Item m_5456_() { return Item.byBlock(this); }

    /** getName */
    public Component m_49954_() {
        return Component.m_237115_("block." + String.valueOf(BuiltInRegistries.BLOCK.getKey(this)).replace(':', '.'));
    }

    // The plain loot: the block's own item.
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        // The loot is always one of the block's own item, with no loot table, unlike Minecraft,
        // which rolls the block's loot table and can give other items or none; only a block whose
        // item is AIR drops nothing.
        Item item = m_5456_();
        return item == Items.f_41852_ ? List.of() : List.of(new ItemStack(item));
    }

    /**
     * Drops spawn at the exact block centre on any level, client included, unlike Minecraft, which
     * drops only on a server level and scatters each stack with a small random offset.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        for (ItemStack s : state.m_60734_().getDrops(state, level, pos, blockEntity))
            Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, s);
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
