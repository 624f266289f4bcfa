/*
 * Adds a colored thirst line to item tooltips. The cases are tried in a fixed order and the first
 * match wins. The plain water bottle gets a fixed +8. Soda items get no line here. Any item with a
 * positive amount from getHydrationAmount shows that amount. Only items with no hydration that
 * carry the dehydrating tag get -2. Because each case returns early, an item that both hydrates
 * and carries that tag shows only the positive line.
 */
package com.zenmedex.event;

import com.zenmedex.item.SodaItem;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class FoodThirstTooltipEvents {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // ---- VANILLA WATER BOTTLE ----
        if (stack.m_150930_(Items.f_42589_) && PotionUtils.m_43579_(stack) == Potions.f_43599_) {
            event.getToolTip().add(
                    Component.m_237113_("+8 THIRST")
                            .m_130940_(ChatFormatting.AQUA)
            );
            return; // stop further checks
        }

        // ---- SODA CANS ----
        if (stack.m_41720_() instanceof SodaItem) return;

        // ---- NORMAL HYDRATION ITEMS ----
        int hydration = getHydrationAmount(stack);
        // Zero means the item is not in the table. For example, corn soup yields 5 and shows "+5
        // THIRST".
        if (hydration > 0) {
            event.getToolTip().add(
                    Component.m_237113_("+" + hydration + " THIRST")
                            .m_130940_(ChatFormatting.AQUA)
            );
            return;
        }

        // ---- DEHYDRATING CONSUMABLES ----
        if (stack.m_204117_(ModTags.Items.DEHYDRATING_CONSUMABLES)) {
            event.getToolTip().add(
                    Component.m_237113_("-2 THIRST")
                            .m_130940_(ChatFormatting.RED)
            );
        }
    }

    /**
     * Finds the thirst gain through a chain of exact item comparisons, where the first match wins.
     * Any item not listed gets 0, and the caller reads 0 as "not a hydrating item".
     */
    private static int getHydrationAmount(ItemStack stack) {
        // VANILLA
        if (stack.m_150930_(Items.f_42410_)) return 2;
        if (stack.m_150930_(Items.f_42436_)) return 4;
        if (stack.m_150930_(Items.f_42437_)) return 6;
        if (stack.m_150930_(Items.f_42575_)) return 2;
        if (stack.m_150930_(Items.f_42734_)) return 5;
        if (stack.m_150930_(Items.f_42400_)) return 5;
        if (stack.m_150930_(Items.f_42699_)) return 6;
        if (stack.m_150930_(Items.f_42718_)) return 5;

        // MARS FALLOUT MOBS MOD
        if (stack.m_150930_(ModItems.MUTFRUIT.get())) return 2;
        if (stack.m_150930_(ModItems.TATO.get())) return 2;
        if (stack.m_150930_(ModItems.CORN_SOUP.get())) return 5;
        if (stack.m_150930_(ModItems.SWEET_TATO_STEW.get())) return 6;
        if (stack.m_150930_(ModItems.DANDY_BOY_APPLES.get())) return 2;

        return 0;
    }
}
