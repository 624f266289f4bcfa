// Stand-in for Minecraft 1.20.1 net.minecraft.world.SimpleContainer: plain, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * setChanged here notifies nobody and setItem keeps oversized stacks, whereas Minecraft's
 * SimpleContainer calls its listeners and trims stacks to the max size.
 */
public class SimpleContainer implements Container {
    public final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    /** getContainerSize */
    @Override public int m_6643_() { return items.size(); }
    /** isEmpty */
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    /** getItem */
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    /** removeItem */
    @Override public ItemStack m_7407_(int slot, int amount) { ItemStack s = ContainerHelper.m_18969_(items, slot, amount); if (!s.m_41619_()) m_6596_(); return s; }
    /** removeItemNoUpdate */
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
    /** setItem */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }
    /** setChanged */
    @Override public void m_6596_() {}
    /** stillValid */
    @Override public boolean m_6542_(Player player) { return true; }
    /** clearContent */
    @Override public void m_6211_() { items.clear(); }
}
