// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.SpawnPlacementRegisterEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { OR, AND, REPLACE }

    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation op) {
        SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.predicate(type);
        SpawnPlacements.SpawnPredicate<T> p = old == null || op == Operation.REPLACE ? predicate
                : op == Operation.OR ? (t, l, s, pos, r) -> old.test(t, l, s, pos, r) || predicate.test(t, l, s, pos, r)
                : (t, l, s, pos, r) -> old.test(t, l, s, pos, r) && predicate.test(t, l, s, pos, r);
        SpawnPlacements.put(type, placement, heightmap, p);
    }
}
