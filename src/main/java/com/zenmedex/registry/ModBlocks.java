/*
 * Declares the mod's blocks as RegistryObjects in one DeferredRegister, each paired with a
 * supplier that builds the block from a BlockBehaviour.Properties chain. Construction waits until
 * register has wired BLOCKS to an event bus and Forge runs block registration, so a field's get()
 * has a block only after that. Some entries use their own block class and others a plain Block.
 * ModBlockEntities reads EYEBOT_TURRET, SODA_MACHINE, WATER_PURIFIER and the four locked storage
 * containers, and the three crops take values from ModItems.
 */
package com.zenmedex.registry;

import com.zenmedex.block.BarbedWireFenceBlock;
import com.zenmedex.block.ContaminatedSandBlock;
import com.zenmedex.block.ContaminatedSoilBlock;
import com.zenmedex.block.EyebotTurretBlock;
import com.zenmedex.block.MirelurkEggClusterBlock;
import com.zenmedex.block.ModCropBlock;
import com.zenmedex.block.RainwaterCollectorBlock;
import com.zenmedex.block.ScrapPileBlock;
import com.zenmedex.block.SodaMachineBlock;
import com.zenmedex.block.WasteBarrelBlock;
import com.zenmedex.block.WastelandRubbleBlock;
import com.zenmedex.block.WaterPurifierBlock;
import com.zenmedex.block.custom.BrokenWindowBlock;
import com.zenmedex.block.custom.CinderBlockBlock;
import com.zenmedex.block.custom.DestroyedTerminalBlock;
import com.zenmedex.block.custom.LockedStorageBlock;
import com.zenmedex.block.custom.ProtectronChargingStationBlock;
import com.zenmedex.block.custom.RaiderGraffitiBlock;
import com.zenmedex.block.custom.SandbagWallBlock;
import com.zenmedex.block.custom.ShackDoorBlock;
import com.zenmedex.block.custom.ShackFlatRoofBlock;
import com.zenmedex.block.custom.ShackRoofBlock;
import com.zenmedex.block.custom.ShackWallBlock;
import com.zenmedex.block.custom.SlocumsJoeSignBlock;
import com.zenmedex.block.custom.TireWallBlock;
import com.zenmedex.block.custom.WoodPalletBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All fields are static and final and are set during class initialization, but the Block objects
 * they point to are only made later, when the suppliers run.
 */
