// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.MenuScreens: plain, written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A second registration for the same type silently replaces the first here; Minecraft
        // throws IllegalStateException on a duplicate.
        SCREENS.put(type, constructor);
    }

    // Creates the screen registered for the menu's type and sets it; false when none is registered.
    @SuppressWarnings("unchecked")
    public static boolean openScreenFor(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> constructor = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
        if (constructor == null) return false;
        Minecraft.m_91087_().m_91152_(constructor.create(menu, inventory, title));
        return true;
    }
}
