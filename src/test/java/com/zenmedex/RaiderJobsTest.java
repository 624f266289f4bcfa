/*
 * Tests the raider factions inside CreatureArea at x 300..399. It spawns each faction from its
 * egg, follows a gun-carrying deadeye as it fires, backs off and drops loot, and triggers patrols
 * by setting the game time to check points. It also checks the targeting goal a monster gains on
 * joining a level and the mod melee weapons illagers may join with. Tests that replace
 * level.biomes or turn on GameRules.f_46134_ rely on restoreBiomesAndDropPatrols to put the biome
 * function back, switch that rule off and remove every recorded patrol member after each test.
 * Chance-based results are handled either by fixing a seed or by counting over many trials.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.zenmedex.entity.BRuinEntity;
import com.zenmedex.entity.BaseRaiderFactionEntity;
import com.zenmedex.entity.BlightKnightEntity;
import com.zenmedex.entity.RaiderEntity;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.RegistryObject;

/** J50 raider factions, J51 raider patrols, J52 monsters hunt raiders, J60 illager weapons (area x 300..399). */
class RaiderJobsTest extends CreatureArea {

    private final List<Entity> patrolled = new ArrayList<>();
    /**
     * Captured when the test instance is built, before any test replaces the biome function. The
     * after-each hook restores it, and the j51 lambdas fall back to it.
     */
    private final Function<BlockPos, Holder<Biome>> biomes = level.biomes;

    @AfterEach
    void restoreBiomesAndDropPatrols() {
        level.biomes = biomes;
        level.m_46469_().set(GameRules.f_46134_, false);
        patrolled.forEach(Entity::m_146870_);
    }

