/*
 * Attaches one PlayerRadiation to a player and saves it as a compound tag with four integer
 * fields. getCapability returns the same lazily wrapped instance, and only for the radiation
 * capability. deserializeNBT writes the values back through the setters, so stored values are
 * clamped again on load.
 */
package com.zenmedex.radiation;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerRadiationProvider implements ICapabilitySerializable<Tag> {

    public static final ResourceLocation ID =
            new ResourceLocation("zenmedex", "player_radiation");

    private final PlayerRadiation backend = new PlayerRadiation();
    /**
     * Each provider creates one LazyOptional, so every lookup on the player sees the same backend.
     */
    private final LazyOptional<IPlayerRadiation> optional = LazyOptional.of(() -> backend);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty optional, even though the backend exists.
        return cap == ModCapabilities.PLAYER_RADIATION ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public Tag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // These key names must match the ones read in deserializeNBT, or saved state comes back as
        // different fields.
        tag.m_128405_("Radiation", backend.getRadiation());
        tag.m_128405_("LastWarningTier", backend.getLastWarningTier());
        tag.m_128405_("RadawayRemaining", backend.getRadawayRemaining());
        tag.m_128405_("RadXTicks", backend.getRadXTicks());
        return tag;
    }

    @Override
    public void deserializeNBT(Tag nbt) {
        // The cast expects the compound tag that serializeNBT produces.
        CompoundTag tag = (CompoundTag) nbt;
        backend.setRadiation(tag.m_128451_("Radiation"));
        backend.setLastWarningTier(tag.m_128451_("LastWarningTier"));
        backend.setRadawayRemaining(tag.m_128451_("RadawayRemaining"));
        backend.setRadXTicks(tag.m_128451_("RadXTicks"));
    }
}