public class ModBlocks {
    /**
     * The first argument to each register call is the registry id under "zenmedex". Ids
     * must be unique within this register, and renaming one means blocks saved under the old id
     * are no longer found when a world loads.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "zenmedex");

    // === SCRAP PILE ===
    public static final RegistryObject<Block> SCRAP_PILE = BLOCKS.register("scrap_pile",
            () -> new ScrapPileBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(0.4f).m_60918_(SoundType.f_56739_).m_60955_()));

    // === WASTELAND RUBBLE ===
    public static final RegistryObject<Block> WASTELAND_RUBBLE = BLOCKS.register("wasteland_rubble",
            () -> new WastelandRubbleBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283762_)
                    .m_60978_(0.6f).m_60918_(SoundType.f_56739_)));

    // === CONTAMINATED BLOCKS ===
    public static final RegistryObject<Block> CONTAMINATED_SOIL = BLOCKS.register("contaminated_soil",
            () -> new ContaminatedSoilBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6f).m_60918_(SoundType.f_56739_)));

    /**
     * CONTAMINATED_SAND and CONTAMINATED_RED_SAND use the same class and identical properties, so
     * within this file the two differ only in their id.
     */
    public static final RegistryObject<Block> CONTAMINATED_SAND = BLOCKS.register("contaminated_sand",
            () -> new ContaminatedSandBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f).m_60918_(SoundType.f_56746_)));

    /**
     * Shares ContaminatedSandBlock with the entry above; nothing passed to the constructor names
     * the variant, so any per-variant behavior in that class cannot come from its arguments.
     */
    public static final RegistryObject<Block> CONTAMINATED_RED_SAND = BLOCKS.register("contaminated_red_sand",
            () -> new ContaminatedSandBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f).m_60918_(SoundType.f_56746_)));

    // === EYEBOT TURRET ===
    public static final RegistryObject<Block> EYEBOT_TURRET = BLOCKS.register("eyebot_turret",
            () -> new EyebotTurretBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0f).m_60999_().m_60955_()));

    // === SODA MACHINE ===
    public static final RegistryObject<Block> SODA_MACHINE = BLOCKS.register("soda_machine",
            () -> new SodaMachineBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.5f).m_60955_()));

    // === BARBED WIRE FENCE ===
    public static final RegistryObject<Block> BARBED_WIRE_FENCE = BLOCKS.register("barbed_wire_fence",
            () -> new BarbedWireFenceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(1.0f).m_60918_(SoundType.f_56728_).m_60955_()));

    // === WASTE BARRELS ===
    public static final RegistryObject<Block> TOXIC_WASTE_BARREL = BLOCKS.register("toxic_waste_barrel",
            () -> new WasteBarrelBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0f).m_60918_(SoundType.f_56743_).m_60955_()));

    /**
     * Same class and properties as TOXIC_WASTE_BARREL; only the id tells the two barrels apart
     * here.
     */
    public static final RegistryObject<Block> LEAKING_WASTE_BARREL = BLOCKS.register("leaking_waste_barrel",
            () -> new WasteBarrelBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0f).m_60918_(SoundType.f_56743_).m_60955_()));

    // === DESTROYED TERMINAL ===
    public static final RegistryObject<Block> DESTROYED_TERMINAL = BLOCKS.register("destroyed_terminal",
            () -> new DestroyedTerminalBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                            .m_60913_(1.5f, 3.0f).m_60918_(SoundType.f_56743_).m_60955_()));

    // === PROTECTRON CHARGING STATION ===
    public static final RegistryObject<Block> PROTECTRON_CHARGING_STATION = BLOCKS.register("protectron_charging_station",
            () -> new ProtectronChargingStationBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                            .m_60913_(3.0f, 6.0f).m_60999_().m_60918_(SoundType.f_56743_).m_60955_()));

    // === CROP BLOCKS ===
    public static final RegistryObject<Block> TATO_CROP = BLOCKS.register("tato_crop",
            () -> new ModCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), ModItems.TATO));
    /**
     * Each crop receives its ModItems field as is, with no get() call made on it here; the three
     * crops share ModCropBlock and the same properties and differ only in id and in that ModItems
     * value.
     */
    public static final RegistryObject<Block> CORN_CROP = BLOCKS.register("corn_crop",
            () -> new ModCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), ModItems.CORN));
    public static final RegistryObject<Block> MUTFRUIT_CROP = BLOCKS.register("mutfruit_crop",
            () -> new ModCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), ModItems.MUTFRUIT));

    // === RAINWATER COLLECTOR ===
    public static final RegistryObject<Block> RAINWATER_COLLECTOR = BLOCKS.register("rainwater_collector",
            () -> new RainwaterCollectorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(1.5f).m_60918_(SoundType.f_56736_).m_60977_().m_60955_()));

    // === WATER PURIFIER ===
    public static final RegistryObject<Block> WATER_PURIFIER = BLOCKS.register("water_purifier",
            () -> new WaterPurifierBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0f).m_60918_(SoundType.f_56743_).m_60955_()));

    // === MIRELURK EGG CLUSTER ===
    public static final RegistryObject<Block> MIRELURK_EGG_CLUSTER = BLOCKS.register("mirelurk_egg_cluster",
            () -> new MirelurkEggClusterBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.3f).m_60918_(SoundType.f_56750_).m_60955_()
                    .m_60910_().m_60977_()));

    // === SHACK STRUCTURE BLOCKS ===
    public static final RegistryObject<Block> SHACK_WALL = BLOCKS.register("shack_wall",
            () -> new ShackWallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(1.5f, 2.0f).m_60918_(SoundType.f_56743_).m_60955_()));
    /**
     * Among the shack blocks only the door starts from Blocks.f_50154_ and uses
     * SoundType.f_56736_; wall, roof and flat roof share Blocks.f_50075_, SoundType.f_56743_ and
     * the pair 1.5f, 2.0f.
     */
    public static final RegistryObject<Block> SHACK_DOOR = BLOCKS.register("shack_door",
            () -> new ShackDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_)
                    .m_60913_(1.5f, 2.0f).m_60918_(SoundType.f_56736_).m_60955_()));
    /**
     * SHACK_ROOF and SHACK_FLAT_ROOF have the same properties as SHACK_WALL and differ only in
     * their block class.
     */
    public static final RegistryObject<Block> SHACK_ROOF = BLOCKS.register("shack_roof",
            () -> new ShackRoofBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(1.5f, 2.0f).m_60918_(SoundType.f_56743_).m_60955_()));
    public static final RegistryObject<Block> SHACK_FLAT_ROOF = BLOCKS.register("shack_flat_roof",
            () -> new ShackFlatRoofBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(1.5f, 2.0f).m_60918_(SoundType.f_56743_).m_60955_()));
    /**
     * Built as a plain Block with no subclass, so both floors get only base Block behavior plus
     * these properties; SHACK_FLOOR and SHACK_FLOOR_2 are identical apart from the id.
     */
    public static final RegistryObject<Block> SHACK_FLOOR = BLOCKS.register("shack_floor",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                    .m_60913_(1.5f, 2.0f).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> SHACK_FLOOR_2 = BLOCKS.register("shack_floor_2",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                    .m_60913_(1.5f, 2.0f).m_60918_(SoundType.f_56736_)));

    /**
     * From here to NUCLEAR_WASTE_BLOCK, every plain Block entry ends its chain with m_60999_ and
     * an m_60913_ pair, while the custom-class CINDER_BLOCK further down leaves m_60999_ out.
     */
    public static final RegistryObject<Block> RUSTED_IRON_BLOCK = BLOCKS.register("rusted_iron_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(4.5f, 6.0f).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Shares Blocks.f_50069_ with CRACKED_TILE and CINDER_BLOCK, and SoundType.f_56742_ with those
     * two and CRACKED_BRICKS.
     */
    public static final RegistryObject<Block> DIRTY_TILE = BLOCKS.register("dirty_tile",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(1.5f, 6.0f).m_60999_().m_60918_(SoundType.f_56742_)));

    /**
     * Same source block and sound as DIRTY_TILE but with the lower pair 1.2f, 5.0f in place of
     * 1.5f, 6.0f.
     */
    public static final RegistryObject<Block> CRACKED_TILE = BLOCKS.register("cracked_tile",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(1.2f, 5.0f).m_60999_().m_60918_(SoundType.f_56742_)));

    /**
     * Shares its m_60913_ pair 3.0f, 6.0f and its Blocks.f_50075_ starting point with
     * PROTECTRON_CHARGING_STATION.
     */
    public static final RegistryObject<Block> CAUTION_STRIPE_BLOCK = BLOCKS.register("caution_stripe_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(3.0f, 6.0f).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * The only entry in this file starting from Blocks.f_50076_.
     */
    public static final RegistryObject<Block> CRACKED_BRICKS = BLOCKS.register("cracked_bricks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50076_)
                    .m_60913_(1.8f, 6.0f).m_60999_().m_60918_(SoundType.f_56742_)));

    /**
     * Uses a single m_60978_ value, 0.3f, rather than an m_60913_ pair, and is the only entry
     * starting from Blocks.f_50185_.
     */
    public static final RegistryObject<Block> BROKEN_WINDOW = BLOCKS.register("broken_window",
            () -> new BrokenWindowBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50185_)
                    .m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()));

    /**
     * URANIUM_ORE and NUCLEAR_WASTE_BLOCK pass the same 4.5f, 3.0f pair and m_60999_; they differ
     * in source block and sound, NUCLEAR_WASTE_BLOCK using the SoundType.f_56750_ also set on
     * MIRELURK_EGG_CLUSTER.
     */
    public static final RegistryObject<Block> URANIUM_ORE = BLOCKS.register("uranium_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152467_)
                    .m_60913_(4.5f, 3.0f).m_60999_().m_60918_(SoundType.f_154677_)));

    public static final RegistryObject<Block> NUCLEAR_WASTE_BLOCK = BLOCKS.register("nuclear_waste_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(4.5f, 3.0f).m_60999_().m_60918_(SoundType.f_56750_)));

    /**
     * Unlike the f_50069_ tile entries above, this chain has no m_60999_ call.
     */
    public static final RegistryObject<Block> CINDER_BLOCK = BLOCKS.register("cinder_block",
            () -> new CinderBlockBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(1.0f, 3.0f).m_60918_(SoundType.f_56742_)));

    /**
     * Starts from Blocks.f_50705_ as the shack floors do, with a higher second value, 3.0f against
     * 2.0f, and an added m_60955_.
     */
    public static final RegistryObject<Block> WOOD_PALLET = BLOCKS.register("wood_pallet",
            () -> new WoodPalletBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                    .m_60913_(1.5f, 3.0f).m_60918_(SoundType.f_56736_).m_60955_()));

    /**
     * SANDBAG_WALL and TIRE_WALL set a single m_60978_ value of 1.0f and, along with the two signs
     * below, the crops, EYEBOT_TURRET and SODA_MACHINE, are the only chains with no m_60918_ call.
     */
    public static final RegistryObject<Block> SANDBAG_WALL = BLOCKS.register("sandbag_wall",
            () -> new SandbagWallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_)
                    .m_60978_(1.0f).m_60955_()));

    public static final RegistryObject<Block> TIRE_WALL = BLOCKS.register("tire_wall",
            () -> new TireWallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50109_)
                    .m_60978_(1.0f).m_60955_()));

    /**
     * RAIDER_GRAFFITI and SLOCUMS_JOE_SIGN both add m_60910_ and m_60955_ after a single m_60978_
     * value, 0.2f here and 0.6f for the sign.
     */
    public static final RegistryObject<Block> RAIDER_GRAFFITI = BLOCKS.register("raider_graffiti",
            () -> new RaiderGraffitiBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_)
                    .m_60978_(0.2f).m_60910_().m_60955_()));

    public static final RegistryObject<Block> SLOCUMS_JOE_SIGN = BLOCKS.register("slocums_joe_sign",
            () -> new SlocumsJoeSignBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                    .m_60978_(0.6f).m_60910_().m_60955_()));

    // === LOCKED STORAGE CONTAINERS ===
    public static final RegistryObject<Block> MEDKIT_BOX = BLOCKS.register("medkit_box",
            () -> new LockedStorageBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(1.5f, 3.0f).m_60918_(SoundType.f_56743_).m_60955_(),
                    9, "novice", LockedStorageBlock.StorageShape.MEDKIT_BOX));

    /**
     * The four containers pass the int and string straight to LockedStorageBlock, stepping 9, 9,
     * 18, 27 and "novice", "advanced", "advanced", "expert"; TOOLBOX shares every property and the
     * int with MEDKIT_BOX and differs in the string and StorageShape.
     */
    public static final RegistryObject<Block> TOOLBOX = BLOCKS.register("toolbox",
            () -> new LockedStorageBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(1.5f, 3.0f).m_60918_(SoundType.f_56743_).m_60955_(),
                    9, "advanced", LockedStorageBlock.StorageShape.TOOLBOX));

    /**
     * LOCKER raises the pair to 2.5f, 4.0f and passes 18, twice the value given to the two smaller
     * containers.
     */
    public static final RegistryObject<Block> LOCKER = BLOCKS.register("locker",
            () -> new LockedStorageBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(2.5f, 4.0f).m_60918_(SoundType.f_56743_).m_60955_(),
                    18, "advanced", LockedStorageBlock.StorageShape.LOCKER));

    /**
     * SAFE has the largest m_60913_ pair in this file, 5.0f, 12.0f, and is the only container
     * whose chain includes m_60999_.
     */
    public static final RegistryObject<Block> SAFE = BLOCKS.register("safe",
            () -> new LockedStorageBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(5.0f, 12.0f).m_60999_().m_60918_(SoundType.f_56743_).m_60955_(),
                    27, "expert", LockedStorageBlock.StorageShape.SAFE));

    /**
     * Must be called once with the mod event bus; until then no supplier above runs and no field's
     * get() has a block. ModBlockEntities' suppliers call get() on several of these, so both
     * registers need this wiring.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
