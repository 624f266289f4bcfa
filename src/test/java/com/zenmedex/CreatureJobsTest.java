/*
 * Exercises the mod's creatures in a live server level. Each test lays floors, spawns mobs and
 * ticks the host through CreatureArea, then checks health, effects, sounds, saved tags, spawn
 * rules and structure checks. Fixed seeds pin the randomness wherever a test depends on a mob's
 * wander or on a replacement roll, and chance-based outcomes are asserted as ranges. Structure
 * starts added to the level are removed in finally blocks, and CreatureArea's clearArea removes
 * the entities and floor blocks after each test.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.zenmedex.entity.BloatflyEntity;
import com.zenmedex.entity.EyebotEntity;
import com.zenmedex.entity.FeralGhoulEntity;
import com.zenmedex.entity.GlowingOneEntity;
import com.zenmedex.entity.MirelurkEntity;
import com.zenmedex.entity.ProtectronEntity;
import com.zenmedex.entity.RogueEyebotEntity;
import com.zenmedex.entity.projectile.BloatflyMaggotEntity;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModEffects;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/** J53 eyebots, J54 Protectron, J55 Glowing One and feral ghouls, J56 mirelurks, J57 radroach and mole rat,
 *  J58 bloatfly, J59 attributes and spawn placements (area x 300..399). */
class CreatureJobsTest extends CreatureArea {