    @Test
    void j50EachFactionSpawnsWithASkinAndAWeaponThatSurviveSaveAndLoad() {
        ServerPlayer p = player(305.5, 64, 0.5);
        floor(300, -5, 315, 5);
        record Faction(RegistryObject<Item> egg, int skins, Item helmet) {}
        for (Faction f : List.of(new Faction(ModItems.RAIDER_SPAWN_EGG, 6, Items.f_41852_),
                new Faction(ModItems.BLIGHT_KNIGHT_SPAWN_EGG, 4, ModItems.BLIGHT_KNIGHTS_HOCKEY_HELMET.get()),
                new Faction(ModItems.B_RUIN_SPAWN_EGG, 4, ModItems.B_RUINS_HOCKEY_HELMET.get()),
                new Faction(ModItems.DEADEYE_SPAWN_EGG, 4, Items.f_41852_))) {
            for (int i = 0; i < 6; i++) {
                p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(f.egg.get()));
                // The new raider is read at index n, which assumes that using the egg appends
                // exactly one entity to the end of level.entities().
                int n = level.entities().size();
                host.useItemOn(p, InteractionHand.MAIN_HAND, new BlockPos(308, 63, i - 3), Direction.UP);
                BaseRaiderFactionEntity r = (BaseRaiderFactionEntity) level.entities().get(n);
                // Six uses of each egg on blocks at x 308, z -3..2, check the skin range, a
                // non-empty weapon and the faction's fixed head item. The weapon must be either a
                // gun or an item in the zenmedex namespace.
                assertTrue(r.getSkinVariant() >= 0 && r.getSkinVariant() < f.skins, f.egg.getId() + " skin " + r.getSkinVariant());
                ItemStack held = r.m_21205_();
                assertFalse(held.m_41619_());
                assertTrue(r.isGunRaider() || "zenmedex".equals(BuiltInRegistries.f_257033_.getKey(held.m_41720_()).m_135827_()));
                assertSame(f.helmet, r.m_6844_(EquipmentSlot.HEAD).m_41720_());

                // Creates a fresh entity of the same type and loads the saved tag into it. Skin,
                // gun flag and held item must come back unchanged.
                BaseRaiderFactionEntity loaded = (BaseRaiderFactionEntity) r.m_6095_().m_20615_(level);
                loaded.m_20258_(r.m_20240_(new CompoundTag()));
                assertEquals(r.getSkinVariant(), loaded.getSkinVariant());
                assertEquals(r.isGunRaider(), loaded.isGunRaider());
                assertSame(held.m_41720_(), loaded.m_21205_().m_41720_());
                r.m_146870_();
            }
        }
    }

    @Test
    void j50AGunRaiderCarriesATaczGunAndFiresIt() {
        ResourceLocation gunId = new ResourceLocation("tacz", "modern_kinetic_gun");
        // Registers a plain item under the tacz id when the lookup returns Items.f_41852_, giving
        // the raider a gun item to hold. The ammo id below is handled the same way.
        if (BuiltInRegistries.f_257033_.m_7745_(gunId) == Items.f_41852_)
            BuiltInRegistries.f_257033_.register(gunId, new Item(new Item.Properties()));
        ServerPlayer p = player(320.5, 64, 0.5);
        BaseRaiderFactionEntity r = null;
        // Spawns up to 40 deadeyes, discarding each one that is not a gun raider. At six in ten,
        // all 40 missing has a chance of 0.4^40.
        for (int i = 0; i < 40 && (r == null || !r.isGunRaider()); i++) {
            if (r != null) r.m_146870_();
            r = spawn(ModEntities.DEADEYE.get(), 320.5, 64, 10.5);
        }
        assertTrue(r.isGunRaider(), "six in ten deadeyes carry a gun");
        CompoundTag gun = r.m_21205_().m_41783_();
        assertSame(BuiltInRegistries.f_257033_.m_7745_(gunId), r.m_21205_().m_41720_());
        // The gun's tag must carry a GunId in the marsfallout namespace and a positive ammo count.
        assertTrue(gun.m_128461_("GunId").startsWith("marsfallout:") && gun.m_128451_("GunCurrentAmmoCount") > 0);
        Set<SoundEvent> shots = Set.of(ModSounds.RAIDER_PISTOL_FIRE.get(), ModSounds.RAIDER_SEMIAUTO_RIFLE_FIRE.get());
        // Clears the recorded sounds and particles so that only effects from the next 200 ticks
        // count as the shot and the tracer.
        level.sounds.clear();
        level.particles.clear();
        assertTrue(tickUntil(200, () -> level.sounds.stream().anyMatch(s -> shots.contains(s.sound()))), "a gun shot is heard");
        assertTrue(level.particles.stream().anyMatch(x -> x.type() == ParticleTypes.f_123762_), "a tracer");
        assertSame(p, r.m_5448_());
        // A deadeye backs away from a target within 5 blocks
        p.m_20331_(true);
        // Places the player three blocks from the raider on z. After 40 ticks the gap must be over
        // 6, past the 5-block range named above.
        p.m_6034_(r.m_20185_(), r.m_20186_(), r.m_20189_() - 3);
        host.tick(40);
        assertTrue(r.m_20270_(p) > 6, "distance " + r.m_20270_(p));
        // Killed by the player, it drops its gun and, by chance, the gun's ammo
        ResourceLocation ammoId = new ResourceLocation("tacz", "ammo");
        if (BuiltInRegistries.f_257033_.m_7745_(ammoId) == Items.f_41852_)
            BuiltInRegistries.f_257033_.register(ammoId, new Item(new Item.Properties()));
        r.m_21409_(EquipmentSlot.MAINHAND, 2.0F);
        // Seed 1 fixes the raider's random so the chance-based ammo drop comes out the same each
        // run. The 1000 damage from a source tied to the player kills it, and the ammo must lie
        // within 2 blocks of its box.
        r.m_217043_().setSeed(1);
        r.m_6469_(level.m_269111_().m_269075_(p), 1000);
        assertTrue(level.m_45976_(ItemEntity.class, r.m_20191_().m_82400_(2)).stream()
                .anyMatch(i -> i.m_32055_().m_41720_() == BuiltInRegistries.f_257033_.m_7745_(ammoId)), "ammo");
    }

    /** Ticks patrol checks (game time a multiple of 2400) until members spawn within 80 blocks of p. */
    private List<BaseRaiderFactionEntity> patrol(ServerPlayer p) {
        level.m_46469_().set(GameRules.f_46134_, true);
        // The check (one in ten), the faction, the anchor and the party all draw from the level's random
        level.f_46441_.setSeed(51);
        // Check points fall at game times 2400, 4800 and so on, up to k = 299. Every new faction
        // entity is added to patrolled before the search, so the after-each hook removes it even
        // when an assertion fails.
        for (int k = 1; k < 300; k++) {
            level.setGameTime(2400L * k);
            List<Entity> before = List.copyOf(level.entities());
            host.tick(1);
            for (Entity e : level.entities()) if (e instanceof BaseRaiderFactionEntity && !before.contains(e)) patrolled.add(e);
            // Returns the first non-empty set of faction entities near the player. If none turns
            // up after 299 check points, it throws an AssertionError.
            List<BaseRaiderFactionEntity> near = level.m_6443_(BaseRaiderFactionEntity.class, p.m_20191_().m_82377_(80, 80, 80), e -> true);
            if (!near.isEmpty()) return near;
        }
        throw new AssertionError("no patrol");
    }

    @Test
    void j51APatrolOfTwoToSixOfTheAreasFactionSpawnsNearThePlayer() {
        floor(300, 280, 399, 420);
        Holder<Biome> snowy = new Holder.Direct<>(new Biome(0.0f, true), Set.of());
        // Only x 300..399 gets the snowy biome without tags. Every other position still uses the
        // saved function.
        level.biomes = pos -> pos.m_123341_() >= 300 && pos.m_123341_() < 400 ? snowy : biomes.apply(pos);
        ServerPlayer p = player(350.5, 64, 350.5);
        List<BaseRaiderFactionEntity> party = patrol(p);
        assertTrue(party.size() >= 2 && party.size() <= 6, "party of " + party.size());
        for (BaseRaiderFactionEntity r : party) {
            // In this area a patrol may only contain BlightKnight or BRuin members.
            assertTrue(r instanceof BlightKnightEntity || r instanceof BRuinEntity, r.toString());
            // Members land up to 6 blocks off the anchor on x and z, on block centres: up to 6.5 * sqrt 2 = 9.2 off the ring
            assertTrue(r.m_20270_(p) >= 30 - 10 && r.m_20270_(p) <= 72 + 10, "distance " + r.m_20270_(p));
            assertTrue(r.getSkinVariant() < 4 && !r.m_21205_().m_41619_(), "spawned through finalizeSpawn");
        }
    }

    @Test
    void j51UndergroundBeatsForestAndGivesPlainRaiders() {
        floor(300, 280, 399, 420);
        Holder<Biome> forest = new Holder.Direct<>(new Biome(0.7f, true), Set.of(BiomeTags.f_207611_));
        // Every position reads as forest, but a stone block at y 70 above the player makes the
        // spot count as underground. Three patrols must then contain only exact RaiderEntity
        // instances, with no subclasses.
        level.biomes = pos -> forest;
        ServerPlayer p = player(350.5, 64, 350.5);
        level.m_7731_(new BlockPos(350, 70, 350), Blocks.f_50069_.m_49966_(), 2);
        for (int i = 0; i < 3; i++)
            for (BaseRaiderFactionEntity r : patrol(p)) {
                assertSame(RaiderEntity.class, r.getClass());
                r.m_146870_();
            }
        // Clears the stone with Blocks.f_50016_ so later patrols here are not underground.
        level.m_7731_(new BlockPos(350, 70, 350), Blocks.f_50016_.m_49966_(), 2);
    }

    @Test
    void j52AMonsterGetsTheRaiderTargetGoalOnceAndHuntsARaider() {
        player(330.5, 64, 40.5).m_20331_(true);
        Zombie z = EntityType.f_20501_.m_20615_(level);
        z.m_7678_(330.5, 64, 50.5, 0, 0);
        // Counts the goals before joining. Adding the zombie to the level must add one goal, and
        // posting a second join event must not add another.
        int goals = z.f_21346_.goals().size();
        level.m_7967_(z);
        assertEquals(goals + 1, z.f_21346_.goals().size());
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(z, level));
        assertEquals(goals + 1, z.f_21346_.goals().size());
        RaiderEntity r = spawn(ModEntities.RAIDER.get(), 336.5, 64, 50.5);
        // A raider that has joined has as many goals as a raider that was only created, so raiders
        // do not get the monster's extra goal.
        assertEquals(ModEntities.RAIDER.get().m_20615_(level).f_21346_.goals().size(), r.f_21346_.goals().size());
        z.m_217043_().setSeed(42); // the raider goal looks one tick in 10, by the zombie's random
        // Within 100 ticks the zombie must pick a target, and that target must be the raider.
        assertTrue(tickUntil(100, () -> z.m_5448_() != null));
        assertSame(r, z.m_5448_());
        // Saved and loaded from disk, it joins as a new mob and gets the goal again.
        z.m_146870_();
        // The zombie loaded from the tag is a new object, so joining gives it the goal again:
        // goals + 1, not + 2.
        Zombie loaded = EntityType.f_20501_.m_20615_(level);
        loaded.m_20258_(z.m_20240_(new CompoundTag()));
        level.m_7967_(loaded);
        assertEquals(goals + 1, loaded.f_21346_.goals().size());
    }

    @Test
    void j60IllagersJoinArmedWithModMeleeWeaponsByChance() {
        record Kind(EntityType<? extends AbstractIllager> type, Set<Item> weapons) {}
        for (Kind k : List.of(new Kind(EntityType.f_20513_, Set.of(ModItems.BASEBALL_BAT.get(), ModItems.TIRE_IRON.get(), ModItems.CRUDE_MACHETE.get())),
                new Kind(EntityType.f_20493_, Set.of(ModItems.SLEDGEHAMMER.get(), ModItems.REBAR_CLUB.get(), ModItems.BASEBALL_BAT.get())))) {
            int armed = 0;
            // Spawns 300 of each illager type, and every armed one must hold one of that type's
            // three weapons. Between 31 and 109 armed, about 10 to 36 percent, passes.
            for (int i = 0; i < 300; i++) {
                AbstractIllager a = k.type.m_20615_(level);
                a.m_7678_(340.5, 64, 60.5, 0, 0);
                level.m_7967_(a);
                if (!a.m_21205_().m_41619_()) {
                    armed++;
                    assertTrue(k.weapons.contains(a.m_21205_().m_41720_()), a.m_21205_().toString());
                }
                a.m_146870_();
            }
            assertTrue(armed > 30 && armed < 110, armed + " of 300 armed");
        }
        // In 30 trials, an illager that already holds Items.f_42410_ before joining still holds it
        // afterwards.
        for (int i = 0; i < 30; i++) {
            AbstractIllager holding = EntityType.f_20513_.m_20615_(level);
            holding.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42410_));
            level.m_7967_(holding);
            assertSame(Items.f_42410_, holding.m_21205_().m_41720_());
            holding.m_146870_();
        }
    }
}
