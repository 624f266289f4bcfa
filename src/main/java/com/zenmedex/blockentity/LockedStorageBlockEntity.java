/*
 * Backs a container whose slot count comes from the LockedStorageBlock it sits in, falling back to
 * 9 for any other block. The item list is rebuilt on construction and on load. It is also resized
 * before the items are read and after they are replaced. Items are read from or written to the tag
 * only when the parent's loot-table check reports no pending table. The menu picks a chest layout
 * of one to three rows from the slot count.
 */
package com.zenmedex.blockentity;

import com.zenmedex.block.custom.LockedStorageBlock;
import com.zenmedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LockedStorageBlockEntity extends RandomizableContainerBlockEntity {

    /**
     * The starting size of 27 is replaced in the constructor by the size taken from the block
     * state.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public LockedStorageBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LOCKED_STORAGE.get(), pos, state);
        this.items = NonNullList.m_122780_(this.getContainerSizeFromState(state), ItemStack.f_41583_);
    }

    private int getContainerSizeFromState(BlockState state) {
        if (state.m_60734_() instanceof LockedStorageBlock lockedStorageBlock) {
            return lockedStorageBlock.getSlots();
        }

        return 9;
    }

    /**
     * Copies the overlapping slots into a list of the current size. Growing from 9 to 27 keeps all
     * 9 stacks, while shrinking from 27 to 9 keeps slots 0–8 and drops the rest.
     */
    private void ensureCorrectSize() {
        int size = this.m_6643_();

        if (this.items.size() == size) {
            return;
        }

        NonNullList<ItemStack> resized = NonNullList.m_122780_(size, ItemStack.f_41583_);

        for (int i = 0; i < Math.min(this.items.size(), resized.size()); i++) {
            resized.set(i, this.items.get(i));
        }

        this.items = resized;
    }

    @Override
    protected Component m_6820_() {
        return this.m_58900_().m_60734_().m_49954_();
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory playerInventory) {
        // Rows are the size divided by 9, with a minimum of 1: 9 gives 1, 18 gives 2 and 27 gives
        // 3. Sizes below 9 still get one row, and 36 or more use the three-row default.
        int rows = Math.max(1, this.m_6643_() / 9);

        return switch (rows) {
            case 1 -> new ChestMenu(MenuType.f_39957_, id, playerInventory, this, 1);
            case 2 -> new ChestMenu(MenuType.f_39958_, id, playerInventory, this, 2);
            default -> new ChestMenu(MenuType.f_39959_, id, playerInventory, this, 3);
        };
    }

    @Override
    public int m_6643_() {
        // The size is read from the current block state on each call, not from the list length,
        // which is why the list is checked against it before use.
        return this.getContainerSizeFromState(this.m_58900_());
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        this.ensureCorrectSize();

        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
        this.ensureCorrectSize();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // The list is rebuilt empty at the current size before reading, so slots missing from the
        // tag end up empty instead of keeping old stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);

        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, this.items);
        }
    }


    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, this.items);
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        if (this.f_58857_ == null) {
            return false;
        }

        // Refuses use once another block entity, or none, is at this position.
        if (this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        }

        // This compares squared distance from the block centre, so 64 means within 8 blocks.
        return player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0;
    }
}
