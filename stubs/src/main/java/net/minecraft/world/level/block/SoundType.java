// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.SoundType: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType("wood");
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType("gravel");
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone");
    /** METAL */
    public static final SoundType f_56743_ = new SoundType("metal");
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType("glass");
    /** WOOL */
    public static final SoundType f_56745_ = new SoundType("wool");
    /** SAND */
    public static final SoundType f_56746_ = new SoundType("sand");
    /** SLIME_BLOCK */
    public static final SoundType f_56750_ = new SoundType("slime_block");
    /** CHAIN */
    public static final SoundType f_56728_ = new SoundType("chain");
    /** DEEPSLATE */
    public static final SoundType f_154677_ = new SoundType("deepslate");

    private final SoundEvent place;

    /**
     * Only a place sound is built, from the name; the public constructor takes volume, pitch and
     * five sound events, including break, step, hit and fall.
     */
    public SoundType(String name) {
        place = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + ".place"));
    }

    /** getVolume */
    public float m_56773_() { return 1.0F; }

    /** getPitch */
    public float m_56774_() { return 1.0F; }

    /** getPlaceSound */
    public SoundEvent m_56777_() { return place; }
}
