/*
 * Configures one raider faction: four skins, a fixed head item, weighted melee loadouts, two guns
 * for its uncommon gun raiders, f_22284_ raised to 4.0, and faster approach speeds than the base,
 * with kiting left off.
 */
package com.zenmedex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Faction raider type.
 * Uses the shared raider-faction base and only overrides faction-specific content.
 */
public class BlightKnightEntity extends BaseRaiderFactionEntity {

    /**
     * Duplicate entries weight the pick: each hockey stick has 2 chances in 5 and the spear 1 in
     * 5.
     */
    private static final String[] MELEE_LOADOUTS = new String[]{
            "zenmedex:hockey_stick",
            "zenmedex:hockey_stick",
            "zenmedex:blight_knights_hockey_stick",
            "zenmedex:blight_knights_hockey_stick",
            "zenmedex:junk_spear"
    };

    /**
     * Both ids have entries in every per-gun table of the base class, so either one can fire, play
     * a sound and drop ammo.
     */
    private static final String[] GUN_LOADOUTS = new String[]{
            "marsfallout:pipe_pistol",
            "marsfallout:pipe_revolver"
    };

    public BlightKnightEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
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
        // Keep gun raiders uncommon; melee remains the main behavior.
        return 0.2F;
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
        return "zenmedex:blight_knights_hockey_helmet";
    }

    @Override
    protected double getMeleeAttackGoalSpeed() {
        return 1.35D;
    }

    @Override
    protected double getRangedAttackGoalSpeed() {
        return 1.2D;
    }

    /**
     * Passed to the ranged goal in place of the base value of 18.
     */
    @Override
    protected float getRangedAttackRadius() {
        return 12.0F;
    }
}
