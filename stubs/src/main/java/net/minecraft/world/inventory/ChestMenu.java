// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.ChestMenu: plain, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** rows x 9 container slots, then the player's 27 inventory and 9 hotbar slots. */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int size;

    public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
        super(type, id);
        m_38869_(container, rows * 9);
        this.container = container;
        this.size = rows * 9;
        container.m_5856_(inventory.f_35978_);
        for (int i = 0; i < size; i++) m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        int top = 18 + rows * 18 + 13;
        for (int i = 0; i < 27; i++) m_38897_(new Slot(inventory, i + 9, 8 + i % 9 * 18, top + i / 9 * 18));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 8 + i * 18, top + 58));
    }

    /** quickMoveStack */
    @Override public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), before = stack.m_41777_();
        boolean moved = index < size ? m_38903_(stack, size, f_38839_.size(), true) : m_38903_(stack, 0, size, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return before;
    }

    /** stillValid */
    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }

    /** removed */
    @Override public void m_6877_(Player player) {
        super.m_6877_(player);
        container.m_5785_(player);
    }
}
