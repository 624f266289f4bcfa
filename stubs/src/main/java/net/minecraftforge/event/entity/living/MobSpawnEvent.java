// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.living.MobSpawnEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent extends Event {
    private final Mob mob;
    private final ServerLevelAccessor level;

    public MobSpawnEvent(Mob mob, ServerLevelAccessor level) {
        this.mob = mob;
        this.level = level;
    }

    public Mob getEntity() { return mob; }

    public ServerLevelAccessor getLevel() { return level; }

    /** Posted at vanilla spawn sites only, before finalizeSpawn. */
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final DifficultyInstance difficulty;
        /**
         * Only difficulty and spawn type are kept, whereas Forge's FinalizeSpawn also holds the
         * position, spawn data and spawn tag.
         */
        private final MobSpawnType spawnType;

        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType) {
            super(mob, level);
            this.difficulty = difficulty;
            this.spawnType = spawnType;
        }

        public DifficultyInstance getDifficulty() { return difficulty; }

        public MobSpawnType getSpawnType() { return spawnType; }
    }
}
