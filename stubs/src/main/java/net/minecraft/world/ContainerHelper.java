// Stand-in for Minecraft 1.20.1 net.minecraft.world.ContainerHelper: plain, written from the mod's calls.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** removeItem: splits up to amount off the slot */
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).m_41619_() && amount > 0
                ? items.get(slot).split(amount) : ItemStack.f_41583_;
    }

    /** takeItem: empties the slot and returns what it held */
    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** saveAllItems: non-empty stacks under "Items", each with its "Slot" */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag e = items.get(i).m_41739_(new CompoundTag());
            e.m_128405_("Slot", i);
            list.add(e);
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            int slot = e.m_128451_("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.m_41712_(e));
        }
    }
}
