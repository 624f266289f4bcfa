// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.AbstractContainerMenu: plain, written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    @Nullable private AbstractContainerMenu client;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    @Nullable public MenuType<?> menuType() { return menuType; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots (synced to the client menu by broadcastChanges) */
    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    /** checkContainerSize */
    protected static void m_38869_(Container c, int min) {
        if (c.m_6643_() < min) throw new IllegalArgumentException("Container size " + c.m_6643_() + " is smaller than expected " + min);
    }

    /** checkContainerDataCount */
    protected static void m_38886_(ContainerData d, int min) {
        if (d.m_6499_() < min) throw new IllegalArgumentException("Container data count " + d.m_6499_() + " is smaller than expected " + min);
    }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** removed */
    public void m_6877_(Player player) {}

    /** moveItemStackTo: merges into matching stacks in [start, end), then fills empty slots that accept it */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                boolean fits = pass == 0 ? !in.m_41619_() && ItemStack.m_150942_(in, stack) : in.m_41619_() && slot.m_5857_(stack);
                int n = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()) - in.m_41613_());
                if (!fits || n <= 0) continue;
                if (pass == 0) {
                    in.m_41769_(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                } else slot.m_5852_(stack.split(n));
                moved = true;
            }
        }
        return moved;
    }

    /** Host: the client-side menu opened for this server menu. */
    public void linkClient(AbstractContainerMenu clientMenu) { client = clientMenu; }

    /** Host: copies this menu's data slots into the linked client menu (the server does it every tick). */
    public void broadcastChanges() {
        if (client == null || client == this) return;
        for (int i = 0; i < dataSlots.size() && i < client.dataSlots.size(); i++) {
            ContainerData from = dataSlots.get(i), to = client.dataSlots.get(i);
            for (int j = 0; j < from.m_6499_() && j < to.m_6499_(); j++) to.m_8050_(j, from.m_6413_(j));
        }
    }
}
