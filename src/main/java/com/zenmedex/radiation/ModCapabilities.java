/*
 * Holds the Forge capability handle that the rest of the code uses to look up a player's radiation
 * state by its interface type.
 */
package com.zenmedex.radiation;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ModCapabilities {

    public static final Capability<IPlayerRadiation> PLAYER_RADIATION =
            CapabilityManager.get(new CapabilityToken<>() {});
}
