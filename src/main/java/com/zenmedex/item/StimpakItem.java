package com.zenmedex.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Item de healing (Stimpak) pour ZenmeDex.
 *
 * Fonctions :
 *  - Permet au joueur de se soigner de 4 cœurs (8 points de santé).
 *  - Le joueur doit patienter 40 ticks pour un nouveau Stimpak.
 *  - Animation de consommation : BOW.
 *  - Un son est joué à la consommation.
 */
public class StimpakItem extends Item {

    public StimpakItem(Properties properties) {
        super(properties);
    }

    public int m_8105_(ItemStack stack) {
        return 16;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When the first value is at or above the second, use never starts and the stack is
        // untouched.
        if (player.m_21223_() >= player.m_21233_()) {
            return InteractionResultHolder.m_19100_(stack);
        } else {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Healing, cooldown, sound and consumption happen only for players and only when f_46443_
        // is false.
        if (livingEntity instanceof Player player && !level.f_46443_) {
            player.m_5634_(8.0F); // Heal 4 hearts (8 health)

            // Set a 40-tick cooldown for the item
            player.m_36335_().m_41524_(this, 40);

            // Play the use sound
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11911_, SoundSource.PLAYERS, 1.0F, 1.0F);

            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        // The same stack is returned, shrunk by one outside creative mode.
        return stack;
    }
}
