// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.Slot: plain, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One container slot shown in a menu. */
public class Slot {
    private final Container container;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }

    /** getItem */
    public ItemStack m_7993_() { return container.m_8020_(slot); }

    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /** set */
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }

    /** setByPlayer */
    public void m_269060_(ItemStack stack) { m_5852_(stack); }

    /** setChanged */
    public void m_6654_() { container.m_6596_(); }

    /** getMaxStackSize */
    public int m_6641_() { return container.m_6893_(); }

    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
