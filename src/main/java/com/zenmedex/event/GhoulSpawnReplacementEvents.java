/*
 * Swaps some zombie spawns on the server for one of two mod mobs. Two rolls on the level random
 * decide the outcome: a 30% chance to replace, then 10% of replacements become the glowing
 * variant. That makes about 3% of eligible zombies glowing ones and 27% feral ghouls. The
 * replacement copies the zombie's position and rotation, gets mob spawn setup, and is added only
 * after the zombie is removed.
 */
package com.zenmedex.event;

import com.zenmedex.registry.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class GhoulSpawnReplacementEvents {

    private static final float ZOMBIE_REPLACE_CHANCE = 0.30f; // 30% overall
    private static final float GLOWING_ONE_CHANCE = 0.10f;    // 10% of replacements become glowing one

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Subclasses of Zombie also pass this check, so their spawns can be replaced as well.
        if (!(event.getEntity() instanceof Zombie)) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        // Leave spawner, spawn egg and command spawns untouched
        if (event.getSpawnType() == MobSpawnType.SPAWNER) return;
        if(event.getSpawnType() == MobSpawnType.SPAWN_EGG) return;
        if (event.getSpawnType() == MobSpawnType.COMMAND) return;

        // Random chance
        if (serverLevel.f_46441_.m_188501_() >= ZOMBIE_REPLACE_CHANCE) return;

        Entity replacement;

        if (serverLevel.f_46441_.m_188501_() < GLOWING_ONE_CHANCE) {
            replacement = ModEntities.GLOWING_ONE.get().m_20615_(serverLevel);
        } else {
            replacement = ModEntities.FERAL_GHOUL.get().m_20615_(serverLevel);
        }

        // If the entity type yields no entity, the zombie stays in place unchanged.
        if (replacement == null) return;

        replacement.m_7678_(
                event.getEntity().m_20185_(),
                event.getEntity().m_20186_(),
                event.getEntity().m_20189_(),
                event.getEntity().m_146908_(),
                event.getEntity().m_146909_()
        );

        // Vanilla-quality spawn setup
        if (replacement instanceof Mob newMob) {
            // The setup reuses the zombie's difficulty and spawn type, so the replacement is
            // prepared as if it had spawned the same way.
            newMob.m_6518_(
                    serverLevel,
                    event.getDifficulty(),
                    event.getSpawnType(),
                    null,
                    null
            );
        }

        // Remove original zombie
        event.getEntity().m_146870_();

        // Add replacement
        serverLevel.m_7967_(replacement);
    }
}
