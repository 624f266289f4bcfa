// Stand-in for Minecraft 1.20.1 net.minecraft.world.MenuProvider: plain, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import org.jetbrains.annotations.Nullable;

public interface MenuProvider {
    /** getDisplayName */
    Component m_5446_();

    /** createMenu */
    @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
