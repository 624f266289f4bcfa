// Stand-in for Minecraft 1.20.1 net.minecraft.sounds.SoundEvent: plain, written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    @Override public String toString() { return location.toString(); }
}
