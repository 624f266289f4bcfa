/*
 * A container menu for the water purifier. It has two filtered machine slots, one for DIRTY_WATER
 * and one for Items.f_42414_, followed by 27 inventory and 9 hotbar slots, plus six data values
 * that the getters scale for the screen. The network constructor looks up the block entity at the
 * buffer's position; when that lookup gives null, it uses an empty two-slot container and
 * six-entry data instead. Quick-move sends stacks by item type to the matching machine slot, and
 * otherwise between the inventory and the hotbar.
 */
package com.zenmedex.menu;

import com.zenmedex.blockentity.WaterPurifierBlockEntity;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class WaterPurifierMenu extends AbstractContainerMenu {
    private final Container container;
    /**
     * Index layout as read by the getters: 0 remaining burn, 1 burn duration, 2 progress, 3 max
     * progress, 4 stored water, 5 max stored water.
     */
    private final ContainerData data;

    public WaterPurifierMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        // The lookup runs before delegation, leaving the fallback choice to the private
        // constructor.
        this(containerId, inventory, getBlockEntity(inventory, extraData));
    }

    private WaterPurifierMenu(int containerId, Inventory inventory, WaterPurifierBlockEntity blockEntity) {
        this(containerId, inventory,
                blockEntity != null ? blockEntity : new SimpleContainer(2),
                blockEntity != null ? blockEntity.getDataAccess() : new SimpleContainerData(6)
        );
    }

    private static WaterPurifierBlockEntity getBlockEntity(Inventory inventory, FriendlyByteBuf extraData) {
        // A null result here makes the private constructor build its empty container and data.
        return (WaterPurifierBlockEntity) inventory.f_35978_.m_9236_()
                .m_7702_(extraData.m_130135_());
    }

    public WaterPurifierMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(ModMenus.WATER_PURIFIER_MENU.get(), containerId);

        m_38869_(container, 2);
        m_38886_(data, 6);

        this.container = container;
        this.data = data;

        // Slots
        this.m_38897_(new Slot(container, 0, 56, 17) {
            public boolean m_5857_(ItemStack itemStack) {
                return itemStack.m_150930_(ModItems.DIRTY_WATER.get());
            }
        }); // Dirty Water
        this.m_38897_(new Slot(container, 1, 56, 53) {
            public boolean m_5857_(ItemStack itemStack) {
                return itemStack.m_150930_(Items.f_42414_);
            }
        }); // Brennstoff

        // Registers the same data object that isLit and the scale getters read.
        this.m_38884_(data);

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory slots take menu indices 2-28 and the hotbar takes 29-37; the
                // quick-move ranges below rely on this.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }
    public boolean isLit() {
        // The flame counts as lit while the remaining burn at index 0 is above zero.
        return this.data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(2);
        int maxProgress = this.data.m_6413_(3);
        int progressArrowSize = 24;
        if (maxProgress != 0 && progress != 0) {
            // Scales to a 24-pixel arrow with integer division, e.g. progress 50 of 200 gives 50 *
            // 24 / 200 = 6. The zero check on max avoids dividing by zero.
            return progress * progressArrowSize / maxProgress;
        }
        return 0;
    }

    public int getScaledBurn() {
        int burnTime = this.data.m_6413_(0);
        int burnDuration = this.data.m_6413_(1);
        int flameHeight = 13;
        // A zero duration falls back to 400, so the division never divides by zero; a burn of 200
        // of 400 gives 200 * 13 / 400 = 6.
        if (burnDuration == 0) burnDuration = 400;
        return burnTime * flameHeight / burnDuration;
    }
    public int getStoredWater() {
        return this.data.m_6413_(4);
    }

    public int getMaxStoredWater() {
        return this.data.m_6413_(5);
    }

    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            itemstack = stack.m_41777_();

            // Block Entity → Inventar
            if (index < 2) {
                // Machine output goes to indices 2 up to 38, which is the whole inventory and
                // hotbar range.
                if (!this.m_38903_(stack, 2, 38, false)) {
                    return ItemStack.f_41583_;
                }
            }
            // Inventar → Block Entity
            else {
                // Item type is checked before position, so dirty water or f_42414_ items from any
                // player slot go to their machine slot. If that slot cannot take them, the move
                // stops with an empty result.
                if (stack.m_150930_(ModItems.DIRTY_WATER.get())) { // Dirty Water
                    if (!this.m_38903_(stack, 0, 1, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (stack.m_150930_(Items.f_42414_)) { // Brennstoff
                    if (!this.m_38903_(stack, 1, 2, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index < 29) {
                    if (!this.m_38903_(stack, 29, 38, false)) {
                        return ItemStack.f_41583_;
                    }
                } else {
                    if (!this.m_38903_(stack, 2, 29, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            }

            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged m_41613_ value compared with the copy returns empty before m_142406_ is
            // called on the slot.
            if (stack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
        }

        return itemstack;
    }
}
