// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTab: plain, written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }

    public ItemStack getIconItem() { return icon.get(); }

    /** The tab's own entries in call order, as its displayItems generator lists them. */
    public List<ItemStack> buildContents() {
        List<ItemStack> out = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(true), out::add);
        return out;
    }

    public interface Output {
        /** accept(ItemStack) */
        void m_246342_(ItemStack stack);

        /** accept(ItemLike) */
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    public static class Builder {
        private Component title = Component.m_237113_("");
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};

        /** title */
        public Builder m_257941_(Component c) { title = c; return this; }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }

        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
