// Stand-in for Minecraft 1.20.1 net.minecraft.world.Container: plain, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */
    int m_6643_();

    /** isEmpty */
    boolean m_7983_();

    /** getItem */
    ItemStack m_8020_(int slot);

    /** removeItem (split up to amount off the slot) */
    ItemStack m_7407_(int slot, int amount);

    /** removeItemNoUpdate */
    ItemStack m_8016_(int slot);

    /** setItem */
    void m_6836_(int slot, ItemStack stack);

    /** getMaxStackSize */
    default int m_6893_() { return 64; }

    /** setChanged */
    void m_6596_();

    /** stillValid */
    boolean m_6542_(Player player);

    /** startOpen */
    default void m_5856_(Player player) {}

    /** stopOpen */
    default void m_5785_(Player player) {}

    /** canPlaceItem */
    default boolean m_7013_(int slot, ItemStack stack) { return true; }

    /** clearContent */
    void m_6211_();
}