    /**
     * Looks through every sound the level has recorded, comparing by identity with the registered
     * SoundEvent; sounds recorded earlier also count.
     */
    private boolean heard(SoundEvent sound) {
        return level.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    /** After an attack, the attack clip outlasts the next animation pass and gives way once it has finished. */
    private static void attackClipPlaysToItsEnd(GeoEntity mob) {
        // Takes the controller named "main" from the mob's GeckoLib animation manager; the caller
        // has already set off an attack.
        AnimatableManager manager = mob.getAnimatableInstanceCache().manager();
        AnimationController<?> main = manager.controllers.get("main");
        // After two passes the clip must still be the attack, which shows it is not cut off after
        // a single pass.
        manager.animate(true);
        manager.animate(true);
        assertTrue(main.current.toString().contains("attack"), main.current.toString());
        // Setting finished ends the clip without ticking through its length, so the next pass must
        // move off the attack.
        main.finished = true;
        manager.animate(true);
        assertFalse(main.current.toString().contains("attack"), main.current.toString());
    }

    @Test
    void j53AFriendlyEyebotHoversOverTheGroundAndARogueOneLasersAPlayer() {
        // Floor blocks sit at y 63, so the surface is y 64, and hovering 1.6 above it gives the
        // 65.6 checked below.
        floor(300, -15, 340, 15);
        ServerPlayer p = player(334.5, 64, 0.5);
        EyebotEntity bot = spawn(ModEntities.EYEBOT.get(), 316.5, 70, 0.5);
        bot.m_217043_().setSeed(42); // its wander stays over the floor
        // Fifty ticks let the bot, spawned at y 70, settle before its height is checked on each of
        // the next fifty ticks, within 0.5 each time.
        host.tick(50);
        for (int t = 0; t < 50; t++) {
            host.tick(1);
            assertEquals(65.6, bot.m_20186_(), 0.5, "hovers 1.6 over the floor top");
        }
        // The friendly bot left the nearby player at full health.
        assertEquals(20, p.m_21223_());

        RogueEyebotEntity rogue = spawn(ModEntities.ROGUE_EYEBOT.get(), 334.5, 66, 8.5);
        rogue.m_217043_().setSeed(42); // it finds the player before it wanders off the floor
        // The loop stops at the first drop in health, so a reading of exactly 17 means one
        // 3-damage hit from 20.
        assertTrue(tickUntil(200, () -> p.m_21223_() < 20));
        assertEquals(17, p.m_21223_(), 1e-4, "a 3-damage magic laser");
        assertTrue(heard(ModSounds.EYEBOT_LASER.get()));
        attackClipPlaysToItsEnd(rogue);
    }

    @Test
    void j53RogueEyebotsComeToAPlayerInsideAnOutpost() {
        // The floor and the player sit inside the outpost box placed below, which spans x 345..385
        // and z 15..55.
        floor(355, 25, 375, 45);
        ServerPlayer p = player(365.5, 64, 35.5);
        p.m_20331_(true);
        StructureStart outpost = level.m_215010_().placeStructure(BuiltinStructures.f_209845_, new AABB(345, 40, 15, 385, 100, 55));
        try {
            // After 41 ticks, exactly two rogue eyebots must be within 8 blocks of the player,
            // each at y 65 or higher.
            host.tick(41);
            List<RogueEyebotEntity> rogues = level.m_45976_(RogueEyebotEntity.class, p.m_20191_().m_82377_(8, 8, 8));
            assertEquals(2, rogues.size());
            for (RogueEyebotEntity r : rogues) assertTrue(r.m_20186_() >= 65, "above the ground");
            // Eighty more ticks and a 40-block search still find only two, so the zone does not
            // bring a second group.
            host.tick(80);
            assertEquals(2, level.m_45976_(RogueEyebotEntity.class, p.m_20191_().m_82377_(40, 40, 40)).size(), "once per zone");
        } finally {
            // The start is removed even when an assertion fails, so later tests are not inside an
            // outpost.
            level.m_215010_().starts.remove(outpost);
        }
    }

    @Test
    void j54ProtectronsAreHostileByChanceKeepItAndLaserMonsters() {
        ServerPlayer p = player(340.5, 64, 80.5);
        Set<Boolean> seen = new HashSet<>();
        ProtectronEntity guard = null;
        // Forty spawns at one spot: both hostility values must appear, and each must survive a
        // write into a CompoundTag and a read into a fresh entity.
        for (int i = 0; i < 40; i++) {
            ProtectronEntity pr = spawn(ModEntities.PROTECTRON.get(), 340.5, 64, 60.5);
            seen.add(pr.isHostileToPlayers());
            ProtectronEntity copy = ModEntities.PROTECTRON.get().m_20615_(level);
            copy.m_20258_(pr.m_20240_(new CompoundTag()));
            assertEquals(pr.isHostileToPlayers(), copy.isHostileToPlayers());
            // The first friendly one is kept as the guard and all others are removed. The set
            // check below runs before the guard is used, so a run with no friendly one fails
            // there.
            if (guard == null && !pr.isHostileToPlayers()) guard = pr;
            else pr.m_146870_();
        }
        assertEquals(Set.of(true, false), seen);
        assertTrue(heard(ModSounds.PROTECTRON_SPAWN.get()));
        guard.m_7678_(340.5, 64, 74.5, 0, 0);
        // The zombie stands 6 blocks east of the guard, and the player is 6 blocks south of the
        // guard.
        Zombie z = spawn(EntityType.f_20501_, 346.5, 64, 74.5);
        assertTrue(tickUntil(200, () -> z.m_21223_() < z.m_21233_()));
        // The first hit costs exactly 6 health, the guard's target is the zombie, and the player
        // keeps 20.
        assertEquals(z.m_21233_() - 6, z.m_21223_(), 1e-4);
        assertSame(z, guard.m_5448_());
        assertEquals(20, p.m_21223_());
    }

    @Test
    void j55AGlowingOneSummonsFeralGhoulsAndZombieSpawnsMayBecomeGhouls() {
        ServerPlayer p = player(350.5, 64, 120.5);
        p.m_20331_(true);
        GlowingOneEntity one = spawn(ModEntities.GLOWING_ONE.get(), 350.5, 64, 126.5);
        // The search box is the Glowing One's box grown 12 blocks sideways and 4 up and down; the
        // first summon gets up to 1500 ticks.
        AABB near = one.m_20191_().m_82377_(12, 4, 12);
        assertTrue(tickUntil(1500, () -> !level.m_45976_(FeralGhoulEntity.class, near).isEmpty()));
        List<FeralGhoulEntity> ghouls = level.m_45976_(FeralGhoulEntity.class, near);
        // Between 2 and 4 ghouls, each with texture variant 0 or 1.
        assertTrue(ghouls.size() >= 2 && ghouls.size() <= 4, ghouls.size() + " ghouls");
        for (FeralGhoulEntity g : ghouls) assertTrue(g.getTextureVariant() == 0 || g.getTextureVariant() == 1);
        assertTrue(heard(ModSounds.GLOWING_ONE_SUMMON.get()));
        one.m_6674_(InteractionHand.MAIN_HAND);
        attackClipPlaysToItsEnd(one);
        ghouls.get(0).m_6674_(InteractionHand.MAIN_HAND);
        attackClipPlaysToItsEnd(ghouls.get(0));

        // Seeding the level's random source makes the 60 natural rolls below, and so the replaced
        // count, repeat from run to run.
        level.f_46441_.setSeed(42); // the replacement rolls
        int replaced = 0;
        for (int i = 0; i < 60; i++) {
            // The spots are 3 blocks apart along z, and each search box is its block grown by 0.5,
            // so no box reaches a ghoul from another spot.
            BlockPos at = new BlockPos(360, 64, 140 + 3 * i);
            // Zombies spawned as SPAWNER must never be removed, whatever the roll.
            assertFalse(level.spawnMob(EntityType.f_20501_, at, MobSpawnType.SPAWNER).m_213877_(), "spawner zombies stay");
            // A natural zombie that is still present was not replaced; one that was removed must
            // leave exactly one ghoul or Glowing One at its spot.
            if (!level.spawnMob(EntityType.f_20501_, at, MobSpawnType.NATURAL).m_213877_()) continue;
            replaced++;
            List<Mob> ghoul = level.m_6443_(Mob.class, new AABB(at).m_82400_(0.5), m -> m instanceof FeralGhoulEntity || m instanceof GlowingOneEntity);
            assertEquals(1, ghoul.size());
        }
        // The replacement chance is checked as a band: more than 3 and fewer than 35 of the 60.
        assertTrue(replaced > 3 && replaced < 35, replaced + " of 60 replaced");
    }

    @Test
    void j56MirelurksShrugOffShellHitsCrippleAndSpawnByWater() {
        ServerPlayer p = player(360.5, 64, 200.5);
        MirelurkEntity front = spawn(ModEntities.MIRELURK.get(), 360.5, 64, 190.5), back = spawn(ModEntities.MIRELURK.get(), 364.5, 64, 190.5);
        Zombie hitter = spawn(EntityType.f_20501_, 360.5, 64, 193.5), behind = spawn(EntityType.f_20501_, 364.5, 64, 187.5);
        // The first zombie stands at z 193.5, south of the mirelurk at 190.5, which faces south.
        // The second zombie, at 187.5, strikes the other mirelurk from behind.
        front.m_6469_(level.m_269111_().m_269333_(hitter), 10);
        back.m_6469_(level.m_269111_().m_269333_(behind), 10);
        // Armour of 6 scales damage by 1 - 6/25 = 0.76. A 10-point hit from the front costs 7.6,
        // leaving 27.4 of 35. A hit from behind counts as 1 before armour, leaving 34.24.
        float armour = 1 - 6 / 25f;
        assertEquals(35 - 10 * armour, front.m_21223_(), 1e-3);
        assertEquals(35 - 1 * armour, back.m_21223_(), 1e-3);
        hitter.m_146870_();
        behind.m_146870_();
        back.m_146870_();

        // The player's health is reset to 20 every tick so that bites never kill before crippling
        // lands; up to 3000 ticks are allowed.
        assertTrue(tickUntil(3000, () -> {
            p.m_21153_(20);
            return p.m_21023_(ModEffects.CRIPPLING.get());
        }), "a bite cripples by chance");
        assertTrue(heard(ModSounds.MIRELURK_ATTACK.get()));

        Set<Integer> variants = new HashSet<>();
        // Thirty spawns, each read back through a saved tag into a fresh entity, must show both
        // texture variants 0 and 1.
        for (int i = 0; i < 30; i++) {
            MirelurkEntity m = spawn(ModEntities.MIRELURK.get(), 370.5, 64, 240.5);
            MirelurkEntity copy = ModEntities.MIRELURK.get().m_20615_(level);
            copy.m_20258_(m.m_20240_(new CompoundTag()));
            variants.add(copy.getTextureVariant());
            m.m_146870_();
        }
        assertEquals(Set.of(0, 1), variants);

        floor(370, 240, 390, 260);
        BlockPos at = new BlockPos(375, 64, 250), water = new BlockPos(379, 64, 250), egg = new BlockPos(382, 64, 250);
        EntityType<MirelurkEntity> type = ModEntities.MIRELURK.get();
        // With no water or egg cluster nearby, a natural spawn at the spot fails. Water 4 blocks
        // east makes it pass, and so does an egg cluster 7 blocks east once the water is gone.
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, at, level.f_46441_));
        level.m_7731_(water, Blocks.WATER.m_49966_(), 2);
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, at, level.f_46441_));
        level.m_7731_(water, Blocks.f_50016_.m_49966_(), 2);
        level.m_7731_(egg, ModBlocks.MIRELURK_EGG_CLUSTER.get().m_49966_(), 2);
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, at, level.f_46441_));
        level.m_7731_(egg, Blocks.f_50016_.m_49966_(), 2);
    }

    @Test
    void j57RadroachesAndMoleRatsBiteAndSpawnOnlyInTheDark() {
        floor(370, 290, 390, 300);
        for (EntityType<? extends PathfinderMob> type : List.<EntityType<? extends PathfinderMob>>of(ModEntities.RADROACH.get(), ModEntities.MOLE_RAT.get())) {
            ServerPlayer p = player(375.5, 64, 280.5);
            PathfinderMob mob = spawn(type, 375.5, 64, 285.5);
            mob.m_217043_().setSeed(42); // it finds the player before it wanders out of range
            assertTrue(tickUntil(300, () -> p.m_21223_() < 20));
            // The first bite takes exactly the mob's attack damage attribute from 20.
            assertEquals(20 - mob.m_21133_(Attributes.f_22281_), p.m_21223_(), 1e-4);
            assertTrue(heard(type == ModEntities.RADROACH.get() ? ModSounds.RADROACH_ATTACK.get() : ModSounds.MOLE_RAT_ATTACK.get()));
            attackClipPlaysToItsEnd((GeoEntity) mob);
            // The player and the mob are removed inside the loop, so the next type starts against
            // a fresh player.
            p.m_146870_();
            mob.m_146870_();

            BlockPos spot = new BlockPos(380, 64, 295);
            // The spot fails under its normal light. Entering a light of 4 for the spot in the
            // level's light map must then allow the spawn, and the entry is removed before the
            // next type.
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, spot, level.f_46441_), "daylight");
            level.light.put(spot, 4);
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, spot, level.f_46441_), "dark");
            level.light.remove(spot);
        }
    }

    @Test
    void j58ABloatflyShootsAMaggotThatPoisons() {
        // The maggot's own spread (a gaussian of 0.03 a unit on each axis) can miss; a maggot that misses ends on the floor.
        floor(370, 305, 390, 335);
        ServerPlayer p = player(380.5, 64, 320.5);
        BloatflyEntity fly = spawn(ModEntities.BLOATFLY.get(), 380.5, 66, 328.5);
        fly.m_217043_().setSeed(42);
        // Waits up to 300 ticks for the effect; by then health must be 18 or less, and no live
        // maggot may remain.
        assertTrue(tickUntil(300, () -> p.m_21023_(MobEffects.f_19614_)));
        assertTrue(heard(ModSounds.BLOATFLY_SHOOT.get()));
        assertTrue(p.m_21223_() <= 18);
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof BloatflyMaggotEntity && !e.m_213877_()), "the maggot is gone");
        attackClipPlaysToItsEnd(fly);
        // A maggot that meets a wall ends there
        level.m_7731_(new BlockPos(384, 64, 322), Blocks.f_50069_.m_49966_(), 3);
        // This maggot is built from the fly, placed 2.5 blocks west of the wall block and sent
        // along +x. Within 5 ticks it must be removed, ending at the wall rather than passing it.
        BloatflyMaggotEntity wallShot = new BloatflyMaggotEntity(level, fly);
        wallShot.m_6034_(381.5, 64.5, 322.5);
        wallShot.m_6686_(1, 0, 0, 1.5F, 0);
        level.m_7967_(wallShot);
        host.tick(5);
        assertTrue(wallShot.m_213877_());
    }

    @Test
    void j59EveryMobTypeHasItsAttributesAndTheEyebotAvoidsOutpostsAndMansions() {
        // Expected maximum health for each type, keyed by its RegistryObject.
        Map<RegistryObject<? extends EntityType<?>>, Double> health = Map.ofEntries(Map.entry(ModEntities.RADROACH, 8.0),
                Map.entry(ModEntities.MOLE_RAT, 16.0), Map.entry(ModEntities.FERAL_GHOUL, 20.0), Map.entry(ModEntities.GLOWING_ONE, 40.0),
                Map.entry(ModEntities.EYEBOT, 12.0), Map.entry(ModEntities.ROGUE_EYEBOT, 12.0), Map.entry(ModEntities.BLOATFLY, 10.0),
                Map.entry(ModEntities.MIRELURK, 35.0), Map.entry(ModEntities.MIRELURK_HATCHLING, 10.0), Map.entry(ModEntities.PROTECTRON, 30.0),
                Map.entry(ModEntities.RAIDER, 24.0), Map.entry(ModEntities.BLIGHT_KNIGHT, 24.0), Map.entry(ModEntities.B_RUIN, 24.0),
                Map.entry(ModEntities.DEADEYE, 24.0));
        int living = 0;
        for (RegistryObject<EntityType<?>> o : ModEntities.ENTITIES.getEntries()) {
            Entity e = o.get().m_20615_(level);
            if (!(e instanceof LivingEntity l)) continue;
            living++;
            assertTrue(DefaultAttributes.m_22301_(o.get()), o.getId().toString());
            assertEquals(health.get(o), l.m_21233_(), 1e-6, o.getId().toString());
        }
        // Exactly 14 of the registered types are living entities, the same count as the map's
        // entries.
        assertEquals(14, living);
        // Beyond health, one more blight knight attribute must read 4.
        assertEquals(4, ModEntities.BLIGHT_KNIGHT.get().m_20615_(level).m_21133_(Attributes.f_22284_));
        // Ground-dwelling types must use ON_GROUND placement, while the eyebot uses
        // NO_RESTRICTIONS.
        for (RegistryObject<? extends EntityType<?>> o : List.of(ModEntities.RADROACH, ModEntities.MOLE_RAT, ModEntities.FERAL_GHOUL,
                ModEntities.GLOWING_ONE, ModEntities.MIRELURK, ModEntities.MIRELURK_HATCHLING))
            assertSame(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.placementType(o.get()), o.getId().toString());
        assertSame(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.placementType(ModEntities.EYEBOT.get()));

        floor(385, 360, 399, 399);
        // Three spots on one floor: one inside the outpost box, one inside the mansion box, and
        // one between them in neither.
        BlockPos inOutpost = new BlockPos(388, 64, 365), inMansion = new BlockPos(395, 64, 395), outside = new BlockPos(390, 64, 380);
        StructureStart outpost = level.m_215010_().placeStructure(BuiltinStructures.f_209845_, new AABB(385, 60, 360, 392, 80, 370));
        StructureStart mansion = level.m_215010_().placeStructure(BuiltinStructures.f_209848_, new AABB(392, 60, 390, 399, 80, 399));
        try {
            // A natural eyebot spawn inside either structure yields null, while outside them it
            // yields a living eyebot.
            assertNull(level.spawnMob(ModEntities.EYEBOT.get(), inOutpost, MobSpawnType.NATURAL));
            assertNull(level.spawnMob(ModEntities.EYEBOT.get(), inMansion, MobSpawnType.NATURAL));
            assertTrue(level.spawnMob(ModEntities.EYEBOT.get(), outside, MobSpawnType.NATURAL).m_6084_());
        } finally {
            // Both starts are removed whatever the assertions did.
            level.m_215010_().starts.removeAll(List.of(outpost, mansion));
        }
    }
}
