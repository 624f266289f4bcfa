// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.Monster: plain, written from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    /** createMonsterAttributes */
    public static AttributeSupplier.Builder m_33035_() { return Mob.m_21552_().m_22266_(Attributes.f_22281_); }

    /** checkMonsterSpawnRules: not peaceful, raw brightness 7 or less, and the mob rules */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The game's darkness test rolls against sky light and then applies the dimension's light
        // limits; this stub only compares raw brightness with 7.
        return level.m_46791_() != Difficulty.PEACEFUL && level.m_45524_(pos, 0) <= 7 && Mob.m_217057_(type, level, spawnType, pos, random);
    }

    /** getSoundSource */
    @Override public SoundSource m_5720_() { return SoundSource.HOSTILE; }
}
