/*
 * Nuka grenade built on the shared grenade base. Each constructor runs setup after the base
 * constructor to widen the blast and turn on the blue explosion, and m_7881_ names the item.
 */
package com.zenmedex.entity.projectile;

import com.zenmedex.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Nuka Grenade: blue explosion, explodes after 5 seconds.
 */
public class NukaGrenadeEntity extends GrenadeEntity {
    public NukaGrenadeEntity(EntityType<NukaGrenadeEntity> type, Level level) {
        super(type, level);
        setup();
    }

    public NukaGrenadeEntity(EntityType<NukaGrenadeEntity> type, Level level, LivingEntity owner) {
        super(type, level, owner);
        setup();
    }

    private void setup() {
        this.fuseTicks = 100;
        // Twice the fragmentation grenade's 2.5, and passed directly as the explosion radius in
        // explode.
        this.radius = 5.0f;
        this.explosionInteraction = Level.ExplosionInteraction.TNT;
        // Makes explode play the Nuka sound and emit the dust and extra particle bursts.
        this.blueExplosion = true;
    }

    @Override
    protected Item m_7881_() {
        return ModItems.NUKA_GRENADE.get();
    }
}
