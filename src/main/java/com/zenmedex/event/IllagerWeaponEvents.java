/*
 * Gives some illagers a mod melee weapon when they join a server level with an empty main hand. A
 * 22% roll gates the gift. pickWeaponFor then chooses a weighted weapon by illager type. The
 * weapon goes in the main hand with a 10% drop chance.
 */
package com.zenmedex.event;

import com.zenmedex.registry.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class IllagerWeaponEvents {

    // Chance an illager with an empty main hand is given a melee weapon
    private static final float CHANCE = 0.22f;

    // Low chance that the given weapon drops
    private static final float DROP_CHANCE = 0.10f;

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        // The handler runs whenever the illager is added to a level. An illager that is still
        // empty-handed therefore gets a new roll each time it joins.
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof AbstractIllager illager)) return;

        // Only apply if the main hand is empty
        if (!illager.m_21205_().m_41619_()) return;

        RandomSource r = illager.m_217043_();
        // The float roll lies in [0, 1), and values above 0.22 return, so roughly 22% of
        // empty-handed illagers go on.
        if (r.m_188501_() > CHANCE) return;

        ItemStack weapon = pickWeaponFor(illager, r);
        if (weapon.m_41619_()) return;

        illager.m_8061_(EquipmentSlot.MAINHAND, weapon);
        // Only the main-hand drop chance is set, so other slots keep their own chances.
        illager.m_21409_(EquipmentSlot.MAINHAND, DROP_CHANCE);
    }

    /**
     * Rolls 0 to 99 once and maps cumulative ranges to weapons. Pillagers get 40% bat, 35% tire
     * iron and 25% machete. Vindicators get 70% sledgehammer, 20% rebar club and 10% bat. Any
     * other illager gets 60% bat and 40% tire iron. For example, a vindicator rolling 85 falls in
     * 70 to 89 and gets the rebar club.
     */
    private static ItemStack pickWeaponFor(AbstractIllager illager, RandomSource r) {
        // Weighted weapon picks per illager type.
        if (illager instanceof Pillager) {
            int roll = r.m_188503_(100);
            if (roll < 40) return new ItemStack(ModItems.BASEBALL_BAT.get());
            if (roll < 75) return new ItemStack(ModItems.TIRE_IRON.get());
            return new ItemStack(ModItems.CRUDE_MACHETE.get());
        }

        if (illager instanceof Vindicator) {
            int roll = r.m_188503_(100);
            if (roll < 70) return new ItemStack(ModItems.SLEDGEHAMMER.get());
            if (roll < 90) return new ItemStack(ModItems.REBAR_CLUB.get());
            return new ItemStack(ModItems.BASEBALL_BAT.get());
        }

        // Any other illager
        int roll = r.m_188503_(100);
        if (roll < 60) return new ItemStack(ModItems.BASEBALL_BAT.get());
        return new ItemStack(ModItems.TIRE_IRON.get());
    }
}
