/*
 * Drives the mod's blocks through a test host the way a player would, then checks the block
 * states, menus, entities and drops that result. Each test claims its own stretch of world between
 * x 900 and 999, lays a floor with playerAt, and acts through the small helpers set, at, hold,
 * place, spawn and drops. Time moves only through host.tick and level.randomTick, so every count
 * of ticks in a test is part of what it asserts. The player and every entity recorded in spawned
 * are discarded after each test by leave, and several tests clear their own blocks or drops so
 * that nothing is left lying in the shared coordinates.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.zenmedex.block.MirelurkEggClusterBlock;
import com.zenmedex.block.ScrapPileBlock;
import com.zenmedex.block.SodaMachineBlock;
import com.zenmedex.block.SodaMachineVariant;
import com.zenmedex.block.custom.BrokenWindowBlock;
import com.zenmedex.block.custom.CinderBlockBlock;
import com.zenmedex.block.custom.LockedStorageBlock;
import com.zenmedex.block.custom.ProtectronChargingStationBlock;
import com.zenmedex.block.custom.ShackRoofBlock;
import com.zenmedex.block.custom.SlocumsJoeSignBlock;
import com.zenmedex.block.custom.WoodPalletBlock;
import com.zenmedex.blockentity.EyebotTurretBlockEntity;
import com.zenmedex.blockentity.SodaMachineBlockEntity;
import com.zenmedex.blockentity.WaterPurifierBlockEntity;
import com.zenmedex.entity.MirelurkEntity;
import com.zenmedex.entity.MirelurkHatchlingEntity;
import com.zenmedex.entity.ProtectronEntity;
import com.zenmedex.item.CanteenItem;
import com.zenmedex.menu.SodaMachineMenu;
import com.zenmedex.menu.WaterPurifierMenu;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModItems;
import com.zenmedex.thirst.ThirstData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

/**
 * Block jobs driven as a player drives them (place with the block's item, use, break, stand inside,
 * ticks), in world x 900..999: J19 water purifier, J35 barbed wire, J36 eyebot turret, J37 mirelurk
 * egg cluster, J38 crops, J39 scrap pile, J40 soda machine, J41 facing decor, J42 rubble, J43 locked
 * storage, J44 cinder blocks and pallets, J45 broken window, J46 Slocum's Joe sign, J47 Protectron
 * charging station, J48 shack roof and door.
 */
class BlockJobsTest {
    /**
     * Every hold, use and read of the held stack goes through the main hand.
     */
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /**
     * All world reads and writes go through host.level; the player logs in and interacts through
     * this host too.
     */
    final Host host = TestHost.get();
    /**
     * Holds entities that leave must discard; tests also add mobs here that they found by area
     * queries rather than created through spawn.
     */
    final List<Entity> spawned = new ArrayList<>();
    /**
     * Stays null until playerAt runs, which is why leave checks it before discarding.
     */
    ServerPlayer p;

    /** A player standing at (x+0.5, 64, z+0.5) on a stone floor (top y=64) of radius r, looking with yaw yRot (0 = south). */
    ServerPlayer playerAt(int x, int z, int r, float yRot) {
        // Lays the floor at y 63 from x-r to x+r and z-r to z+r; with r = 2 that is a 5 by 5
        // square, so place(x, z+2) still lands on the floor's south edge.
        for (int i = -r; i <= r; i++)
            for (int k = -r; k <= r; k++) set(x + i, 63, z + k, Blocks.f_50069_);
        // Each call logs in a new player and makes it the current p, the one the helpers act for.
        p = host.login();
        // Puts the player in the middle of the floor block, on its top face, with pitch 0.
        p.m_7678_(x + 0.5, 64, z + 0.5, yRot, 0);
        return p;
    }

    void set(int x, int y, int z, Block b) { host.level.m_7731_(new BlockPos(x, y, z), b.m_49966_(), 3); }

    BlockState at(BlockPos pos) { return host.level.m_8055_(pos); }

    /**
     * Replaces whatever is in the main hand rather than adding to it.
     */
    void hold(ItemLike item, int count) { p.m_21008_(MAIN, new ItemStack(item, count)); }

