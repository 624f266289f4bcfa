/*
 * Raider faction subtype that configures BaseRaiderFactionEntity purely through overrides: four
 * skins, a gun-raider chance of 0.25, the melee and gun id lists below, one faction helmet id, and
 * its own goal speeds and ranged radius. createAttributes starts from the base builder and sets
 * 4.0 for one more attribute.
 */
package com.zenmedex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class BRuinEntity extends BaseRaiderFactionEntity {
    /**
     * Each hockey-stick id is listed twice, so the two of them fill four of the five entries and
     * the junk sword fills one.
     */
    private static final String[] MELEE_LOADOUTS = new String[] {
            "zenmedex:hockey_stick",
            "zenmedex:hockey_stick",
            "zenmedex:b_ruins_hockey_stick",
            "zenmedex:b_ruins_hockey_stick",
            "zenmedex:junk_sword"
    };

    /**
     * These ids use the marsfallout namespace, not zenmedex, unlike every other id in this
     * class.
     */
    private static final String[] GUN_LOADOUTS = new String[] {
            "marsfallout:pipe_pistol",
            "marsfallout:pipe_revolver"
    };

    public BRuinEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    @Override
    protected int getSkinCount() {
        return 4;
    }

    @Override
    protected float getGunRaiderChance() {
        return 0.25F;
    }

    @Override
    protected String[] getFactionMeleeLoadouts() {
        return MELEE_LOADOUTS;
    }

    @Override
    protected String[] getFactionGunLoadouts() {
        return GUN_LOADOUTS;
    }

    @Override
    protected String getFactionHelmetId() {
        return "zenmedex:b_ruins_hockey_helmet";
    }

    @Override
    protected double getMeleeAttackGoalSpeed() {
        // Melee goal speed of 1.3 is above the ranged goal's 1.15 below.
        return 1.3D;
    }

    @Override
    protected double getRangedAttackGoalSpeed() {
        return 1.15D;
    }

    @Override
    protected float getRangedAttackRadius() {
        return 13.0F;
    }
}
