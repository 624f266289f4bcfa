/*
 * Fragmentation grenade built on the shared grenade base, which handles flight, bouncing, sticking
 * and the fuse. Each constructor runs setup after the base constructor, and m_7881_ names the item
 * the projectile uses.
 */
package com.zenmedex.entity.projectile;

import com.zenmedex.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Fragmentation Grenade: explodes after 5 seconds.
 */
public class FragGrenadeEntity extends GrenadeEntity {
    public FragGrenadeEntity(EntityType<FragGrenadeEntity> type, Level level) {
        super(type, level);
        setup();
    }

    public FragGrenadeEntity(EntityType<FragGrenadeEntity> type, Level level, LivingEntity owner) {
        super(type, level, owner);
        setup();
    }

    /**
     * Runs from both constructors after the base field initializers, so these values are the ones
     * explode uses; they match the base defaults: a 100-count fuse, radius 2.5, TNT interaction
     * and the orange sound with no particles.
     */
    private void setup() {
        this.fuseTicks = 100;
        this.radius = 2.5f;
        this.explosionInteraction = Level.ExplosionInteraction.TNT;
        this.blueExplosion = false;
    }

    @Override
    protected Item m_7881_() {
        return ModItems.FRAGMENTATION_GRENADE.get();
    }
}
