/*
 * Runs a fuel-driven purifier that turns dirty-water items in its input slot into an internal
 * counter of purified water rather than into output items. The static tick counts down the fuel
 * timer, starts a new burn from the fuel slot when purification is possible, and advances progress
 * until a craft consumes one input and raises the counter. The counter is drained only through
 * extractPurifiedWater. The six timer and counter fields are shared with the menu through
 * dataAccess and are saved and loaded as named integers, and automation may insert the right item
 * from the top or sides but can take nothing out.
 */
package com.zenmedex.blockentity;

import com.zenmedex.menu.WaterPurifierMenu;
import com.zenmedex.registry.ModBlockEntities;
import com.zenmedex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class WaterPurifierBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    private static final int SLOT_INPUT = 0; // dirty water item
    private static final int SLOT_FUEL = 1;  // fuel

    /**
     * Face-to-slot maps for automation: the top feeds the input, every side face feeds the fuel,
     * and the bottom exposes nothing.
     */
    private static final int[] SLOTS_UP = new int[]{SLOT_INPUT};
    private static final int[] SLOTS_SIDES = new int[]{SLOT_FUEL};
    private static final int[] SLOTS_DOWN = new int[]{};

    /**
     * Two slots indexed by SLOT_INPUT and SLOT_FUEL; the whole list is replaced when loading.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(2, ItemStack.f_41583_);

    private int burnTime = 0;       // remaining ticks of current fuel
    private int burnDuration = 0;   // total duration of current fuel (for GUI)

    private int progress = 0;
    /**
     * One purification finishes when progress reaches this many burning ticks.
     */
    private int maxProgress = 100;

    private int storedPurifiedWater = 0;
    /**
     * Cap on the counter; canPurify stops work once it is reached.
     */
    private int maxStoredPurifiedWater = 16;

    /**
     * The index order 0 to 5 must match in the getter and setter switches and in whatever reads
     * this data in the menu; unknown indexes read as 0 and are ignored on write.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> burnDuration;
                case 2 -> progress;
                case 3 -> maxProgress;
                case 4 -> storedPurifiedWater;
                case 5 -> maxStoredPurifiedWater;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> burnTime = value;
                case 1 -> burnDuration = value;
                case 2 -> progress = value;
                case 3 -> maxProgress = value;
                case 4 -> storedPurifiedWater = value;
                case 5 -> maxStoredPurifiedWater = value;
            }
        }

        @Override
        public int m_6499_() {
            return 6;
        }
    };

    public WaterPurifierBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WATER_PURIFIER.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, WaterPurifierBlockEntity be) {
        boolean changed = false;

        // reduce fuel timer
        if (be.burnTime > 0) {
            // The timer is decremented before the fuel check, even when nothing can be purified. A
            // burn of 400 therefore advances progress on 400 ticks: the tick that lights it plus
            // the ticks where 399 down to 1 remain. At the default maxProgress of 100 that gives
            // four crafts per fuel item.
            be.burnTime--;
            changed = true;
        }

        if (be.canPurify()) {
            // start burning only if we aren't already burning
            if (be.burnTime <= 0 && be.hasFuel()) {
                // Relights only after the previous burn has fully run out, so at most one fuel
                // item is used per burn.
                be.consumeFuel();
                changed = true;
            }

            if (be.burnTime > 0) {
                be.progress++;
                changed = true;

                // Progress resets before crafting, and craftItem re-checks canPurify, so the craft
                // is skipped if storage filled or the input vanished.
                if (be.progress >= be.maxProgress) {
                    be.progress = 0;
                    be.craftItem(); // convert one dirty water into stored purified water
                    changed = true;
                }
            } else {
                // no burn => reset progress
                if (be.progress != 0) changed = true;
                be.progress = 0;
            }
        } else {
            // Full storage or a wrong input drops any partial progress, so work restarts from
            // zero.
            if (be.progress != 0) changed = true;
            be.progress = 0;
        }

        if (changed) {
            // Marks the block entity changed only on ticks where some state moved, so an idle
            // purifier does not flag itself every tick.
            m_155232_(level, pos, state);
        }
    }

    private boolean hasFuel() {
        return items.get(SLOT_FUEL).m_150930_(Items.f_42414_);
    }

    private void consumeFuel() {
        ItemStack fuel = items.get(SLOT_FUEL);
        // Returns without touching the timers when the slot holds no accepted fuel, so a burn
        // never starts without using an item.
        if (!fuel.m_150930_(Items.f_42414_)) return;

        fuel.m_41774_(1);

        // Each fuel item gives 400 ticks; burnDuration keeps the full length so the screen can
        // show the fraction left.
        burnTime = 400;
        burnDuration = 400;
    }

    private boolean canPurify() {
        // if storage is full, we stop crafting
        if (storedPurifiedWater >= maxStoredPurifiedWater) return false;

        // dirty water input must be your dirty water item
        return items.get(SLOT_INPUT).m_150930_(ModItems.DIRTY_WATER.get());
    }

    private void craftItem() {
        if (!canPurify()) return;

        items.get(SLOT_INPUT).m_41774_(1);

        // store purified water instead of outputting items
        storedPurifiedWater = Math.min(maxStoredPurifiedWater, storedPurifiedWater + 1);
    }

    public int getStoredPurifiedWater() {
        return storedPurifiedWater;
    }

    public int getMaxStoredPurifiedWater() {
        return maxStoredPurifiedWater;
    }

    /**
     * Extracts up to 'amount' purified water and returns how much was actually removed.
     */
    public int extractPurifiedWater(int amount) {
        // With 5 stored, a request for 3 takes 3 and leaves 2, and a request for 8 takes 5 and
        // leaves 0; the block is marked changed only when something was removed.
        int taken = Math.min(amount, storedPurifiedWater);
        storedPurifiedWater -= taken;
        if (taken > 0) m_6596_();
        return taken;
    }

    public ContainerData getDataAccess() {
        return dataAccess;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237113_("Water Purifier");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // Passes the live dataAccess so the menu can sync the timers and the counter to the
        // client.
        return new WaterPurifierMenu(containerId, inventory, this, this.dataAccess);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        // empty if storage is empty AND both item slots are empty
        if (storedPurifiedWater > 0) return false;
        for (ItemStack s : items) {
            if (!s.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(items, slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        ItemStack old = items.get(slot);
        items.set(slot, stack);

        // if the INPUT changed meaningfully, reset progress
        if (slot == SLOT_INPUT && !ItemStack.m_150942_(old, stack)) {
            // Progress resets when the new input stack does not match the old one under
            // ItemStack's comparison, so swapping the input restarts the current cycle.
            progress = 0;
        }

        // Oversized stacks are trimmed to the container's stack limit after being stored; the list
        // holds the same object, so the trim applies there too.
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Usable only while this block entity still occupies its position and the player is within
        // squared distance 64 (8 blocks) of the block's center.
        return ContainerLevelAccess.m_39289_(this.f_58857_, this.f_58858_)
                .m_39299_((level, pos) -> level.m_7702_(pos) == this
                        && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }

    @Override
    public void m_6211_() {
        items.clear();
        // Clearing also wipes the stored water counter, not just the slots.
        storedPurifiedWater = 0;
    }

    // ---------- Automation rules ----------

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Only the dirty-water item fits the input and only the single accepted fuel item fits the
        // fuel slot; any other index refuses.
        return switch (slot) {
            case SLOT_INPUT -> stack.m_150930_(ModItems.DIRTY_WATER.get());
            case SLOT_FUEL -> stack.m_150930_(Items.f_42414_);
            default -> false;
        };
    }

    @Override
    public int[] m_7071_(Direction side) {
        if (side == Direction.DOWN) return SLOTS_DOWN;
        if (side == Direction.UP) return SLOTS_UP;
        return SLOTS_SIDES;
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        // Face-based insertion reuses the per-slot rule, so the face only decides which slot is
        // offered.
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        // nothing can be extracted through automation
        return false;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Slots are written first, then the six fields under namespaced keys that load reads back.
        ContainerHelper.m_18973_(tag, items);

        tag.m_128405_("water_purifier.burn_time", burnTime);
        tag.m_128405_("water_purifier.burn_duration", burnDuration);
        tag.m_128405_("water_purifier.progress", progress);
        tag.m_128405_("water_purifier.max_progress", maxProgress);
        tag.m_128405_("water_purifier.stored_water", storedPurifiedWater);
        tag.m_128405_("water_purifier.max_stored_water", maxStoredPurifiedWater);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh two-slot list is built before reading, so slots absent from the tag stay empty
        // instead of keeping their old contents.
        items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);

        burnTime = tag.m_128451_("water_purifier.burn_time");
        burnDuration = tag.m_128451_("water_purifier.burn_duration");
        progress = tag.m_128451_("water_purifier.progress");
        maxProgress = tag.m_128451_("water_purifier.max_progress");
        storedPurifiedWater = tag.m_128451_("water_purifier.stored_water");
        maxStoredPurifiedWater = tag.m_128451_("water_purifier.max_stored_water");

        // A missing key reads as 0, so a cap of 0 or less falls back to 16.
        if (maxStoredPurifiedWater <= 0) maxStoredPurifiedWater = 16;
    }
}
