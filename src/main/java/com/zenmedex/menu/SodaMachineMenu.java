/*
 * A container menu that shows the soda machine's five slots in a vertical column above 27 player
 * inventory slots and 9 hotbar slots. fromNetwork reads a block position from the buffer and wraps
 * the SodaMachineBlockEntity found there. If the position holds no such block entity, it wraps an
 * empty five-slot SimpleContainer instead. Shift-clicking moves stacks between the machine block
 * and the player's slots. Validity and closing are passed on to the wrapped container.
 */
package com.zenmedex.menu;

import com.zenmedex.blockentity.SodaMachineBlockEntity;
import com.zenmedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SodaMachineMenu extends AbstractContainerMenu {
    /**
     * Machine slots are added first, so menu indices 0-4 belong to the machine and 5 onward to the
     * player; quick-move splits on this value.
     */
    private static final int MACHINE_SLOT_COUNT = 5;
    private final Container container;

    // Wird auf dem Client aufgerufen, per FriendlyByteBuf
    public static SodaMachineMenu fromNetwork(int pContainerId, Inventory pInv, FriendlyByteBuf pData) {
        BlockPos pos = pData.m_130135_();
        BlockEntity be = pInv.f_35978_.m_9236_().m_7702_(pos);
        // Any other block entity at the position, or none, falls through to the empty fallback.
        if (be instanceof SodaMachineBlockEntity machine) {
            return new SodaMachineMenu(pContainerId, pInv, machine);
        }
        // Fallback, leere Maschine
        return new SodaMachineMenu(pContainerId, pInv, new SimpleContainer(MACHINE_SLOT_COUNT));
    }

    public SodaMachineMenu(int pContainerId, Inventory pPlayerInventory, Container pContainer) {
        super(ModMenus.SODA_MACHINE.get(), pContainerId);
        this.container = pContainer;
        m_38869_(pContainer, MACHINE_SLOT_COUNT);
        pContainer.m_5856_(pPlayerInventory.f_35978_); // attach open-container logic

        // Maschine-Slots (vertikal)
        int x = 79;        // Start-X
        int yStart = 18;   // Start-Y oben
        int yStep = 18;    // Abstand vertikal

        for (int i = 0; i < MACHINE_SLOT_COUNT; ++i) {
            // Each slot sits 18 pixels below the previous one, giving y = 18, 36, 54, 72 and 90.
            this.m_38897_(new Slot(pContainer, i, x, yStart + i * yStep));
        }

        // Spielerinventar
        int invX = 8;
        int invY = 138;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Container indices start at 9 because 0-8 are used by the hotbar loop below; for
                // example, row 1, column 0 maps to index 18 at x 8, y 156.
                this.m_38897_(new Slot(pPlayerInventory, col + row * 9 + 9, invX + col * 18, invY + row * 18));
            }
        }
        // The hotbar sits at y 196, 22 pixels below the third inventory row at 174.
        int hotbarY = invY + 58;
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(pPlayerInventory, col, invX + col * 18, hotbarY));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack movedCopy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();

            movedCopy = stackInSlot.m_41777_();

            if (index < MACHINE_SLOT_COUNT) {
                // Quick move into player inventory
                if (!m_38903_(stackInSlot, MACHINE_SLOT_COUNT, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // From player inventory into machine slots
                if (!m_38903_(stackInSlot, 0, MACHINE_SLOT_COUNT, false)) {
                    return ItemStack.f_41583_;
                }
            }

            // stackInSlot was changed in place by the move, so its state decides whether the slot
            // is cleared or only marked with m_6654_.
            if (stackInSlot.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        // This is the copy taken before the move, not what remains in the slot.
        return movedCopy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
