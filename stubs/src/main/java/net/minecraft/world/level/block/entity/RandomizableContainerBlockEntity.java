// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: plain, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import java.util.Collections;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

// A container that fills itself from a pending loot table on first access (menu open or slot use).
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    /** lootTable */
    protected ResourceLocation f_59605_;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** getItems */
    protected abstract NonNullList<ItemStack> m_7086_();

    /** setItems */
    protected abstract void m_6520_(NonNullList<ItemStack> items);

    /** setLootTable(table, seed) */
    public void m_59626_(ResourceLocation table, long seed) {
        f_59605_ = table;
        lootTableSeed = seed;
    }

    /** tryLoadLootTable: true when the tag holds one */
    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128425_("LootTable", 8)) return false;
        f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
        lootTableSeed = tag.getLong("LootTableSeed");
        return true;
    }

    /** trySaveLootTable: true when one is pending */
    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) return false;
        tag.m_128359_("LootTable", f_59605_.toString());
        if (lootTableSeed != 0) tag.putLong("LootTableSeed", lootTableSeed);
        return true;
    }

    /** unpackLootTable */
    public void m_59640_(Player player) {
        if (f_59605_ != null && f_58857_ instanceof ServerLevel level) {
            ResourceLocation table = f_59605_;
            f_59605_ = null;
            LootTable.fill(level, table, lootTableSeed, this, f_58858_, player);
            m_6596_();
        }
    }

    /** createMenu */
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        if (!canOpen(player)) return null;
        m_59640_(inventory.f_35978_);
        return m_6555_(id, inventory);
    }

    /** isEmpty */
    @Override
    public boolean m_7983_() {
        m_59640_(null);
        return m_7086_().stream().allMatch(ItemStack::m_41619_);
    }

    /** getItem */
    @Override
    public ItemStack m_8020_(int slot) {
        m_59640_(null);
        return m_7086_().get(slot);
    }

    /** removeItem */
    @Override
    public ItemStack m_7407_(int slot, int count) {
        m_59640_(null);
        ItemStack taken = ContainerHelper.m_18969_(m_7086_(), slot, count);
        // setChanged does nothing in this stub, so this call, like those in setItem and
        // unpackLootTable, marks nothing; the public setChanged flags the chunk for saving and
        // updates neighbouring comparators.
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    /** removeItemNoUpdate */
    @Override
    public ItemStack m_8016_(int slot) {
        m_59640_(null);
        return ContainerHelper.m_18966_(m_7086_(), slot);
    }

    /** setItem */
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_59640_(null);
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    /** clearContent */
    @Override
    public void m_6211_() { Collections.fill(m_7086_(), ItemStack.f_41583_); }
}
