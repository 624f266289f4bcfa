/*
 * Fires an instant laser hit: plays a sound at the start point, damages the target, and draws a
 * line of dust particles from the start to a point on the target, ending in a burst there.
 */
package com.zenmedex.util;

import com.zenmedex.registry.ModSounds;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public final class EyebotLaserUtil {
    private EyebotLaserUtil() {}

    public static void fire(ServerLevel level, Vec3 start, LivingEntity target, float damage, SoundSource soundSource, float volume, float pitch) {
        level.m_6263_(null, start.f_82479_, start.f_82480_, start.f_82481_, ModSounds.EYEBOT_LASER.get(), soundSource, volume, pitch);

        // The aim point is the target's position raised by 0.6 times the value of
        // target.m_20206_().
        Vec3 end = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.6D, 0.0D);
        target.m_6469_(level.m_269111_().m_269425_(), damage);

        DustParticleOptions laserRed = new DustParticleOptions(new Vector3f(1.0F, 0.15F, 0.15F), 2.2F);
        Vec3 diff = end.m_82546_(start);
        int steps = 26;
        // i runs from 0 to 26 inclusive, giving 27 points with the first at start and the last at
        // end; the double cast keeps i / steps from being integer division, which would put every
        // point but the last at start.
        for (int i = 0; i <= steps; i++) {
            Vec3 p = start.m_82549_(diff.m_82490_((double) i / steps));
            level.m_8767_(laserRed, p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.01, 0.01, 0.01, 0.0);
        }
        level.m_8767_(laserRed, end.f_82479_, end.f_82480_, end.f_82481_, 20, 0.06, 0.06, 0.06, 0.0);
    }
}
