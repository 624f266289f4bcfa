// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.BlockSetType: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

// A wood or metal set: whether its doors open by hand, and their sounds.
public record BlockSetType(boolean canOpenByHand, SoundEvent doorOpen, SoundEvent doorClose) {
    /** OAK */
    public static final BlockSetType f_271198_ = new BlockSetType(true, sound("open"), sound("close"));

    private static SoundEvent sound(String s) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.wooden_door." + s));
    }
}
