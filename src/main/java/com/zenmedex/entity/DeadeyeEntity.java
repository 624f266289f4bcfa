package com.zenmedex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Faction raider type of forests and mountains: mostly riflemen who back away from a close
 * target. Styled only through its skins, so it wears no faction helmet.
 */
public class DeadeyeEntity extends BaseRaiderFactionEntity {

    private static final String[] MELEE_LOADOUTS = {
            "zenmedex:combat_knife",
            "zenmedex:machete",
            "zenmedex:crude_machete",
            "zenmedex:pole_hook"
    };

    /**
     * Every rifle and pistol here has damage, sound and ammo entries in the base class.
     */
    private static final String[] GUN_LOADOUTS = {
            "marsfallout:pipe_rifle",
            "marsfallout:pipe_bolt_action_rifle",
            "marsfallout:pipe_bolt_action_pistol",
            "marsfallout:n99_10mm_pistol"
    };

    public DeadeyeEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createBaseAttributes();
    }

    @Override
    protected int getSkinCount() { return 4; }

    @Override
    protected float getGunRaiderChance() { return 0.6f; }

    @Override
    protected String[] getFactionMeleeLoadouts() { return MELEE_LOADOUTS; }

    @Override
    protected String[] getFactionGunLoadouts() { return GUN_LOADOUTS; }

    @Override
    protected String getFactionHelmetId() {
        // Deadeyes have no faction helmet.
        return null;
    }

    /**
     * The only faction that kites: a gun deadeye within 5 blocks of its target backs away.
     */
    @Override
    protected double getRetreatDistance() {
        return 5.0D;
    }
}
