// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTab: plain, written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }

    public static Builder builder() { return new Builder(); }

    /** The tab's own entries in call order, as its displayItems generator lists them. */
    public List<ItemStack> buildContents() {
        List<ItemStack> out = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), out::add);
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

    public record ItemDisplayParameters() {}

    public static class Builder {
        private DisplayItemsGenerator generator = (p, o) -> {};

        /** title (nothing draws it) */
        public Builder m_257941_(Component c) { return this; }

        /** icon (nothing draws it) */
        public Builder m_257737_(Supplier<ItemStack> s) { return this; }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }

        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(generator); }
    }
}
