/*
 * Supplies the raider faction's values to BaseRaiderFactionEntity through overrides: six skins, a
 * 0.40 gun chance, a melee list and a gun list of item ids, and no helmet. Its attributes come
 * straight from createBaseAttributes.
 */
package com.zenmedex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class RaiderEntity extends BaseRaiderFactionEntity {

    /**
     * Twelve melee item ids, all in the zenmedex namespace; every call returns this same array,
     * not a copy.
     */
    private static final String[] MELEE_LOADOUTS = {
            "zenmedex:baseball_bat",
            "zenmedex:tire_iron",
            "zenmedex:sledgehammer",
            "zenmedex:combat_knife",
            "zenmedex:crude_machete",
            "zenmedex:bladed_tire_iron",
            "zenmedex:spiked_baseball_bat",
            "zenmedex:barbed_baseball_bat",
            "zenmedex:hockey_stick",
            "zenmedex:sickle",
            "zenmedex:pitchfork",
            "zenmedex:pool_cue"
    };

    /**
     * Six gun item ids from a second namespace, handed out the same way as the melee list.
     */
    private static final String[] GUN_LOADOUTS = {
            "marsfallout:pipe_pistol",
            "marsfallout:pipe_revolver",
            "marsfallout:pipe_rifle",
            "marsfallout:n99_10mm_pistol",
            "marsfallout:pipe_bolt_action_pistol",
            "marsfallout:pipe_bolt_action_rifle"
    };

    public RaiderEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createBaseAttributes();
    }

    @Override
    protected int getSkinCount() { return 6; }

    @Override
    protected float getGunRaiderChance() { return 0.40f; }

    @Override
    protected String[] getFactionMeleeLoadouts() { return MELEE_LOADOUTS; }

    @Override
    protected String[] getFactionGunLoadouts() { return GUN_LOADOUTS; }

    @Override
    protected String getFactionHelmetId() {
        // Raiders have no faction helmet.
        return null;
    }
}
