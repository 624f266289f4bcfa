// Stand-in for Minecraft 1.20.1 net.minecraft.sounds.SoundEvents: plain, written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Vanilla sounds the mod plays, each named by its field (only recorded, never heard). */
public final class SoundEvents {
    /** armour equip sound (EyebotArmorMaterial) */
    public static final SoundEvent f_11677_ = of("f_11677_");
    /** armour equip sound (ModArmorMaterials) */
    public static final SoundEvent f_11678_ = of("f_11678_");
    /** lock placed (LockItem) */
    public static final SoundEvent f_11745_ = of("f_11745_");
    /** bottle filled (BottleFillEvents, RainwaterCollectorBlock) */
    public static final SoundEvent f_11770_ = of("f_11770_");
    /** stimpak used (StimpakItem) */
    public static final SoundEvent f_11911_ = of("f_11911_");
    /** glass broken (GlassBreakEvents) */
    public static final SoundEvent f_11983_ = of("f_11983_");
    /** locked click (LockInteractEvents, LockpickScreen) */
    public static final SoundEvent f_12011_ = of("f_12011_");
    /** unlocked (LockpickActionC2SPacket) */
    public static final SoundEvent f_12012_ = of("f_12012_");
    /** bobby pin broke (LockpickActionC2SPacket) */
    public static final SoundEvent f_12018_ = of("f_12018_");
    /** pin moved (LockpickScreen) */
    public static final SoundEvent f_12524_ = of("f_12524_");

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
