/*
 * Checks the mod's data-driven content against the host's registries and loot data. It covers
 * pools injected into vanilla chest tables, a chance-based add-item loot modifier, recipes granted
 * at login, an added village decor element, and two custom structure types generated against the
 * level's terrain heights. A floor is laid once, before all tests, at y 63 across x 1170..1199 and
 * z 0..15, giving the chest and structure tests ground at height 64. Tests that change the world
 * put it back at the end.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.zenmedex.registry.ModItems;
import com.zenmedex.worldgen.VillagePoolAdditions;
import com.zenmedex.worldgen.structure.FlatAreaJigsawStructure;
import com.zenmedex.worldgen.structure.SmallLandfillStructure;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;
import standin.Host;

/**
 * J62 junk in vanilla chests, J63 the add-item loot modifier, J64 recipes at login, J65 structure types, the soda machine
 * in the village decor pool. World x 1170..1199; the data under src/test/resources (a loot modifier, two recipes, two
 * structures) is the tests'.
 */
class DataJobsTest {
    /**
     * Static, because the BeforeAll method must reach the host before any test instance exists.
     */
    private static final Host host = TestHost.get();

    @BeforeAll
    static void floor() {
        for (int x = 1170; x < 1200; x++)
            for (int z = 0; z < 16; z++) host.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 2);
    }

    @Test
    void vanillaChestTablesGainTheJunkPoolAndARolledChestHoldsItsItems() {
        // The junk pool is injected into a vanilla chest table but not into the mod's own soda
        // machine table.
        assertNotNull(LootDataManager.get(BuiltInLootTables.f_78759_).getPool("zenmedex_junk"));
        assertNull(LootDataManager.get(new ResourceLocation("zenmedex", "chests/soda_machine_nuka")).getPool("zenmedex_junk"));
        Set<Item> junk = Set.of(ModItems.SCRAP_METAL.get(), ModItems.CIRCUITRY.get(), ModItems.LAWNMOWER_BLADE.get(),
                ModItems.BOX_OF_NAILS.get(), ModItems.DUCT_TAPE.get());
        ServerPlayer p = host.login();
        p.m_7678_(1171.5, 64, 13.5, 0, 0);
        BlockPos pos = new BlockPos(1171, 64, 15);
        host.level.m_7731_(pos, Blocks.CHEST.m_49966_(), 3);
        ChestBlockEntity chest = (ChestBlockEntity) host.level.m_7702_(pos);
        int found = 0;
        // Eight seeds, each on an emptied chest: the table is set with the seed and the player
        // opens the chest. After each opening, every filled slot must hold one of the five junk
        // items.
        for (long seed = 1; seed <= 8; seed++) {
            chest.m_6211_();
            chest.m_59626_(BuiltInLootTables.f_78759_, seed);
            host.useItemOn(p, InteractionHand.MAIN_HAND, pos, Direction.UP);
            p.m_6915_();
            for (int i = 0; i < chest.m_6643_(); i++)
                if (!chest.m_8020_(i).m_41619_()) {
                    assertTrue(junk.contains(chest.m_8020_(i).m_41720_()));
                    found++;
                }
        }
        // Across all eight seeds, at least one junk item must appear.
        assertTrue(found > 0);
        chest.m_6211_();
        host.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        p.m_146870_();
    }

    @Test
    void theAddItemModifierAddsItsItemByChanceToItsTable() {
        // A seeded random makes the 40 rolls repeat. With a 0.5 chance the hit count must fall
        // strictly between 8 and 32, and across the hits the counts 1, 2 and 3 must all appear.
        RandomSource random = RandomSource.m_216327_();
        random.setSeed(7);
        ResourceLocation table = new ResourceLocation("zenmedex", "test/add_item");
        int hits = 0, n = 40;
        Set<Integer> counts = new java.util.HashSet<>();
        for (int i = 0; i < n; i++) {
            // Each roll yields either nothing or exactly one bottlecap stack.
            ObjectArrayList<ItemStack> loot = LootDataManager.get(table).getRandomItems(new LootContext(random));
            if (loot.isEmpty()) continue;
            hits++;
            assertEquals(1, loot.size());
            assertTrue(loot.get(0).m_150930_(ModItems.BOTTLECAP.get()));
            counts.add(loot.get(0).m_41613_());
        }
        assertTrue(hits > 8 && hits < 32, "chance 0.5, got " + hits + "/" + n);
        assertEquals(Set.of(1, 2, 3), counts);
        // A table that the modifier does not target stays empty.
        assertTrue(LootDataManager.get(new ResourceLocation("zenmedex", "test/other")).getRandomItems(new LootContext(random)).isEmpty());
    }

    @Test
    void zenmedexRecipesAreAwardedAtLogin() {
        ServerPlayer p = host.login();
        // The mod's recipe is granted at login, while a recipe in the minecraft namespace is not.
        assertTrue(p.recipes.contains(new ResourceLocation("zenmedex", "test_unlock")));
        assertFalse(p.recipes.contains(new ResourceLocation("minecraft", "test_vanilla")));
        p.m_146870_();
    }

    /** The host's plains decor pool comes through the pool codec, with an immutable, empty element list. */
    @Test
    void theSodaMachineIsAddedToTheVillageDecorPool() throws ReflectiveOperationException {
        StructureTemplatePool decor = BuiltInRegistries.get(Registries.f_256948_).m_7745_(new ResourceLocation("village/plains/decor"));
        // bootstrap gets the level's registry access and adds to the pool fetched above; the
        // element list is private, so it is read through reflection.
        VillagePoolAdditions.bootstrap(host.level.m_9598_());
        Field raw = StructureTemplatePool.class.getDeclaredField("rawTemplates");
        raw.setAccessible(true);
        List<?> elements = (List<?>) raw.get(decor);
        // The decor pool starts empty, so exactly one element after bootstrap means the soda
        // machine was added once.
        assertEquals(1, elements.size());
        assertTrue(elements.get(0).toString().contains("zenmedex:village/soda_machine_nuka"));
    }

    private static Optional<Structure.GenerationStub> generate(String id, int chunkX) {
        // Looks up the structure by id and builds a chunk generator whose heights come from the
        // level's WORLD_SURFACE_WG heightmap. It then asks the structure for a generation stub at
        // chunk (chunkX, 0).
        Structure s = BuiltInRegistries.get(Registries.f_256944_).m_7745_(new ResourceLocation("zenmedex", id));
        ChunkGenerator terrain = new ChunkGenerator((x, z) -> host.level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z));
        return s.m_214086_(new Structure.GenerationContext(host.level.m_9598_(), terrain, new RandomState(), RandomSource.m_216327_(),
                new ChunkPos(chunkX, 0), host.level));
    }

    @Test
    void flatAreaAndLandfillStructuresArePlacedOnFlatGroundOnly() {
        assertTrue(BuiltInRegistries.get(Registries.f_256944_).m_7745_(new ResourceLocation("zenmedex", "test_flat_area")) instanceof FlatAreaJigsawStructure);
        assertTrue(BuiltInRegistries.get(Registries.f_256944_).m_7745_(new ResourceLocation("zenmedex", "test_small_landfill")) instanceof SmallLandfillStructure);
        // Chunk 73 (x 1168..1183) is flat at height 64; chunk 74 gets a 4-high pillar at its middle.
        for (int y = 64; y < 68; y++) host.level.m_7731_(new BlockPos(1192, y, 8), Blocks.f_50069_.m_49966_(), 2);
        // In chunk 73 the flat-area stub sits at the chunk's middle, x 1168 + 8 = 1176 and z 8, on
        // the ground at 64; the landfill's stub sits 2 higher, at 66.
        assertEquals(new BlockPos(1176, 64, 8), generate("test_flat_area", 73).get().position());
        assertEquals(new BlockPos(1176, 66, 8), generate("test_small_landfill", 73).get().position());
        // The landfill's stub carries its start pool, which must be the mod's small_landfill pool.
        assertEquals(new ResourceLocation("zenmedex", "small_landfill"),
                BuiltInRegistries.get(Registries.f_256948_).getKey(generate("test_small_landfill", 73).get().pool().m_203334_()));
        // The pillar at x 1192, the middle of chunk 74 (x 1184..1199), makes that chunk uneven, so
        // neither structure yields a stub.
        assertTrue(generate("test_flat_area", 74).isEmpty());
        assertTrue(generate("test_small_landfill", 74).isEmpty());
        // The pillar is taken down so the floor is flat again for other tests.
        for (int y = 64; y < 68; y++) host.level.m_7731_(new BlockPos(1192, y, 8), Blocks.f_50016_.m_49966_(), 2);
    }
}
