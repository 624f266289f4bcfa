// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.SimpleContainerData: plain, written from the mod's calls.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int count) { values = new int[count]; }

    /** get */
    @Override public int m_6413_(int index) { return values[index]; }
    /** set */
    @Override public void m_8050_(int index, int value) { values[index] = value; }
    /** getCount */
    @Override public int m_6499_() { return values.length; }
}
