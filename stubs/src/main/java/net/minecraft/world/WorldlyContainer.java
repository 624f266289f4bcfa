// Stand-in for Minecraft 1.20.1 net.minecraft.world.WorldlyContainer: plain, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface WorldlyContainer extends Container {
    /** getSlotsForFace */
    int[] m_7071_(Direction side);

    /** canPlaceItemThroughFace */
    boolean m_7155_(int slot, ItemStack stack, @Nullable Direction side);

    /** canTakeItemThroughFace */
    boolean m_7157_(int slot, ItemStack stack, Direction side);
}
