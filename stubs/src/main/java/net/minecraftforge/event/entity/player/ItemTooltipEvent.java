// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.player.ItemTooltipEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack stack, Player player, List<Component> toolTip) {
        super(player);
        this.stack = stack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return stack; }

    /** Mutable: lines added here are shown. */
    public List<Component> getToolTip() { return toolTip; }
}
