package com.zenmedex.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Sodas, juice, liquors and dirty water. Drinking is ThirstDrinkItem's: thirst, radiation and
 * sync, then the bottle and, if given, the bottlecap handed back. FoodThirstTooltipEvents skips
 * this class, so the thirst line is written here.
 */
public class SodaItem extends ThirstDrinkItem {

    public SodaItem(Properties properties, Item bottle, int thirst, int rads) {
        super(properties, thirst, rads, bottle);
    }

    public SodaItem(Properties properties, Item bottle, Item bottlecap, int thirst, int rads) {
        super(properties, thirst, rads, bottle, bottlecap);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Same colours as FoodThirstTooltipEvents: a gain in aqua, a loss in red ("-2 THIRST").
        // The liquors' thirstRestore is negative.
        tooltip.add(thirstRestore > 0
                ? Component.m_237113_("+" + thirstRestore + " THIRST").m_130940_(ChatFormatting.AQUA)
                : Component.m_237113_(thirstRestore + " THIRST").m_130940_(ChatFormatting.RED));
        // Drinks without radiation show no rads line.
        if (radiationAmount > 0) {
            tooltip.add(Component.m_237113_("+" + radiationAmount + " RADS").m_130940_(ChatFormatting.GREEN));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }
}
