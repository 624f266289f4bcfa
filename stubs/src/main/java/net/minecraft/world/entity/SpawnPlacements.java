// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.SpawnPlacements: plain, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import org.jetbrains.annotations.Nullable;

public class SpawnPlacements {
    private record Data(Type type, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    /** Host: the placement the loader's SpawnPlacementRegisterEvent gave (replaces). */
    public static <T extends Entity> void put(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        DATA.put(type, new Data(placement, heightmap, predicate));
    }

    @SuppressWarnings("unchecked")
    @Nullable public static <T extends Entity> SpawnPredicate<T> predicate(EntityType<T> type) {
        Data d = DATA.get(type);
        return d == null ? null : (SpawnPredicate<T>) d.predicate;
    }

    @Nullable public static Type placementType(EntityType<?> type) {
        Data d = DATA.get(type);
        // An unregistered type gives null here, unlike Minecraft's getPlacementType, which gives
        // NO_RESTRICTIONS.
        return d == null ? null : d.type;
    }

    /** Host: the registered rule for the type (true when it has none). */
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> p = predicate(type);
        return p == null || p.test(type, level, spawnType, pos, random);
    }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
