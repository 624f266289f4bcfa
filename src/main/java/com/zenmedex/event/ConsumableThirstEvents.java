package com.zenmedex.event;

import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModTags;
import com.zenmedex.thirst.ThirstData;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles thirst mechanics from consuming food and drink items.
 * <ul>
 *   <li>Water bottles add +8 thirst</li>
 *   <li>Items in {@link ModTags.Items#HYDRATING_CONSUMABLES} add thirst based on
 *       {@link #getHydrationAmount(ItemStack)}</li>
 *   <li>Items in {@link ModTags.Items#DEHYDRATING_CONSUMABLES} deduct from thirst</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "zenmedex")
public class ConsumableThirstEvents {

    /**
     * Runs once a use finishes. Non-players and the f_46443_ side are skipped, so each drink
     * changes thirst only once.
     */
    @SubscribeEvent
    public static void onItemConsumed(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        ItemStack stack = event.getItem();

        // Water bottles provide +8 thirst
        if (stack.m_150930_(Items.f_42589_) && PotionUtils.m_43579_(stack) == Potions.f_43599_) {
            ThirstData.addThirst(player, 8);
            // Returning here means a water bottle never also gets a tag-based amount, even if
            // tagged.
            return;
        }
        // Hydrating items not listed in getHydrationAmount add 0.
        if (stack.m_204117_(ModTags.Items.HYDRATING_CONSUMABLES)) {
            ThirstData.addThirst(player, getHydrationAmount(stack));
        }
        // This check is not else-if, so an item in both tags gets both changes. An item worth 5
        // would net +3.
        if (stack.m_204117_(ModTags.Items.DEHYDRATING_CONSUMABLES)) {
            // Every dehydrating item costs a flat 2, whatever the item.
            ThirstData.addThirst(player, -2);
        }
    }

    /**
     * Returns the thirst points restored by a consumable item.
     */
    private static int getHydrationAmount(ItemStack stack) {
        // Vanilla Minecraft
        if (stack.m_150930_(Items.f_42410_)) return 2;
        if (stack.m_150930_(Items.f_42436_)) return 4;
        if (stack.m_150930_(Items.f_42437_)) return 6;
        if (stack.m_150930_(Items.f_42575_)) return 2;
        if (stack.m_150930_(Items.f_42734_)) return 5;
        if (stack.m_150930_(Items.f_42400_)) return 5;
        if (stack.m_150930_(Items.f_42699_)) return 6;
        if (stack.m_150930_(Items.f_42718_)) return 5;

        // Fallout Foods & Crops
        if (stack.m_150930_(ModItems.MUTFRUIT.get())) return 2;
        if (stack.m_150930_(ModItems.TATO.get())) return 2;
        if (stack.m_150930_(ModItems.CORN_SOUP.get())) return 5;
        if (stack.m_150930_(ModItems.SWEET_TATO_STEW.get())) return 6;
        if (stack.m_150930_(ModItems.DANDY_BOY_APPLES.get())) return 2;

        // Anything not matched above restores nothing.
        return 0;
    }
}
