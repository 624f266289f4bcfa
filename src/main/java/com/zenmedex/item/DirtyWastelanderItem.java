/*
 * Drinkable item that, on the server, grants four timed effects, lowers thirst by one and gives
 * the player an empty liquor bottle. Use animation and duration make it a 32-tick drink, and the
 * tooltip lists the same effects as fixed text.
 */
package com.zenmedex.item;

import com.zenmedex.registry.ModItems;
import com.zenmedex.thirst.ThirstData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DirtyWastelanderItem extends Item {
    public DirtyWastelanderItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Whatever the base call returns is passed back unchanged; this class only adds side
        // effects.
        ItemStack result = super.m_5922_(stack, level, livingEntity);

        if (!level.f_46443_) {
            // Durations are in ticks: 6000 at amplifier 1, then 100, 3600 (1800*2) and 600 (300*2)
            // at amplifier 0. At 20 ticks a second these are the 5:00, 0:05, 3:00 and 0:30 shown
            // in the tooltip.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 1));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1800 * 2, 0));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300 * 2, 0));

            if (livingEntity instanceof Player player) {
                // The amount is negative, so drinking this lowers thirst by one.
                ThirstData.addThirst(player, -1);

                // Dirty wastelander bottle becomes an empty liquor bottle
                ItemStack emptyBottle = new ItemStack(ModItems.LIQUOR_BOTTLE.get());
                // The bottle goes into the inventory if it fits; otherwise it is dropped at the
                // player.
                if (!player.m_150109_().m_36054_(emptyBottle)) {
                    player.m_36176_(emptyBottle, false);
                }
            }
        }

        return result;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }


    @Override
    public int m_8105_(ItemStack stack) { return 32; }

    /**
     * The tooltip is fixed text written by hand, so any change to an effect call above must be
     * mirrored here.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Thirst
        tooltip.add(Component.m_237113_("-1 THIRST").m_130940_(ChatFormatting.RED));

        // Strength II (5:00 = 6000 ticks)
        tooltip.add(Component.m_237113_("Strength II (5:00)").m_130940_(ChatFormatting.BLUE));

        // Nausea (0:05 = 100 ticks)
        tooltip.add(Component.m_237113_("Nausea (0:05)").m_130940_(ChatFormatting.DARK_GREEN));

        // Haste I (3:00 = 3600 ticks)
        tooltip.add(Component.m_237113_("Haste I (3:00)").m_130940_(ChatFormatting.YELLOW));

        // Slowness I (0:30 = 600 ticks)
        tooltip.add(Component.m_237113_("Slowness I (0:30)").m_130940_(ChatFormatting.GRAY));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
