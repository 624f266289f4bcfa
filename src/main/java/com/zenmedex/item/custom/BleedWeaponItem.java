/*
 * A sword whose hits can apply the mod's BLEEDING effect. On each hit, when the target's level
 * reports f_46443_ as false, the attacker's m_188501_ roll is compared with the configured chance.
 * On success the effect is added with the configured duration and amplifier, and a ServerPlayer
 * target is sent a dark-red notice. The same configured values also add two tooltip lines below
 * the normal sword tooltip.
 */
package com.zenmedex.item.custom;

import com.zenmedex.registry.ModEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BleedWeaponItem extends SwordItem {

    /**
     * Compared with the roll using strict less-than. The tooltip treats it as a fraction and
     * rounds it times 100, so 0.25 reads as 25%.
     */
    private final float bleedChance;
    /**
     * Given unchanged to the effect instance and shown in the tooltip divided by 20.0, so 100
     * reads as 5.0s.
     */
    private final int bleedDuration;
    private final int bleedAmplifier;

    public BleedWeaponItem(Tier tier, int attackDamage, float attackSpeed, Properties properties, float bleedChance, int bleedDuration, int bleedAmplifier) {
        super(tier, attackDamage, attackSpeed, properties);
        this.bleedChance = bleedChance;
        this.bleedDuration = bleedDuration;
        this.bleedAmplifier = bleedAmplifier;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The roll and the effect are skipped entirely when f_46443_ is set, but the super call
        // below runs either way.
        if (!target.m_9236_().f_46443_) {
            // Blutung mit der gegebenen Chance auslösen
            if (attacker.m_217043_().m_188501_() < this.bleedChance) {
                target.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), this.bleedDuration, this.bleedAmplifier));
                // Only ServerPlayer targets get the message; other living targets just receive the
                // effect.
                if (target instanceof ServerPlayer) {
                    ((ServerPlayer) target).m_5661_(Component.m_237113_("You are bleeding!").m_130940_(ChatFormatting.DARK_RED), true);
                }
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        int percent = Math.round(this.bleedChance * 100);
        double seconds = this.bleedDuration / 20.0;

        Component bleedDesc = Component.m_237113_("Bleeding Chance: " + percent + "%").m_130940_(ChatFormatting.DARK_RED);
        Component bleedTime = Component.m_237113_("Bleed Duration: " + seconds + "s").m_130940_(ChatFormatting.RED);

        tooltip.add(bleedDesc);
        tooltip.add(bleedTime);
    }
}
