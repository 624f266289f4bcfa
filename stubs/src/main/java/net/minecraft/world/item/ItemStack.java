// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemStack: plain, written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

    /** getItem (air when empty) */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount */
    public void m_41764_(int n) { if (this != f_41583_) count = n; }

    /** grow */
    public void m_41769_(int n) { m_41764_(count + n); }

    /** shrink */
    public void m_41774_(int n) { m_41769_(-n); }

    public ItemStack split(int n) {
        int k = Math.min(n, m_41613_());
        ItemStack out = m_41777_();
        out.m_41764_(k);
        m_41774_(k);
        return out;
    }

    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().getMaxStackSize(); }

    /** is(Item) */
    public boolean m_150930_(Item i) { return m_41720_() == i; }

    /** is(TagKey): tag contents come from the data pack */
    public boolean m_204117_(TagKey<Item> tagKey) { return BuiltInRegistries.ITEM.isIn(tagKey, m_41720_()); }

    /** getTag */
    @Nullable public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    /** getTagElement: the compound under key, or null */
    @Nullable public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }

    /** getOrCreateTagElement */
    public CompoundTag m_41698_(String key) {
        CompoundTag e = m_41737_(key);
        if (e == null) m_41784_().m_128365_(key, e = new CompoundTag());
        return e;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.copy();
        return c;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }

    /** getMaxDamage */
    public int m_41776_() { return m_41720_().getMaxDamage(); }

    /** getDamageValue */
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    /** setDamageValue */
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }

    /** hurtAndBreak: adds damage (not for creative players); at max damage the stack breaks */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41776_() <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) return;
        // Here the full amount is added on either side. The game adds damage only on the server,
        // lets Unbreaking cancel points and skips stacks whose tag sets Unbreakable.
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public Component getHoverName() { return m_41720_().m_7626_(this); }

    /** Tooltip as the game builds it: name, the item's hover text, then Forge's ItemTooltipEvent. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        // Only the name and the item's hover text go in before the event. The game's list also
        // carries enchantments and attribute modifiers, and with an advanced flag the durability
        // and the item id.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(BuiltInRegistries.ITEM.getKey(m_41720_())));
        // Count is written as an int here, where the game writes it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    /** of */
    public static ItemStack m_41712_(CompoundTag in) {
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(in.m_128461_("id"))), in.m_128451_("Count"));
        if (in.m_128425_("tag", 10)) s.tag = in.m_128469_("tag").copy();
        return s;
    }

    @Override public String toString() { return m_41613_() + " " + BuiltInRegistries.ITEM.getKey(m_41720_()); }
}
