/*
 * Drinks that restore thirst, may add radiation and hand back up to two items. After the parent
 * item's finish-using step, the server adds thirstRestore through ThirstData. It adds radiation
 * only when radiationAmount is positive and then syncs the player's radiation state. Finally it
 * gives back returnItem and extraReturnItem, each placed in the inventory or dropped when it does
 * not fit. The stack returned is the parent's result, kept apart from the returned items.
 */
package com.zenmedex.item;

import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;
import com.zenmedex.thirst.ThirstData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ThirstDrinkItem extends Item {

    protected final int thirstRestore;
    protected final int radiationAmount;
    private final Item returnItem;      // item given back after drinking
    private final Item extraReturnItem; // optional second item given back

    /**
     * Leaves extraReturnItem null, so at most returnItem comes back.
     */
    public ThirstDrinkItem(Properties properties, int thirstRestore, int radiationAmount, Item returnItem) {
        this(properties, thirstRestore, radiationAmount, returnItem, null);
    }

    public ThirstDrinkItem(Properties properties, int thirstRestore, int radiationAmount, Item returnItem, Item extraReturnItem) {
        super(properties);
        this.thirstRestore = thirstRestore;
        this.radiationAmount = radiationAmount;
        this.returnItem = returnItem;
        this.extraReturnItem = extraReturnItem;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);

        if (!level.f_46443_ && entity instanceof Player player) {
            ThirstData.addThirst(player, thirstRestore);

            if (radiationAmount > 0) {
                player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(rad -> {
                    rad.addRadiation(radiationAmount);
                });
                // The sync sits outside ifPresent, so it is sent whenever radiationAmount is
                // positive, even if the capability is absent.
                if (player instanceof ServerPlayer sp) {
                    RadiationHandler.ForgeBusEvents.syncToClient(sp);
                }
            }

            // Return item (nothing if null)
            giveReturn(player, returnItem);

            // Extra return item, if any
            if (extraReturnItem != null) {
                giveReturn(player, extraReturnItem);
            }
        }

        return result;
    }

    private void giveReturn(Player player, Item item) {
        // A null item means nothing is given back; this is how a drink with no return item is
        // handled.
        if (item == null) return;
        ItemStack out = new ItemStack(item);
        if (!player.m_150109_().m_36054_(out)) {
            player.m_36176_(out, false);
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
