// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.ChestBlockEntity: plain, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

// The chest's 27 slots (the barrel reuses it), opened as a three-row chest menu.
public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<ChestBlockEntity> TYPE = reg("chest", new BlockEntityType<>());
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    /**
     * Unlike the public class, this stub names the chest after its block rather than with the
     * translatable container.chest text, and keeps no opener count, so there is no lid animation
     * or open and close sound.
     */
    public ChestBlockEntity(BlockPos pos, BlockState state) { this(TYPE, pos, state); }

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    static <T extends BlockEntityType<?>> T reg(String id, T type) {
        return BuiltInRegistries.BLOCK_ENTITY_TYPE.register(new ResourceLocation("minecraft", id), type);
    }

    /** getDefaultName */
    @Override
    protected Component m_6820_() { return m_58900_().m_60734_().m_49954_(); }

    /** createMenu */
    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return new ChestMenu(MenuType.f_39959_, id, inventory, this, 3);
    }

    /** getContainerSize */
    @Override
    public int m_6643_() { return 27; }

    /** getItems */
    @Override
    protected NonNullList<ItemStack> m_7086_() { return items; }

    /** setItems */
    @Override
    protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }

    /** load */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        if (!m_59631_(tag)) ContainerHelper.m_18980_(tag, items);
    }

    /** saveAdditional */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!m_59634_(tag)) ContainerHelper.m_18973_(tag, items);
    }

    /** stillValid */
    @Override
    public boolean m_6542_(Player player) {
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }
}
