/*
 * Tests the lock system and the rainwater collector. It covers sneak-click lock placement, refusal
 * while the game rule is off, a single roll of natural locks on loot chests and structure doors,
 * server-side lockpick results sent as packets, clearing a lock when a door breaks, and reloading
 * the lock data from disk. Lock data is stored with the level and can outlast a test. Every
 * position therefore goes through at, which first removes anything stored there. Results are read
 * back through the saved lock data, the player's chat messages and the client-side lock tracker.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.zenmedex.block.RainwaterCollectorBlock;
import com.zenmedex.client.lock.LockVisualTracker;
import com.zenmedex.client.screen.LockpickScreen;
import com.zenmedex.item.CanteenItem;
import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.LockpickActionC2SPacket;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModItems;
import com.zenmedex.world.LockSavedData;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.AABB;
import standin.Host;

/** J29 place a lock, J30 enforcement and natural locks, J31 lockpicking (server side), J32 lock cleared on break,
 *  J34 lock data persists, J18 rainwater collector; issue 8 (double chest key, collector stat). World x 500..599. */
class LockJobsTest {
    private final Host host = TestHost.get();
    private final ServerLevel level = host.level;

    /**
     * Fetches the lock data from the level on every call rather than holding one object, so the
     * test reads whatever the level currently stores.
     */
    private LockSavedData locks() { return LockSavedData.get(level); }

    /** A position of this area, cleared of any lock or mark an earlier saved run left there. */
    private BlockPos at(int x, int z) {
        BlockPos p = new BlockPos(x, 64, z);
        locks().removeLock(p);
        return p;
    }

    private ServerPlayer player(int x, int z) {
        ServerPlayer p = host.login();
        p.m_7678_(x + 0.5, 64, z + 0.5, 0, 0);
        return p;
    }

