/*
 * A sword whose hits can apply the mod's CRIPPLING effect to the target. It works the same way as
 * the bleeding weapon: a roll from the attacker's random source is compared with the stored
 * chance, and only while the target's level reports f_46443_ as false. A successful roll adds the
 * effect with the stored duration and amplifier and sends a gray notice to a ServerPlayer target.
 * Two extra tooltip lines show the chance as a percent and the duration in seconds.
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

public class CripplingWeaponItem extends SwordItem {

    /**
     * A fraction for the tooltip's purposes: 0.1 becomes Math.round(10.0) = 10%.
     */
    private final float crippleChance;
    /**
     * Used as the effect duration as-is; the tooltip divides by 20.0, so 60 shows as 3.0s.
     */
    private final int crippleDuration;
    private final int crippleAmplifier;

    public CripplingWeaponItem(Tier tier, int attackDamage, float attackSpeed, Properties properties, float crippleChance, int crippleDuration, int crippleAmplifier) {
        super(tier, attackDamage, attackSpeed, properties);

        this.crippleChance = crippleChance;
        this.crippleDuration = crippleDuration;
        this.crippleAmplifier = crippleAmplifier;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.m_9236_().f_46443_) {
            // Crippling mit der gegebenen Chance auslösen
            if (attacker.m_217043_().m_188501_() < this.crippleChance) {
                target.m_7292_(new MobEffectInstance(ModEffects.CRIPPLING.get(), this.crippleDuration, this.crippleAmplifier));
                if (target instanceof ServerPlayer) {
                    ((ServerPlayer) target).m_5661_(Component.m_237113_("Your limb has been crippled!").m_130940_(ChatFormatting.GRAY), true);
                }
            }
        }
        // Delegating keeps the base sword hit behaviour whether or not the effect was applied.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        int percent = Math.round(this.crippleChance * 100);
        double seconds = this.crippleDuration / 20.0;

        // Shown after whatever the super call already added to the tooltip list.
        Component crippleDesc = Component.m_237113_("Crippling Chance: " + percent + "%").m_130940_(ChatFormatting.GRAY);
        Component crippleTime = Component.m_237113_("Cripple Duration: " + seconds + "s").m_130940_(ChatFormatting.DARK_GRAY);

        tooltip.add(crippleDesc);
        tooltip.add(crippleTime);
    }
}
