/*
 * Registers the spawn rule for the EYEBOT entity type on the mod event bus and supplies the
 * predicate the game calls for each candidate position. The predicate first defers to
 * BaseEyebotEntity's own check. It then rejects positions that fall inside either of two built-in
 * structures, using one registry lookup and one structure-start query per structure.
 */
package com.zenmedex.world.spawn;

import com.zenmedex.entity.BaseEyebotEntity;
import com.zenmedex.entity.EyebotEntity;
import com.zenmedex.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EyebotSpawnPlacements {

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE makes this placement and predicate take the place of any rule already registered
        // for EYEBOT instead of being combined with it; NO_RESTRICTIONS and the leaves-ignoring
        // motion-blocking heightmap set how candidate positions are chosen.
        event.register(
                ModEntities.EYEBOT.get(),
                SpawnPlacements.Type.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                EyebotSpawnPlacements::canSpawn,
                SpawnPlacementRegisterEvent.Operation.REPLACE
        );
    }

    private static boolean canSpawn(
            EntityType<EyebotEntity> type,
            ServerLevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        // The base check runs first and a false from it ends the check, so the structure lookups
        // below run only for positions it already accepts.
        if (!BaseEyebotEntity.canSpawn(type, level, spawnType, pos, random)) return false;

        // Block natural spawning inside outposts and mansions
        if (isInsideStructure(level, pos, BuiltinStructures.f_209845_)) return false;
        if (isInsideStructure(level, pos, BuiltinStructures.f_209848_)) return false;

        return true;
    }

    /**
     * Resolves the structure key to a holder through the level's registry access, then asks for a
     * structure start at pos for that structure; a null start counts as outside, and otherwise the
     * start's own check decides.
     */
    private static boolean isInsideStructure(ServerLevelAccessor level, BlockPos pos, ResourceKey<Structure> key) {
        var reg = level.m_9598_().m_175515_(Registries.f_256944_);
        Holder<Structure> holder = reg.m_246971_(key);

        // Structure lookup goes through the underlying ServerLevel
        StructureStart start = level.m_6018_().m_215010_()
                .m_220524_(pos, holder.m_203334_());

        return start != null && start.m_73603_();
    }
}
