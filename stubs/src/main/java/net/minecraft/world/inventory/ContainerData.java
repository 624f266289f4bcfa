// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.ContainerData: plain, written from the mod's calls.
package net.minecraft.world.inventory;

public interface ContainerData {
    /** get */
    int m_6413_(int index);

    /** set */
    void m_8050_(int index, int value);

    /** getCount */
    int m_6499_();
}
