/*
 * Handles right-clicks with an item when the hit result from the player lands on a block whose
 * fluid state carries FluidTags.f_13131_ and passes m_76170_. An empty canteen is set to four
 * dirty-water uses through CanteenItem, and one item tagged EMPTY_BOTTLES is swapped for a
 * DIRTY_WATER item. Item changes, sound and stat happen only when level.f_46443_ is false. The
 * event is cancelled on both sides, so no other right-click behaviour for the held item follows.
 */
package com.zenmedex.event;

import com.zenmedex.item.CanteenItem;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class BottleFillEvents {

    /**
     * The handler returns without touching the event when the hit is not a matching fluid block,
     * when a held canteen still has contents, or when the item is neither a canteen nor tagged
     * EMPTY_BOTTLES; in those cases the item's normal use goes ahead.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Level level = event.getLevel();
        ItemStack heldStack = event.getItemStack();

        // --- ANYTHING TO DIRTY WATER ---
        HitResult hitResult = event.getEntity().m_19907_(5.0D, 0.0F, true);
        // Hits on entities and misses are other HitResult types, so they fall through with the
        // event left alone.
        if (hitResult instanceof BlockHitResult blockHit) {
            BlockPos pos = blockHit.m_82425_();
            FluidState fluidState = level.m_6425_(pos);

            // The fluid is read at the hit block itself, and both the tag check and m_76170_ must
            // pass.
            if (fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76170_()) {
                
                // --- CANTEEN REFILL: right-click a water source ---
                if (heldStack.m_150930_(ModItems.CANTEEN.get())) {
                    // Allow refill only if the canteen is empty
                    if (!CanteenItem.isEmpty(heldStack)) {
                        return; // not empty, do nothing
                    }
                    // The cancellation below runs whatever f_46443_ is, so both sides report the
                    // same outcome while only one side changes the stack.
                    if (!level.f_46443_) {
                        // Fill with 4 uses of dirty water
                        CanteenItem.setDirty(heldStack, 4);
                        level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        event.getEntity().m_36246_(Stats.f_12982_.m_12902_(heldStack.m_41720_()));
                    }
                    // The result is built from the same f_46443_ flag, and cancelling stops the
                    // canteen's own use logic from also running on this click.
                    event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
                    event.setCanceled(true);
                    return;
                }

                // --- EMPTY BOTTLE FILL ---
                if (!heldStack.m_204117_(ModTags.Items.EMPTY_BOTTLES)) {
                    // Untagged items return before cancellation, so they keep their default
                    // right-click behaviour.
                    return;
                }

                if (!level.f_46443_) {
                    // Exactly one dirty water item is made per click, however many bottles the
                    // stack holds.
                    ItemStack dirty = new ItemStack(ModItems.DIRTY_WATER.get());
                    // Remember the bottle item before the stack may become empty
                    Item usedItem = heldStack.m_41720_();

                    // Only one bottle is used; holding 3 leaves 2 in hand, and the dirty water
                    // then goes to the inventory instead.
                    heldStack.m_41774_(1);

                    // If that was the last bottle, the dirty water takes its place in the same
                    // hand. Otherwise it goes into the inventory, and if m_36054_ reports failure
                    // it is handed to m_36176_.
                    if (heldStack.m_41619_()) {
                        event.getEntity().m_21008_(event.getHand(), dirty);
                    } else if (!event.getEntity().m_150109_().m_36054_(dirty)) {
                        event.getEntity().m_36176_(dirty, false);
                    }

                    level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    event.getEntity().m_36246_(Stats.f_12982_.m_12902_(usedItem));
                }
                // This mirrors the canteen branch: the result comes from f_46443_, and the event
                // is cancelled whether or not the stack changed.
                event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
                event.setCanceled(true);
            }
        }
    }
}
