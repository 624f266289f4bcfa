// Stand-in for Forge 1.20.1 net.minecraftforge.event.BuildCreativeModeTabContentsEvent: plain, written from the mod's calls.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    /** Host: the stacks added, in call order. */
    public final List<ItemStack> entries = new ArrayList<>();

    /**
     * Forge's event also carries feature flags and display parameters; here only the tab key
     * exists.
     */
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    /** accept(ItemLike) */
    public void m_246326_(ItemLike item) { entries.add(new ItemStack(item.m_5456_())); }

    /** accept(ItemStack) */
    public void m_246342_(ItemStack stack) { entries.add(stack); }
}
