// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffects: plain, written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MobEffects {
    /** SPEED */
    public static final MobEffect f_19596_ = plain("speed", MobEffectCategory.BENEFICIAL);
    /** SLOWNESS */
    public static final MobEffect f_19597_ = plain("slowness", MobEffectCategory.HARMFUL);
    /** HASTE */
    public static final MobEffect f_19598_ = plain("haste", MobEffectCategory.BENEFICIAL);
    /** STRENGTH */
    public static final MobEffect f_19600_ = plain("strength", MobEffectCategory.BENEFICIAL);
    /** INSTANT_HEALTH: heals 4 x (amplifier + 1) at once */
    public static final MobEffect f_19601_ = register("instant_health", new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
        // Undead are healed too, where Minecraft harms them, and isDurationEffectTick stays false,
        // so a ticking instance never fires this, unlike Minecraft's.
        @Override public boolean m_8093_() { return true; }
        @Override public void m_6742_(LivingEntity e, int amp) { e.m_5634_(4 << amp); }
    });
    /** NAUSEA */
    public static final MobEffect f_19604_ = plain("nausea", MobEffectCategory.HARMFUL);
    /** RESISTANCE */
    public static final MobEffect f_19606_ = plain("resistance", MobEffectCategory.BENEFICIAL);
    /** WATER_BREATHING */
    public static final MobEffect f_19608_ = plain("water_breathing", MobEffectCategory.BENEFICIAL);
    /** BLINDNESS */
    public static final MobEffect f_19610_ = plain("blindness", MobEffectCategory.HARMFUL);
    /** NIGHT_VISION */
    public static final MobEffect f_19611_ = plain("night_vision", MobEffectCategory.BENEFICIAL);
    /** HUNGER: exhaustion each tick for players */
    public static final MobEffect f_19612_ = register("hunger", new MobEffect(MobEffectCategory.HARMFUL, 0) {
        @Override public boolean m_6584_(int d, int amp) { return true; }
        @Override public void m_6742_(LivingEntity e, int amp) { if (e instanceof Player p) p.m_36324_().m_38703_(0.005F * (amp + 1)); }
    });
    /** POISON: 1 magic damage every 25 ticks (halved per level) while health is above 1 */
    public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0) {
        @Override public boolean m_6584_(int d, int amp) { return d % Math.max(1, 25 >> amp) == 0; }
        @Override public void m_6742_(LivingEntity e, int amp) { if (e.m_21223_() > 1) e.m_6469_(e.m_269291_().m_269425_(), 1); }
    });
    /** SATURATION */
    public static final MobEffect f_19618_ = plain("saturation", MobEffectCategory.BENEFICIAL);
    /** GLOWING */
    public static final MobEffect f_19619_ = plain("glowing", MobEffectCategory.NEUTRAL);

    /**
     * Effects made here have no attribute modifiers or tick action, so speed, slowness, haste and
     * strength change no attributes and saturation feeds nobody, unlike Minecraft.
     */
    private static MobEffect plain(String id, MobEffectCategory c) { return register(id, new MobEffect(c, 0) {}); }

    private static MobEffect register(String id, MobEffect e) {
        BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation(id), e);
        return e;
    }
}
