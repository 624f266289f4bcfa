/*
 * Thrown explosive base: it bounces off blocks a limited number of times, pins itself in place,
 * and when its fuse runs out it explodes and discards itself. Subclasses set the fuse, radius,
 * interaction and blue flag in their constructors and supply the item through m_7881_. If
 * setThrowPower is called, the power sets the bounce budget and also scales how much speed each
 * bounce keeps and how slow a bounce must be to stick. The stuck flag, set only by stickAt, makes
 * m_8119_ hold the grenade still and makes later block hits do nothing.
 */
package com.zenmedex.entity.projectile;

import com.zenmedex.registry.ModSounds;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Base thrown explosive (grenade). Bounces up to 3 times, sticks, and explodes after a fuse.
 */
public abstract class GrenadeEntity extends ThrowableItemProjectile {

    /**
     * Counted down by one on each m_8119_ call while f_46443_ is false, so 100 means 100 such
     * calls before explode runs.
     */
    protected int fuseTicks = 100; // 5 seconds
    protected float radius = 2.5F;
    protected Level.ExplosionInteraction explosionInteraction = Level.ExplosionInteraction.TNT;
    protected boolean blueExplosion = false;
    
    // Throw charge, clamped to [0.1..1.0].
    protected float throwPower = 1.0F;

    /**
     * Set throw power and tune how bouncy the grenade is.
     * Full throw power gets extra bounces; weak throws stick sooner.
     */
    public void setThrowPower(float power) {
        // Clamps out-of-range input, so 0.0 becomes 0.1 and 1.5 becomes 1.0.
        if (power < 0.1F) power = 0.1F;
        if (power > 1.0F) power = 1.0F;
        this.throwPower = power;
        // Only power of 0.85 or more earns a third bounce: 0.9 gives 3 and 0.5 gives 2.
        this.bouncesLeft = power >= 0.85F ? 3 : 2;
    }

    protected boolean stuck = false;
    /**
     * Used as is when setThrowPower is never called.
     */
    protected int bouncesLeft = 2;

    public GrenadeEntity(EntityType<? extends GrenadeEntity> type, Level level) {
        super(type, level);
    }

    public GrenadeEntity(EntityType<? extends GrenadeEntity> type, Level level, LivingEntity owner) {
        super(type, owner, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Zeroing the velocity after the super call on every pass keeps a stuck grenade from
        // building up movement again.
        if (stuck) {
            this.m_20334_(0, 0, 0);
        }
        if (!this.m_9236_().f_46443_) {
            fuseTicks--;
            // explode runs before m_146870_ so that it still reads this entity's position and
            // level.
            if (fuseTicks <= 0) {
                explode();
                this.m_146870_();
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        // Once stuck, further block hits change nothing.
        if (!this.m_9236_().f_46443_ && !stuck) {
            if (bouncesLeft > 0) {
                bouncesLeft--;
                Vec3 v = this.m_20184_();
                // Power 1.0 keeps 0.8 of the speed with a 0.45 vertical boost, while power 0.1
                // keeps 0.485 with a boost of 0.135.
                double retain = 0.45 + (0.35 * throwPower);
                double vertBoost = 0.10 + (0.35 * throwPower);
                // The axis of the hit face picks the component to reverse. Side faces mirror x or
                // z and damp the vertical by a further 0.9. Floor and ceiling faces reverse the
                // vertical and add the boost, so a floor bounce always gains some lift.
                switch (hit.m_82434_().m_122434_()) {
                    case X -> this.m_20334_(-v.f_82479_ * retain, v.f_82480_ * (retain * 0.9), v.f_82481_ * retain);
                    case Z -> this.m_20334_(v.f_82479_ * retain, v.f_82480_ * (retain * 0.9), -v.f_82481_ * retain);
                    case Y -> {
                        double newY = (-v.f_82480_ * retain) + vertBoost;
                        this.m_20334_(v.f_82479_ * retain, newY, v.f_82481_ * retain);
                    }
                }

                // The sticking threshold grows for weak throws: 0.012 at power 1.0 and 0.03 at
                // power 0.1. A bounce whose m_82556_ falls below it sticks at once.
                if (this.m_20184_().m_82556_() < (0.012 + (0.020 * (1.0 - throwPower)))) {
                    stickAt(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
                }
            } else {
                // With no bounces left, the next block hit pins the grenade where it struck.
                stickAt(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (!this.m_9236_().f_46443_) {
            // An entity hit deals no damage here; the grenade just pins itself at the hit point
            // and waits for its fuse.
            stickAt(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
        }
    }

    protected void stickAt(double x, double y, double z) {
        // Keeps the first stick position if stickAt is reached again.
        if (stuck) return;
        stuck = true;
        this.m_6034_(x, y + 0.01, z);
        this.m_20334_(0, 0, 0);
        this.m_20242_(true);
        this.f_19812_ = false;
    }

    protected void explode() {
        Level lvl = this.m_9236_();
        if (lvl.f_46443_) return;

        // blueExplosion picks between the Nuka and fragmentation sounds.
        lvl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                blueExplosion ? ModSounds.EXPLOSION_NUKA.get() : ModSounds.EXPLOSION_FRAG.get(),
                SoundSource.PLAYERS, 1.0F, 1.0F);

        // Radius and interaction come from the subclass setup, so Nuka's blast is twice the
        // fragmentation one.
        lvl.m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), radius, false, explosionInteraction);

        // Only blue explosions on a ServerLevel add particles: 520 dust particles in the vector's
        // colour and 140 of a second type, both 0.25 above the grenade.
        if (blueExplosion && lvl instanceof ServerLevel sl) {
            sl.m_8767_(new DustParticleOptions(new Vector3f(0.15f, 0.65f, 1.0f), 3.6f), this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_(), 520, 1.6, 1.0, 1.6, 0.35);
            sl.m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_(), 140, 1.0, 0.8, 1.0, 0.25);
        }
    }

    @Override
    protected abstract Item m_7881_();

}
