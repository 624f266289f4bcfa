/*
 * Holds a five-slot container shown through SodaMachineMenu and stocked from one of three loot
 * tables chosen by the block's variant. On a server-side load with no loot table and the flag
 * unset, it assigns the variant's table with a random seed and sets the flag. Save and load carry
 * the flag alongside the items. Items are read or written only when the parent's loot-table check
 * reports no pending table. Use is allowed only while this entity still occupies its position and
 * the player is within 8 blocks.
 */
package com.zenmedex.blockentity;

import com.zenmedex.block.SodaMachineBlock;
import com.zenmedex.block.SodaMachineVariant;
import com.zenmedex.menu.SodaMachineMenu;
import com.zenmedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SodaMachineBlockEntity extends RandomizableContainerBlockEntity {

    /**
     * Five slots, matching the container size reported below.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);

    /**
     * Set once a loot table has been assigned, and saved, so a machine whose table was unpacked
     * is not stocked again when its chunk loads.
     */
    private boolean lootAssigned = false;

    public SodaMachineBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SODA_MACHINE.get(), pos, state);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237113_("Soda Machine");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inv) {
        return new SodaMachineMenu(id, inv, this);
    }

    @Override
    public int m_6643_() {
        return 5;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // Nothing happens on the client or before a level is attached.
        if (this.f_58857_ == null || this.f_58857_.f_46443_) {
            return;
        }

        // Assign a variant-specific loot table once, on the server
        if (this.f_59605_ == null && !this.lootAssigned) {
            // Only runs while no loot table was ever set, so a table loaded from disk is kept and
            // an emptied machine stays empty.
            SodaMachineVariant variant = this.m_58900_().m_61143_(SodaMachineBlock.VARIANT);

            // The switch has no default, so every variant needs its own case for this to compile.
            ResourceLocation lootTable = switch (variant) {
                case NUKA -> new ResourceLocation("zenmedex", "chests/soda_machine_nuka");
                case SUNSET -> new ResourceLocation("zenmedex", "chests/soda_machine_sunset");
                case VIM -> new ResourceLocation("zenmedex", "chests/soda_machine_vim");
            };

            // The seed comes from the level's random source, so each machine rolls its own stock.
            this.m_59626_(lootTable, this.f_58857_.f_46441_.m_188505_());
            this.lootAssigned = true;

            // Marked changed so the assigned table, its seed and the flag are saved.
            this.m_6596_();
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt empty before reading, so slots absent from the tag end up empty. A
        // missing LootAssigned key reads as false, which leaves such a machine open to assignment.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        this.lootAssigned = tag.m_128471_("LootAssigned");
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, this.items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("LootAssigned", this.lootAssigned);
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, this.items);
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        if (this.f_58857_ == null) {
            return false;
        }

        if (this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        }

        // This compares squared distance from the block centre, so 64 means within 8 blocks.
        return player.m_20275_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }
}
