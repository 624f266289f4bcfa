/*
 * Registers ground spawn placement rules for six of the mod's creatures when
 * SpawnPlacementRegisterEvent fires. Every registration uses ON_GROUND and the
 * MOTION_BLOCKING_NO_LEAVES heightmap, and leaves the final decision to the entity class's static
 * canSpawn method. Entity types with no entry here, such as the eyebots, bloatfly, protectron and
 * faction members, get no placement from this class.
 */
package com.zenmedex.event;

import com.zenmedex.entity.FeralGhoulEntity;
import com.zenmedex.entity.GlowingOneEntity;
import com.zenmedex.entity.MirelurkEntity;
import com.zenmedex.entity.MirelurkHatchlingEntity;
import com.zenmedex.entity.MoleRatEntity;
import com.zenmedex.entity.RadroachEntity;
import com.zenmedex.registry.ModEntities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSpawns {

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Operation.OR combines canSpawn with any predicate already registered for the type, so a
        // position passes if either check accepts it. The same combination applies to the five
        // registrations below.
        event.register(
                ModEntities.RADROACH.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RadroachEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.OR
        );

        event.register(
                ModEntities.MOLE_RAT.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MoleRatEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.OR
        );

        event.register(
                ModEntities.FERAL_GHOUL.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                FeralGhoulEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.OR
        );

        event.register(
                ModEntities.GLOWING_ONE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                GlowingOneEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.OR
        );

        event.register(
                ModEntities.MIRELURK.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MirelurkEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.OR
        );

        // The hatchling is its own entity type, so it needs its own entry even though it uses the
        // same placement type and heightmap as MIRELURK.
        event.register(
                ModEntities.MIRELURK_HATCHLING.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MirelurkHatchlingEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.OR
        );
    }
}