    private static void hold(ServerPlayer p, ItemLike item, int n) { p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, n)); }

    /**
     * Uses the main-hand item on the top face of pos. FAIL marks a refused click, and is also
     * returned when a click opens the lockpick screen.
     */
    private InteractionResult click(ServerPlayer p, BlockPos pos) { return host.useItemOn(p, InteractionHand.MAIN_HAND, pos, Direction.UP); }

    /**
     * Text of the newest chat message. It throws if the player has received none.
     */
    private static String last(ServerPlayer p) { return p.messages.get(p.messages.size() - 1).getString(); }

    private void door(BlockPos p) {
        BlockState s = Blocks.f_50154_.m_49966_();
        level.m_7731_(p, s, 3);
        // The upper half sits at p plus one with its half set to UPPER, so the two blocks form one
        // door.
        level.m_7731_(p.m_7494_(), s.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
    }

    @Test
    void aLockIsPlacedOnASneakClickAndRefusedWhileTheRuleIsOff() {
        ServerPlayer p = player(500, -2);
        BlockPos chest = at(500, 0), barrel = at(502, 0);
        level.m_7731_(chest, Blocks.CHEST.m_49966_(), 3);
        level.m_7731_(barrel, Blocks.BARREL.m_49966_(), 3);
        // Sneaking with two expert locks: one click locks the chest at expert, uses one lock and
        // adds the chest to the client tracker.
        p.m_20260_(true);
        hold(p, ModItems.EXPERT_LOCK.get(), 2);
        click(p, chest);
        assertEquals("expert", locks().getDifficulty(chest));
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals("Locked. Difficulty: Expert", last(p));
        assertTrue(LockVisualTracker.getVisibleLocks().containsKey(chest));
        // The rule is turned off only inside try, and finally turns it back on, so a failing click
        // cannot leave later tests without lockpicking.
        level.m_46469_().set(ModGameRules.LOCKPICKING_ENABLED, false);
        try {
            click(p, barrel);
        } finally {
            level.m_46469_().set(ModGameRules.LOCKPICKING_ENABLED, true);
        }
        // The refused click leaves the barrel unlocked and the held lock unused.
        assertFalse(locks().isLocked(barrel));
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals("Lockpicking is disabled in this world.", last(p));
        p.m_146870_();
    }

    /** Issue 8: two double chests side by side (A-B beside C-D); each half keys to its own chest. A chest locked while
     *  single and then joined keeps its lock. */
    @Test
    void eachHalfOfTwoAdjacentDoubleChestsKeysToItsOwnChest() {
        ServerPlayer p = player(505, -2);
        BlockPos a = at(505, 0), b = at(506, 0), c = at(507, 0), d = at(508, 0);
        // Facing north, a LEFT half's other half is east of it (clockwise), a RIGHT half's west.
        BlockState left = Blocks.CHEST.m_49966_().m_61124_(ChestBlock.f_51479_, ChestType.LEFT);
        for (BlockPos h : List.of(a, c)) level.m_7731_(h, left, 3);
        for (BlockPos h : List.of(b, d)) level.m_7731_(h, left.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), 3);
        p.m_20260_(true);
        hold(p, ModItems.NOVICE_LOCK.get(), 2);
        // Clicking the RIGHT halves b and d stores the locks on the LEFT halves a and c, one per
        // pair. If both pairs shared one key, c would not be locked and the check would fail.
        click(p, b);
        click(p, d);
        assertTrue(locks().isLocked(a) && locks().isLocked(c));
        assertFalse(locks().isLocked(b) || locks().isLocked(d));
        p.m_20260_(false);
        // Without sneaking, every half of both pairs refuses the click and no menu opens.
        for (BlockPos h : List.of(a, b, c, d)) assertEquals(InteractionResult.FAIL, click(p, h), h.toString());
        assertNull(p.containerMenu);
        // A chest locked while single keeps its lock when a chest placed west of it joins it
        BlockPos e = at(511, 0), f = at(510, 0);
        level.m_7731_(e, Blocks.CHEST.m_49966_(), 3);
        p.m_20260_(true);
        hold(p, ModItems.NOVICE_LOCK.get(), 1);
        click(p, e);
        p.m_20260_(false);
        // e becomes a RIGHT half and f, west of it, becomes its LEFT half. The lock placed on e
        // while it was single must still refuse clicks on both halves.
        level.m_7731_(e, left.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT), 3);
        level.m_7731_(f, left, 3);
        for (BlockPos h : List.of(e, f)) assertEquals(InteractionResult.FAIL, click(p, h), h.toString());
        assertNull(p.containerMenu);
        p.m_146870_();
    }

    @Test
    void lootContainersAndTaggedDoorsRollALockOnceAndALockedBlockRefusesTheClick() {
        ServerPlayer p = player(540, 7);
        // The village spans x 510..580 and z 3..6. Doors at z 4 with x below 580 lie inside it,
        // and those from 580 to 589 lie outside. The structure is removed in finally so later
        // tests see none.
        StructureStart village = level.m_215010_().placeStructure(
                ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("village_plains")), new AABB(510, 60, 3, 580, 70, 6));
        List<BlockPos> inside = new ArrayList<>(), outside = new ArrayList<>(), loot = new ArrayList<>();
        for (int x = 510; x < 590; x++) {
            BlockPos pos = at(x, 4);
            door(pos);
            (x < 580 ? inside : outside).add(pos);
        }
        for (int x = 510; x < 540; x++) {
            BlockPos pos = at(x, 10);
            level.m_7731_(pos, Blocks.CHEST.m_49966_(), 3);
            ((ChestBlockEntity) level.m_7702_(pos)).m_59626_(BuiltInLootTables.f_78742_, 1);
            loot.add(pos);
        }
        BlockPos plain = at(545, 10);
        level.m_7731_(plain, Blocks.CHEST.m_49966_(), 3);
        List<BlockPos> all = new ArrayList<>(inside);
        all.addAll(outside);
        all.addAll(loot);
        all.add(plain);
        List<Set<BlockPos>> rounds = new ArrayList<>();
        level.f_46441_.setSeed(30); // the first click rolls each lock by the level's random
        try {
            // Every position is clicked in each of two rounds. The first round rolls the locks,
            // and the second must find exactly the same set locked.
            for (int round = 0; round < 2; round++) {
                all.forEach(pos -> click(p, pos));
                rounds.add(all.stream().filter(locks()::isLocked).collect(Collectors.toSet()));
            }
        } finally {
            level.m_215010_().starts.remove(village);
        }
        Set<BlockPos> first = rounds.get(0);
        assertEquals(first, rounds.get(1)); // no second roll
        // Inside the village, and among the loot chests, some but not all positions lock. Doors
        // outside the village are marked as evaluated but never lock, and the plain chest is never
        // evaluated.
        for (List<BlockPos> rolled : List.of(inside, loot)) {
            long n = rolled.stream().filter(first::contains).count();
            assertTrue(n > 0 && n < rolled.size(), "locked " + n);
        }
        assertTrue(outside.stream().allMatch(pos -> locks().hasNaturalLockBeenEvaluated(pos) && !first.contains(pos)));
        assertFalse(locks().hasNaturalLockBeenEvaluated(plain) || first.contains(plain));

        // Any locked position will do. Its chat must be the lock line with the difficulty
        // capitalised (novice becomes Novice) followed by the hint, and the click must put back
        // the tracker entry removed just before.
        BlockPos locked = first.iterator().next();
        p.messages.clear();
        LockVisualTracker.getVisibleLocks().remove(locked);
        assertEquals(InteractionResult.FAIL, click(p, locked));
        String difficulty = locks().getDifficulty(locked);
        assertEquals(List.of("Locked. Difficulty: " + difficulty.substring(0, 1).toUpperCase() + difficulty.substring(1),
                "If I only had a Bobby Pin..."), p.messages.stream().map(m -> m.getString()).toList());
        assertTrue(LockVisualTracker.getVisibleLocks().containsKey(locked));
        host.client().m_91152_(null);
        p.m_150109_().m_36054_(new ItemStack(ModItems.BOBBY_PIN.get()));
        // With a bobby pin in the inventory, the same click still returns FAIL but opens the
        // lockpick screen on the client. The screen is cleared before and after.
        assertEquals(InteractionResult.FAIL, click(p, locked));
        assertInstanceOf(LockpickScreen.class, host.client().f_91080_);
        host.client().m_91152_(null);
        p.m_146870_();
    }

    @Test
    void aPickedLockUnlocksAndOpensAndABrokenPinIsUsedUp() {
        ServerPlayer p = player(560, -2); // the client's player: the screen sends as this one
        BlockPos chest = at(560, 0), door = at(562, 0);
        level.m_7731_(chest, Blocks.CHEST.m_49966_(), 3);
        door(door);
        locks().addLock(chest, "advanced");
        locks().addLock(door, "novice");
        hold(p, ModItems.BOBBY_PIN.get(), 2);
        // A BREAK action uses one of the two held pins and leaves the chest locked.
        ModMessages.sendToServer(new LockpickActionC2SPacket(chest, LockpickActionC2SPacket.ACTION_BREAK));
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals("Bobby pin broke.", last(p));
        assertTrue(locks().isLocked(chest));
        // SUCCESS removes the lock and opens the chest's menu. On the door, the checked state
        // property is true afterwards.
        ModMessages.sendToServer(new LockpickActionC2SPacket(chest, LockpickActionC2SPacket.ACTION_SUCCESS));
        assertFalse(locks().isLocked(chest));
        assertEquals("Unlocked.", last(p));
        assertInstanceOf(ChestMenu.class, p.containerMenu);
        ModMessages.sendToServer(new LockpickActionC2SPacket(door, LockpickActionC2SPacket.ACTION_SUCCESS));
        assertTrue(level.m_8055_(door).m_61143_(BlockStateProperties.f_61446_));
        // Out of reach (over 8 blocks) a success is refused.
        locks().addLock(chest, "advanced");
        // At x 580.5 the player is 20 blocks from the chest at 560, past the reach, so the
        // relocked chest stays locked.
        p.m_7678_(580.5, 64, 0.5, 0, 0);
        ModMessages.sendToServer(new LockpickActionC2SPacket(chest, LockpickActionC2SPacket.ACTION_SUCCESS));
        assertTrue(locks().isLocked(chest));
        p.m_146870_();
    }

    @Test
    void breakingTheUpperHalfOfALockedDoorClearsItsLockAndMark() {
        ServerPlayer p = player(570, -2);
        BlockPos door = at(570, 0);
        door(door);
        p.m_20260_(true);
        hold(p, ModItems.NOVICE_LOCK.get(), 1);
        // The lock is placed by clicking the upper half, but it is stored on the lower half, which
        // is also marked as evaluated.
        click(p, door.m_7494_());
        assertTrue(locks().isLocked(door) && locks().hasNaturalLockBeenEvaluated(door));
        // Breaking the upper half removes the door down to the lower block and clears both the
        // lock and the mark stored there.
        host.breakBlock(p, door.m_7494_());
        assertTrue(level.m_8055_(door).m_60795_());
        assertFalse(locks().isLocked(door) || locks().hasNaturalLockBeenEvaluated(door));
        p.m_146870_();
    }

    @Test
    void locksSurviveASaveAndAFreshLoad() {
        ServerPlayer p = player(575, -2);
        BlockPos barrel = at(575, 0), door = at(577, 0);
        level.m_7731_(barrel, Blocks.BARREL.m_49966_(), 3);
        door(door);
        p.m_20260_(true);
        hold(p, ModItems.MASTER_LOCK.get(), 2);
        click(p, barrel);
        click(p, door.m_7494_());
        host.server.save();
        // After the save, a separate storage reads zenmedex_locks from the world's data folder.
        // The result is a new object whose contents came only from disk.
        LockSavedData loaded = new DimensionDataStorage(host.server.gameDir.resolve("world").resolve("data"))
                .m_164861_(LockSavedData::load, LockSavedData::new, "zenmedex_locks");
        assertNotSame(locks(), loaded);
        assertEquals("master", loaded.getDifficulty(barrel));
        assertEquals("master", loaded.getDifficulty(door));
        assertTrue(loaded.hasNaturalLockBeenEvaluated(door));
        // The door lock clicked on the upper half reads back on the lower half only.
        assertFalse(loaded.isLocked(door.m_7494_()));
        p.m_146870_();
    }

    @Test
    void theCollectorFillsInTheRainAndDrainsIntoACanteenThenABottle() {
        ServerPlayer p = player(590, -2);
        BlockPos c = new BlockPos(590, 64, 0);
        level.m_7731_(c, ModBlocks.RAINWATER_COLLECTOR.get().m_49966_(), 3);
        // One random tick in dry weather, then five in rain. raining is reset in finally so later
        // tests run dry.
        level.randomTick(c);
        level.raining = true;
        try {
            for (int i = 0; i < 5; i++) level.randomTick(c);
        } finally {
            level.raining = false;
        }
        // The level ends at 5 after the five rainy ticks.
        assertEquals(5, level.m_8055_(c).m_61143_(RainwaterCollectorBlock.LEVEL));
        hold(p, ModItems.CANTEEN.get(), 1);
        // The canteen takes dirty water with 4 uses. The bottle that follows drains the rest,
        // becomes dirty water and leaves the collector at level 0.
        click(p, c);
        assertEquals("dirty", CanteenItem.getWaterType(p.m_21205_()));
        assertEquals(4, CanteenItem.getUses(p.m_21205_()));
        hold(p, Items.f_42590_, 1);
        click(p, c);
        assertSame(ModItems.DIRTY_WATER.get(), p.m_21205_().m_41720_());
        assertEquals(0, level.m_8055_(c).m_61143_(RainwaterCollectorBlock.LEVEL));
        // Issue 8: the stat counts the bottle used, not the air left in the hand.
        assertEquals(Stats.f_12982_.m_12902_(Items.f_42590_), p.stats.get(p.stats.size() - 1));
        p.m_146870_();
    }
}