    /** Uses the held item on the top of the floor block at (x, 63, z): the block goes to (x, 64, z). */
    BlockPos place(int x, int z) {
        // The returned position is worked out, not read back from the world, so tests confirm the
        // placement with at().
        host.useItemOn(p, MAIN, new BlockPos(x, 63, z), Direction.UP);
        return new BlockPos(x, 64, z);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The new entity gets yaw and pitch 0 and is recorded in spawned before it is returned, so
        // leave discards it even when an assertion fails.
        T e = type.m_20615_(host.level);
        e.m_7678_(x, y, z, 0, 0);
        host.level.m_7967_(e);
        spawned.add(e);
        return e;
    }

    /** Takes the dropped item entities within 2 blocks of pos out of the world. */
    List<ItemStack> drops(BlockPos pos) {
        List<ItemStack> out = new ArrayList<>();
        // The box is the block at pos grown by 2 on each side, for example x 898 to 903 for a
        // block at x 900, so drops from a two-high block are caught from either half.
        for (ItemEntity e : host.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2))) {
            out.add(e.m_32055_());
            // Each collected item is discarded, so a second call, or a later test, does not count
            // the same drops again.
            e.m_146870_();
        }
        return out;
    }

    @AfterEach
    void leave() {
        if (p != null) p.m_146870_();
        spawned.forEach(Entity::m_146870_);
    }

    @Test
    void j19PurifierTurnsDirtyWaterAndFuelIntoAPurifiedCanteen() {
        // The purifier goes two blocks south of the player, on the floor's edge, so the player is
        // still near enough to use it.
        playerAt(900, 900, 2, 0);
        hold(ModItems.WATER_PURIFIER.get(), 1);
        BlockPos pos = place(900, 902);
        assertSame(ModBlocks.WATER_PURIFIER.get(), at(pos).m_60734_());
        p.m_21008_(MAIN, ItemStack.f_41583_);
        // An empty hand opens the purifier's menu; the cast below depends on that menu being the
        // open one.
        host.useItemOn(p, MAIN, pos, Direction.NORTH);
        WaterPurifierMenu menu = (WaterPurifierMenu) p.containerMenu;
        // Shift-clicks from the inventory (menu slots 2..28 are inventory slots 9..35).
        p.m_150109_().m_6836_(9, new ItemStack(ModItems.DIRTY_WATER.get(), 8));
        p.m_150109_().m_6836_(10, new ItemStack(Items.f_42414_, 1));
        menu.m_7648_(p, 2);
        menu.m_7648_(p, 3);
        // After 401 ticks, 4 of the 8 dirty water are stored as purified water; the other 4 stay
        // in the slot and turn up as drops at the end.
        host.tick(401);
        WaterPurifierBlockEntity be = (WaterPurifierBlockEntity) host.level.m_7702_(pos);
        assertEquals(4, be.getStoredPurifiedWater());
        // The client's own menu must show the same 4, which checks that the stored amount reaches
        // the client.
        assertEquals(4, ((WaterPurifierMenu) host.client().f_91074_.containerMenu).getStoredWater()); // as the client menu shows it
        ItemStack canteen = new ItemStack(ModItems.CANTEEN.get());
        // The canteen starts empty, so whatever it holds afterwards came from the purifier.
        CanteenItem.setEmpty(canteen);
        p.m_21008_(MAIN, canteen);
        // A single use moves the whole store of 4 into the canteen: it reads purified with 4 uses,
        // and the purifier drops to 0.
        host.useItemOn(p, MAIN, pos, Direction.NORTH);
        assertEquals(CanteenItem.TYPE_PURIFIED, CanteenItem.getWaterType(p.m_21120_(MAIN)));
        assertEquals(4, CanteenItem.getUses(p.m_21120_(MAIN)));
        assertEquals(0, be.getStoredPurifiedWater());
        ThirstData.setThirst(p, 10);
        host.useItem(p, MAIN);
        // The 32 ticks let the drink finish; thirst goes from 10 to 18, a gain of 8, and the
        // canteen spends one use, 4 to 3.
        host.tick(32);
        assertEquals(18, ThirstData.getThirst(p));
        assertEquals(3, CanteenItem.getUses(p.m_21120_(MAIN)));
        // Broken, it spills the dirty water left in its slot.
        host.breakBlock(p, pos);
        // 8 dirty water put in less the 4 purified leaves exactly 4 to spill.
        assertTrue(drops(pos).stream().anyMatch(s -> s.m_150930_(ModItems.DIRTY_WATER.get()) && s.m_41613_() == 4));
    }

    @Test
    void j35BarbedWireHurtsAMovingEntityOnly() {
        playerAt(910, 900, 2, 0);
        hold(ModItems.BARBED_WIRE_FENCE.get(), 1);
        BlockPos pos = place(910, 902);
        // Both zombies stand on the wire block: one at its centre, the other 0.2 west of centre
        // and given an eastward velocity of 0.05.
        Zombie still = spawn(EntityType.f_20501_, 910.5, 64, 902.5);
        Zombie moving = spawn(EntityType.f_20501_, 910.3, 64, 902.5);
        moving.m_20334_(0.05, 0, 0);
        host.tick(1);
        assertEquals(20, still.m_21223_());
        // After one tick only the moving zombie has lost health, 20 to 19, and the wire itself is
        // still there.
        assertEquals(19, moving.m_21223_());
        assertSame(ModBlocks.BARBED_WIRE_FENCE.get(), at(pos).m_60734_());
    }

    @Test
    void j36TurretTurnsToTheNearestMonsterAndShootsEvery21Ticks() {
        playerAt(930, 970, 2, 0);
        hold(ModItems.EYEBOT_TURRET.get(), 1);
        BlockPos pos = place(930, 970);
        // Near is 5 blocks east of the turret, far is 10 blocks south, and out is 20 blocks east.
        Zombie near = spawn(EntityType.f_20501_, 935.5, 64, 970.5);
        Zombie far = spawn(EntityType.f_20501_, 930.5, 64, 980.5);
        Zombie out = spawn(EntityType.f_20501_, 950.5, 64, 970.5);
        // The first tick fires at once: near drops 20 to 16, so a shot costs 4.
        host.tick(1);
        assertEquals(16, near.m_21223_());
        host.tick(20);
        assertEquals(16, near.m_21223_());
        // Twenty ticks pass with no shot, and the twenty-first fires again, 16 to 12; far, the
        // farther target, and out are never hit.
        host.tick(1);
        assertEquals(12, near.m_21223_());
        assertEquals(20, far.m_21223_());
        assertEquals(20, out.m_21223_());
        // East of the turret is yaw -90.
        assertEquals(-90, ((EyebotTurretBlockEntity) host.level.m_7702_(pos)).getTurretYaw(), 1e-3);
        // Behind a stone wall the nearest monster is not shot.
        set(932, 64, 970, Blocks.f_50069_);
        set(932, 65, 970, Blocks.f_50069_);
        // The two-high wall at x 932 stands between the turret and near; 42 ticks is two firing
        // intervals, and near stays at 12.
        host.tick(42);
        assertEquals(12, near.m_21223_());
        set(932, 64, 970, Blocks.f_50016_);
        set(932, 65, 970, Blocks.f_50016_);
        // Nor a nearer one behind a block that touches the turret's west side.
        set(929, 64, 970, Blocks.f_50069_);
        set(929, 65, 970, Blocks.f_50069_);
        // West stands 3.5 blocks away, nearer than near at 5, but the wall at x 929 touches the
        // turret, and over two intervals west keeps full health.
        Zombie west = spawn(EntityType.f_20501_, 926.5, 64, 970.5);
        host.tick(42);
        assertEquals(20, west.m_21223_());
        // West is discarded here so it cannot skew later tests; leave also discards it again
        // through spawned.
        west.m_146870_();
        set(929, 64, 970, Blocks.f_50016_);
        set(929, 65, 970, Blocks.f_50016_);
    }

    @Test
    void j37EggClusterSpawnsDefendersThenFillsUpToItsCaps() {
        // A radius of 4 makes a floor from x 936 to 944 and z 896 to 904; the water takes the
        // place of the floor's south-east corner block.
        playerAt(940, 900, 4, 0);
        set(944, 63, 904, Blocks.WATER);
        hold(ModItems.MIRELURK_EGG_CLUSTER_ITEM.get(), 1);
        BlockPos pos = place(940, 903);
        // Mirelurks are counted in the nest block grown by 12 on each side.
        AABB area = new AABB(pos).m_82400_(12);
        host.level.f_46441_.setSeed(42); // the nest's spots and rolls come from the level's random
        // Called directly, with no waiting on chance, the first random tick sets ACTIVATED and
        // brings out the defenders.
        host.level.randomTick(pos);
        assertTrue(at(pos).m_61143_(MirelurkEggClusterBlock.ACTIVATED));
        // At least the defenders (1 adult, 2 hatchlings); the same tick may add more.
        assertTrue(host.level.m_45976_(MirelurkEntity.class, area).size() >= 1);
        assertTrue(host.level.m_45976_(MirelurkHatchlingEntity.class, area).size() >= 2);
        // After 400 more random ticks the nest has stopped at its caps: exactly 4 adults and 6 or
        // 7 hatchlings, the range allowing for the first tick's extra spawns.
        for (int i = 0; i < 400; i++) host.level.randomTick(pos);
        List<MirelurkEntity> adults = host.level.m_45976_(MirelurkEntity.class, area);
        List<MirelurkHatchlingEntity> young = host.level.m_45976_(MirelurkHatchlingEntity.class, area);
        // The mobs were made by the nest, not by spawn, so they are added here for leave to
        // discard.
        spawned.addAll(adults);
        spawned.addAll(young);
        assertEquals(4, adults.size());
        assertTrue(young.size() >= 6 && young.size() <= 7, "hatchlings " + young.size());
        // The nest block is replaced at the end so it does not stay in the world after the test.
        host.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void j38CropsGrowOnRandomTicksAndBoneMeal() {
        playerAt(950, 900, 2, 0);
        List<ItemLike> seeds = List.of(ModItems.TATO.get(), ModItems.CORN.get(), ModItems.MUTFRUIT.get());
        List<Block> crops = List.of(ModBlocks.TATO_CROP.get(), ModBlocks.CORN_CROP.get(), ModBlocks.MUTFRUIT_CROP.get());
        for (int i = 0; i < 3; i++) {
            hold(seeds.get(i), 1);
            // The three crops go side by side at x 949, 950 and 951, all on the floor's z 902 row.
            BlockPos pos = place(949 + i, 902);
            assertSame(crops.get(i), at(pos).m_60734_());
            assertEquals(0, at(pos).m_61143_(CropBlock.AGE));
            // One random tick raises AGE from 0 to exactly 1, and the single bone meal below then
            // raises it to 3 or more.
            host.level.randomTick(pos);
            assertEquals(1, at(pos).m_61143_(CropBlock.AGE));
            hold(Items.BONE_MEAL, 1);
            host.useItemOn(p, MAIN, pos, Direction.UP);
            assertTrue(at(pos).m_61143_(CropBlock.AGE) >= 3);
        }
    }

    @Test
    void j39ScrapPileIsSearchedThreeTimesThenGone() {
        playerAt(960, 900, 2, 0);
        hold(ModItems.SCRAP_PILE.get(), 1);
        BlockPos pos = place(960, 902);
        // left is the USES_LEFT each search should leave: 2, then 1, and after the third search
        // the block itself is gone.
        for (int left = 2; left >= 0; left--) {
            host.useItemOn(p, MAIN, pos, Direction.UP);
            // Each search drops 1 to 3 items in all, counted across every stack that fell; drops
            // also clears them before the next search.
            int n = drops(pos).stream().mapToInt(ItemStack::m_41613_).sum();
            assertTrue(n >= 1 && n <= 3, "search gave " + n);
            if (left > 0) assertEquals(left, at(pos).m_61143_(ScrapPileBlock.USES_LEFT));
        }
        assertTrue(at(pos).m_60795_());
    }

    @Test
    void j40SodaMachineStandsTwoTallWithItsVariantAndOpensFromEitherHalf() {
        playerAt(970, 900, 2, 0);
        ItemStack item = new ItemStack(ModItems.SODA_MACHINE.get());
        CompoundTag tag = new CompoundTag();
        // The variant goes in the stack's BlockStateTag, and the placed state must carry it on
        // both halves.
        tag.m_128359_("variant", "vim");
        item.m_41784_().m_128365_("BlockStateTag", tag);
        p.m_21008_(MAIN, item);
        BlockPos lower = place(970, 902), upper = lower.m_7494_();
        assertEquals(SodaMachineVariant.VIM, at(lower).m_61143_(SodaMachineBlock.VARIANT));
        assertEquals(SodaMachineVariant.VIM, at(upper).m_61143_(SodaMachineBlock.VARIANT));
        // The player looks south, so the placed machine faces north, back toward them.
        assertEquals(Direction.NORTH, at(upper).m_61143_(SodaMachineBlock.FACING));
        SodaMachineBlockEntity be = (SodaMachineBlockEntity) host.level.m_7702_(lower);
        for (BlockPos half : List.of(upper, lower)) {
            host.useItemOn(p, MAIN, half, Direction.NORTH);
            SodaMachineMenu menu = (SodaMachineMenu) p.containerMenu;
            // The menu holds the machine's 5 slots followed by the player's 36.
            assertEquals(5 + 36, menu.f_38839_.size());
            int stocked = 0;
            for (int i = 0; i < 5; i++) {
                ItemStack s = menu.f_38839_.get(i).m_7993_();
                // The menu slots must return the very stacks of the block entity, not copies, and
                // only VIM drinks may stock them.
                assertSame(be.m_8020_(i), s);
                if (s.m_41619_()) continue;
                stocked += s.m_41613_();
                assertTrue(s.m_150930_(ModItems.VIM.get()) || s.m_150930_(ModItems.VIM_CAPTAINS_BLEND.get()), s.toString());
            }
            // The loop opens the machine from both halves; seeing the same 3 the second time shows
            // that opening again does not roll the table again.
            assertEquals(3, stocked); // three rolls of the vim table, once
        }
        // Loaded again after its table was unpacked, the machine is not stocked anew
        SodaMachineBlockEntity reloaded = new SodaMachineBlockEntity(lower, at(lower));
        // A new block entity is loaded from be's saved tag, and onLoad must not write a LootTable
        // back into it.
        reloaded.m_142466_(be.m_187482_());
        reloaded.setLevel(host.level);
        reloaded.onLoad();
        assertFalse(reloaded.m_187482_().m_128441_("LootTable"));
        // Breaking the upper half takes the lower half with it; drops then clears what fell.
        host.breakBlock(p, upper);
        assertTrue(at(lower).m_60795_() && at(upper).m_60795_());
        drops(lower);
    }

    /** The boxes of a shape, rounded, in a fixed order. */
    static List<String> boxes(VoxelShape shape) {
        List<String> out = new ArrayList<>();
        // The sort makes the list independent of the order the shape gives its boxes, and printing
        // to 4 decimals keeps float noise out of the compare.
        shape.m_83286_((x1, y1, z1, x2, y2, z2) -> out.add(String.format("%.4f %.4f %.4f %.4f %.4f %.4f", x1, y1, z1, x2, y2, z2)));
        out.sort(null);
        return out;
    }

    /** A north-facing shape turned a quarter clockwise, to face east. */
    static List<String> turnedEast(VoxelShape shape) {
        List<String> out = new ArrayList<>();
        // Maps each box (x, z) to (1 - z, x): a north strip z 0 to 0.25 across x 0 to 1 becomes x
        // 0.75 to 1 across z 0 to 1, the east strip.
        shape.m_83286_((x1, y1, z1, x2, y2, z2) -> out.add(String.format("%.4f %.4f %.4f %.4f %.4f %.4f", 1 - z2, y1, x1, 1 - z1, y2, x2)));
        out.sort(null);
        return out;
    }

    @Test
    void j41DecorFacesThePlayerAndItsShapeTurns() {
        // The radius-8 floor runs x 897 to 913, room for 8 pieces two blocks apart at x 898 to
        // 912.
        playerAt(905, 920, 8, 0);
        List<RegistryObject<Item>> decor = List.of(ModItems.DESTROYED_TERMINAL, ModItems.SANDBAG_WALL, ModItems.TOXIC_WASTE_BARREL,
                ModItems.LEAKING_WASTE_BARREL, ModItems.SHACK_WALL, ModItems.SHACK_FLAT_ROOF, ModItems.TIRE_WALL, ModItems.RAIDER_GRAFFITI);
        for (int i = 0; i < decor.size(); i++) {
            hold(decor.get(i).get(), 2);
            // Looking south places a north-facing block at z 922; turning to yaw 90, looking west,
            // then places an east-facing one at z 925.
            p.m_146922_(0); // looking south
            BlockPos n = place(898 + 2 * i, 922);
            p.m_146922_(90); // looking west
            BlockPos e = place(898 + 2 * i, 925);
            String what = decor.get(i).getId().toString();
            assertEquals(Direction.NORTH, at(n).m_61143_(HorizontalDirectionalBlock.f_54117_), what);
            assertEquals(Direction.EAST, at(e).m_61143_(HorizontalDirectionalBlock.f_54117_), what);
            // The north shape must not be empty, so the turned compare below cannot pass just
            // because both shapes are empty.
            assertFalse(at(n).m_60808_(host.level, n).m_83281_(), what);
            // The east shape must be exactly the north shape turned a quarter, so each block's
            // shape follows its FACING.
            assertEquals(turnedEast(at(n).m_60808_(host.level, n)), boxes(at(e).m_60808_(host.level, e)), what);
        }
        // The graffiti is a decal: no collision.
        assertTrue(at(new BlockPos(912, 64, 922)).m_60812_(host.level, new BlockPos(912, 64, 922)).m_83281_());
    }

    @Test
    void j42RubbleFallsAndSlowsAPlayerOnIt() {
        // The stone column at x 920 is two high, so clicking its upper block's east face puts the
        // rubble at y 65 with an open gap below it.
        playerAt(920, 920, 2, 0);
        set(920, 64, 922, Blocks.f_50069_);
        set(920, 65, 922, Blocks.f_50069_);
        hold(ModItems.WASTELAND_RUBBLE.get(), 1);
        host.useItemOn(p, MAIN, new BlockPos(920, 65, 922), Direction.EAST);
        BlockPos placed = new BlockPos(921, 65, 922), landed = placed.m_7495_();
        assertSame(ModBlocks.WASTELAND_RUBBLE.get(), at(placed).m_60734_());
        // Within 3 ticks the rubble has fallen one block, from y 65 to 64, onto the floor.
        host.tick(3);
        assertTrue(at(placed).m_60795_());
        assertSame(ModBlocks.WASTELAND_RUBBLE.get(), at(landed).m_60734_());
        assertNull(p.m_21124_(MobEffects.f_19597_));
        // The effect is absent until the player stands on the rubble, and appears after one tick
        // there.
        p.m_7678_(921.5, 65, 922.5, 0, 0);
        host.tick(1);
        assertNotNull(p.m_21124_(MobEffects.f_19597_));
    }

    @Test
    void j43LockedStorageOpensItsSlotsAndSpillsWhenBroken() {
        playerAt(930, 920, 3, 0);
        set(930, 64, 923, Blocks.f_50069_);
        hold(ModItems.MEDKIT_BOX.get(), 1);
        // Clicking the stone's north face puts the medkit box at (930, 64, 922), in the row with
        // the other boxes.
        host.useItemOn(p, MAIN, new BlockPos(930, 64, 923), Direction.NORTH);
        hold(ModItems.TOOLBOX.get(), 1);
        place(931, 922);
        hold(ModItems.SAFE.get(), 1);
        place(932, 922);
        hold(ModItems.LOCKER.get(), 1);
        BlockPos locker = place(928, 922), upper = locker.m_7494_();
        assertEquals(DoubleBlockHalf.UPPER, at(upper).m_61143_(LockedStorageBlock.HALF));
        p.m_21008_(MAIN, ItemStack.f_41583_);
        // Each entry is x, y, and the expected number of storage slots, the menu size less the
        // player's 36; the locker entry uses y 65, its upper half.
        int[][] expect = {{930, 64, 9}, {931, 64, 9}, {932, 64, 27}, {928, 65, 18}};
        for (int[] e : expect) {
            host.useItemOn(p, MAIN, new BlockPos(e[0], e[1], 922), Direction.NORTH);
            assertEquals(e[2], p.containerMenu.f_38839_.size() - 36, "slots at x " + e[0]);
        }
        // The upper half opened the lower half's store: put something in, then break the upper half.
        p.containerMenu.f_38839_.get(0).m_5852_(new ItemStack(Items.f_42410_, 5));
        assertTrue(((Container) host.level.m_7702_(locker)).m_8020_(0).m_150930_(Items.f_42410_));
        host.breakBlock(p, upper);
        assertTrue(at(locker).m_60795_() && at(upper).m_60795_());
        // Breaking the upper half removes both halves and spills the 5 items stored below.
        assertTrue(drops(locker).stream().anyMatch(s -> s.m_150930_(Items.f_42410_) && s.m_41613_() == 5));
    }

    @Test
    void j44CinderBlocksAndPalletsStack() {
        playerAt(940, 920, 3, 0);
        hold(ModItems.CINDER_BLOCK.get(), 7);
        BlockPos c = place(940, 922);
        for (int n = 2; n <= 6; n++) {
            // Clicking the stack's top with more cinder blocks adds to the same block, raising
            // CINDER_BLOCKS from 2 to 6.
            host.useItemOn(p, MAIN, c, Direction.UP);
            assertEquals(n, at(c).m_61143_(CinderBlockBlock.CINDER_BLOCKS));
        }
        host.useItemOn(p, MAIN, c, Direction.UP); // a full stack: the seventh starts a new one above
        assertEquals(1, at(c.m_7494_()).m_61143_(CinderBlockBlock.CINDER_BLOCKS));
        // All 7 held cinder blocks are used, so the hand is empty.
        assertTrue(p.m_21120_(MAIN).m_41619_());
        hold(ModItems.WOOD_PALLET.get(), 5);
        BlockPos w = place(942, 922);
        // The first pallet placed and three more clicks make 4; one pallet is left in hand for the
        // upright one.
        for (int i = 0; i < 3; i++) host.useItemOn(p, MAIN, w, Direction.UP);
        assertEquals(4, at(w).m_61143_(WoodPalletBlock.PALLETS));
        set(942, 64, 924, Blocks.f_50069_);
        // Clicking the east face of a lone stone places the pallet upright at x 943, facing WEST.
        host.useItemOn(p, MAIN, new BlockPos(942, 64, 924), Direction.EAST);
        BlockState upright = at(new BlockPos(943, 64, 924));
        assertTrue(upright.m_61143_(WoodPalletBlock.VERTICAL));
        assertEquals(Direction.WEST, upright.m_61143_(WoodPalletBlock.FACING));
    }

    @Test
    void j45BrokenPaneBecomesABrokenWindowThatHurtsInside() {
        playerAt(950, 920, 3, 0);
        BlockPos pane = new BlockPos(950, 64, 922);
        // The pane stands between two stone blocks on the east-west line, at x 949 and x 951.
        host.level.m_7731_(pane, Blocks.f_50185_.m_49966_(), 3);
        set(949, 64, 922, Blocks.f_50069_);
        set(951, 64, 922, Blocks.f_50069_);
        p.m_21008_(MAIN, ItemStack.f_41583_);
        // Broken by hand, the pane turns into a broken window that lies along X with shards toward
        // east and west, the sides where it had neighbours.
        host.breakBlock(p, pane);
        BlockState w = at(pane);
        assertSame(ModBlocks.BROKEN_WINDOW.get(), w.m_60734_());
        assertEquals(BrokenWindowBlock.PaneAxis.X, w.m_61143_(BrokenWindowBlock.AXIS));
        assertTrue(w.m_61143_(BrokenWindowBlock.SHARD_EAST) && w.m_61143_(BrokenWindowBlock.SHARD_WEST));
        set(953, 64, 921, Blocks.f_50069_);
        set(953, 64, 923, Blocks.f_50069_);
        hold(ModItems.BROKEN_WINDOW.get(), 1);
        BlockPos placed = place(953, 922);
        assertEquals(BrokenWindowBlock.PaneAxis.Z, at(placed).m_61143_(BrokenWindowBlock.AXIS));
        assertTrue(at(placed).m_61143_(BrokenWindowBlock.SHARD_NORTH) && at(placed).m_61143_(BrokenWindowBlock.SHARD_SOUTH));
        assertFalse(at(placed).m_61143_(BrokenWindowBlock.SHARD_EAST));
        p.m_7678_(953.5, 64, 922.5, 0, 0);
        float health = p.m_21223_();
        // Standing inside it for 10 ticks costs the player exactly 1 health.
        host.tick(10);
        assertEquals(health - 1, p.m_21223_());
    }

    @Test
    void j46SignHalvesGoTogether() {
        playerAt(960, 920, 3, 0);
        set(960, 64, 923, Blocks.f_50069_);
        set(959, 64, 923, Blocks.f_50069_);
        hold(ModItems.SLOCUMS_JOE_SIGN.get(), 2);
        BlockPos wall = new BlockPos(960, 64, 923), left = new BlockPos(960, 64, 922), right = new BlockPos(959, 64, 922);
        // Clicking the north face of the stone at x 960 puts LEFT at x 960 and RIGHT at x 959, one
        // block west, both at z 922.
        host.useItemOn(p, MAIN, wall, Direction.NORTH);
        assertEquals(SlocumsJoeSignBlock.SignPart.LEFT, at(left).m_61143_(SlocumsJoeSignBlock.PART));
        assertEquals(SlocumsJoeSignBlock.SignPart.RIGHT, at(right).m_61143_(SlocumsJoeSignBlock.PART));
        assertEquals(Direction.NORTH, at(right).m_61143_(SlocumsJoeSignBlock.FACING));
        // Breaking the right half removes the left as well; the second sign in hand is then placed
        // again.
        host.breakBlock(p, right);
        assertTrue(at(left).m_60795_() && at(right).m_60795_());
        // Taking away the wall behind one half takes both down.
        host.useItemOn(p, MAIN, wall, Direction.NORTH);
        assertSame(ModBlocks.SLOCUMS_JOE_SIGN.get(), at(right).m_60734_());
        // Only the left half has the stone at x 960 behind it, yet breaking that stone takes both
        // halves down.
        host.breakBlock(p, wall);
        assertTrue(at(left).m_60795_() && at(right).m_60795_());
        drops(left);
    }

    @Test
    void j47ChargingStationOpensNearAPlayerAndSpawnsOneProtectron() {
        playerAt(970, 920, 3, 0);
        hold(ModItems.PROTECTRON_CHARGING_STATION.get(), 1);
        // The station stands two blocks south of the player, its upper half at y 65.
        BlockPos lower = place(970, 923), upper = lower.m_7494_();
        assertEquals(DoubleBlockHalf.UPPER, at(upper).m_61143_(ProtectronChargingStationBlock.HALF));
        AABB around = new AABB(lower).m_82400_(16);
        // After 21 ticks with the player nearby, both halves show OPEN.
        host.tick(21);
        assertTrue(at(lower).m_61143_(ProtectronChargingStationBlock.OPEN) && at(upper).m_61143_(ProtectronChargingStationBlock.OPEN));
        List<ProtectronEntity> bots = host.level.m_45976_(ProtectronEntity.class, around);
        spawned.addAll(bots);
        assertEquals(1, bots.size());
        // Exactly one Protectron has appeared, on the block just north of the station, between it
        // and the player.
        assertEquals(new BlockPos(970, 64, 922), bots.get(0).m_20183_());
        // Twenty more ticks bring no second robot.
        host.tick(20);
        assertEquals(1, host.level.m_45976_(ProtectronEntity.class, around).size());
    }

    @Test
    void j48RoofCyclesItsGableAndExtendsAndTheDoorOpensByHand() {
        playerAt(980, 920, 3, 0);
        hold(ModItems.SHACK_ROOF.get(), 2);
        BlockPos roof = place(980, 922);
        // Clicking the roof's east face with the second roof places it at x 981 with the same
        // FACING, NORTH, and empties the hand.
        host.useItemOn(p, MAIN, roof, Direction.EAST);
        assertSame(ModBlocks.SHACK_ROOF.get(), at(roof.m_122029_()).m_60734_());
        assertEquals(Direction.NORTH, at(roof.m_122029_()).m_61143_(ShackRoofBlock.FACING));
        assertTrue(p.m_21120_(MAIN).m_41619_());
        // With this flag set on the player, each click cycles GABLE LEFT, RIGHT, NONE in that
        // order; the flag is cleared afterwards.
        p.m_20260_(true);
        for (ShackRoofBlock.GableMode g : List.of(ShackRoofBlock.GableMode.LEFT, ShackRoofBlock.GableMode.RIGHT, ShackRoofBlock.GableMode.NONE)) {
            host.useItemOn(p, MAIN, roof, Direction.UP);
            assertEquals(g, at(roof).m_61143_(ShackRoofBlock.GABLE));
        }
        p.m_20260_(false);
        // A structure placing a gabled roof unmirrored keeps its gable side
        BlockState left = at(roof).m_61124_(ShackRoofBlock.GABLE, ShackRoofBlock.GableMode.LEFT);
        // Mirroring with NONE must return the LEFT state unchanged.
        assertEquals(left, ModBlocks.SHACK_ROOF.get().m_6943_(left, Mirror.NONE));
        hold(ModItems.SHACK_DOOR.get(), 1);
        BlockPos door = place(983, 922);
        p.m_21008_(MAIN, ItemStack.f_41583_);
        // An empty-hand click on the door's upper half opens both of its halves.
        host.useItemOn(p, MAIN, door.m_7494_(), Direction.NORTH);
        assertTrue(at(door).m_61143_(BlockStateProperties.f_61446_) && at(door.m_7494_()).m_61143_(BlockStateProperties.f_61446_));
    }
}
