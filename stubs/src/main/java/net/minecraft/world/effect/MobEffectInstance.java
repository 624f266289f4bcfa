// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffectInstance: plain, written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance o) { this(o.effect, o.duration, o.amplifier, o.ambient, o.visible, o.showIcon); }

    /** getEffect */
    public MobEffect m_19544_() { return effect; }
    /** getDuration */
    public int m_19557_() { return duration; }
    /** getAmplifier */
    public int m_19564_() { return amplifier; }

    /** tick: apply when the effect says so, then count down; false once it has run out */
    public boolean m_19552_(LivingEntity entity) {
        // A duration of -1 ends at once here, where Minecraft treats it as infinite and keeps
        // ticking.
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
