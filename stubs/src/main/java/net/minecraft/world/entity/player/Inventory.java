// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Inventory: plain, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 items (0-8 the hotbar), 36-39 armour (feet to head), 40 offhand. */
public class Inventory implements Container {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player) { this.f_35978_ = player; }

    /** getSelected */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** add: fills stacks of the same item and tag, then empty slots; false unless all of it went in */
    public boolean m_36054_(ItemStack stack) {
        // The game returns false for an empty stack, tries the selected slot and the offhand first
        // when filling stacks, answers true once any part went in, and in creative mode takes a
        // stack that would not fit; this stub does none of these.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack s = f_35974_.get(i);
                if (pass == 0 && !s.m_41619_() && ItemStack.m_150942_(s, stack)) {
                    int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                    s.m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && s.m_41619_()) {
                    f_35974_.set(i, stack.m_41777_());
                    stack.m_41764_(0);
                }
            }
        return stack.m_41619_();
    }

    /** contains(stack): a stack of the same item and tag */
    public boolean m_36063_(ItemStack stack) {
        for (List<ItemStack> l : compartments)
            for (ItemStack s : l) if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
        return false;
    }

    /**
     * For a slot outside 0-40 the game's getItem gives an empty stack and setItem does nothing;
     * here such a slot throws.
     */
    private List<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    /** getContainerSize */
    @Override public int m_6643_() { return 41; }
    /** isEmpty */
    @Override public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }
    /** getItem */
    @Override public ItemStack m_8020_(int slot) { return list(slot).get(index(slot)); }
    /** setItem */
    @Override public void m_6836_(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }

    /** removeItem */
    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack part = s.m_41777_();
        part.m_41764_(Math.min(amount, s.m_41613_()));
        s.m_41774_(part.m_41613_());
        if (s.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return part;
    }

    /** removeItemNoUpdate */
    @Override public ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return s;
    }

    /** setChanged */
    @Override public void m_6596_() {}
    /** stillValid */
    @Override public boolean m_6542_(Player player) { return player == f_35978_; }
    /** clearContent */
    @Override public void m_6211_() { compartments.forEach(l -> l.replaceAll(s -> ItemStack.f_41583_)); }
}
