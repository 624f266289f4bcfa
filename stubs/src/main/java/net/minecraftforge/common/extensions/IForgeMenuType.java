// Stand-in for Forge 1.20.1 net.minecraftforge.common.extensions.IForgeMenuType: plain, written from the mod's calls.
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType {
    /** A menu type whose client menu is built from the buffer the server wrote. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) { return new MenuType<>(factory); }
}
