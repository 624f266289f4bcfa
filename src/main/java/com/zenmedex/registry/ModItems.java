/*
 * Declares the mod's items in one Forge DeferredRegister and defines a few food settings that some
 * of them share. Static fields initialise in source order. The FoodProperties constants are built
 * as soon as the class loads, while each ITEMS.register call only stores a name and a supplier.
 * The suppliers run later, after register hands ITEMS to the mod event bus and Forge fires the
 * item registry event; only then are the items built and the RegistryObject fields readable. Many
 * suppliers call get() on blocks, entity types or earlier entries of this register, so they depend
 * on that later timing and on registration order.
 */
package com.zenmedex.registry;

import com.zenmedex.item.BobbyPinItem;
import com.zenmedex.item.CanteenItem;
import com.zenmedex.item.DirtyWastelanderItem;
import com.zenmedex.item.EyebotArmorMaterial;
import com.zenmedex.item.EyebotHelmetItem;
import com.zenmedex.item.GrenadeItem;
import com.zenmedex.item.HockeyHelmetItem;
import com.zenmedex.item.IrradiatedBloodPackItem;
import com.zenmedex.item.LockItem;
import com.zenmedex.item.MolotovItem;
import com.zenmedex.item.RadXItem;
import com.zenmedex.item.RadawayItem;
import com.zenmedex.item.RadioactiveConsumableItem;
import com.zenmedex.item.RadioactiveCropItem;
import com.zenmedex.item.SodaItem;
import com.zenmedex.item.StimpakItem;
import com.zenmedex.item.custom.BleedWeaponItem;
import com.zenmedex.item.custom.CripplingWeaponItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members. Loading the class builds the food constants, but it does not create
 * any item.
 */
public class ModItems {
    /**
     * Converts minutes to game ticks at 20 ticks per second. For example, minutes(5) is 5 * 60 *
     * 20 = 6000 ticks and minutes(3) is 3600. It uses plain int math, so only inputs above about
     * 1.79 million minutes would overflow.
     */
    private static int minutes(int minutes) { return minutes * 60 * 20; }
    /**
     * Converts seconds to ticks: seconds(15) is 300 and seconds(10) is 200. The two helpers are
     * used only by the static food constants that follow.
     */
    private static int seconds(int seconds) { return seconds * 20; }

    /**
     * Built once at class load and shared by every item that refers to it. Each effect is given as
     * a supplier plus a chance. The lambda creates a new MobEffectInstance on each call, so eaters
     * never share one mutable instance whose remaining duration counts down. A chance of 1.0f
     * applies the effect every time. Two effects last minutes(5) = 6000 ticks and the third lasts
     * seconds(15) = 300 ticks, all at amplifier 0, which is the first level.
     */
    public static final FoodProperties VODKA_FOOD = new FoodProperties.Builder()
        .m_38760_(0).m_38758_(0.0f).m_38765_()
        .effect(() -> new MobEffectInstance(MobEffects.f_19600_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19597_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19604_, seconds(15), 0), 1.0f).m_38767_();

    /**
     * Matches VODKA_FOOD except for the second effect, so the liquors share the 6000-tick first
     * effect and the 300-tick last one.
     */
    public static final FoodProperties RUM_FOOD = new FoodProperties.Builder()
        .m_38760_(0).m_38758_(0.0f).m_38765_()
        .effect(() -> new MobEffectInstance(MobEffects.f_19600_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19596_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19604_, seconds(15), 0), 1.0f).m_38767_();

    /**
     * Third form of the liquor pattern. Its second effect is also one of the effects
     * RUM_AND_NUKA_FOOD lists.
     */
    public static final FoodProperties WHISKEY_FOOD = new FoodProperties.Builder()
        .m_38760_(0).m_38758_(0.0f).m_38765_()
        .effect(() -> new MobEffectInstance(MobEffects.f_19600_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19606_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19604_, seconds(15), 0), 1.0f).m_38767_();

    /**
     * Unlike the plain liquors, this passes 6 and 0.6f to the first two builder calls instead of 0
     * and 0.0f. It adds a third five-minute effect that NUKA_COLA_FOOD also uses and shortens the
     * last effect to seconds(10) = 200 ticks.
     */
    public static final FoodProperties RUM_AND_NUKA_FOOD = new FoodProperties.Builder()
        .m_38760_(6).m_38758_(0.6f).m_38765_()
        .effect(() -> new MobEffectInstance(MobEffects.f_19600_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19606_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19618_, minutes(5), 0), 1.0f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19604_, seconds(10), 0), 1.0f).m_38767_();

    /**
     * Here m_38765_ comes after the effect rather than straight after the numbers. Each builder
     * call sets state on the same builder, so that order does not change the built value. Three
     * items use this constant: nuka_cola, sunset_sarsaparilla and vim. Changing it changes all
     * three.
     */
    public static final FoodProperties NUKA_COLA_FOOD = new FoodProperties.Builder()
        .m_38760_(6).m_38758_(0.6f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19618_, minutes(3), 0), 1.0f).m_38765_().m_38767_();

    /**
     * Differs from NUKA_COLA_FOOD in two ways: the first builder value is 8 instead of 6, and the
     * effect lasts minutes(5) = 6000 ticks instead of minutes(3) = 3600. Only nuka_cherry uses it.
     */
    public static final FoodProperties NUKA_CHERRY_FOOD = new FoodProperties.Builder()
        .m_38760_(8).m_38758_(0.6f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19618_, minutes(5), 0), 1.0f).m_38765_().m_38767_();

    /**
     * Only nuka_cola_quantum uses this. It passes 20, the largest first builder value in the file,
     * and carries its own five-minute effect.
     */
    public static final FoodProperties NUKA_QUANTUM_FOOD = new FoodProperties.Builder()
        .m_38760_(20).m_38758_(0.8f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19611_, minutes(5), 0), 1.0f).m_38765_().m_38767_();

    /**
     * Only vim_captains_blend uses this. That drink shares the vim bottle with plain vim but not
     * plain vim's food constant.
     */
    public static final FoodProperties VIM_CAPTAINS_BLEND_FOOD = new FoodProperties.Builder()
        .m_38760_(10).m_38758_(0.7f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19608_, minutes(5), 0), 1.0f).m_38765_().m_38767_();

    /**
     * These eight packaged foods have no effects. They are private because only the packaged-food
     * entries near the end of the file read them.
     */
    private static final FoodProperties SUGAR_BOMBS_FOOD = new FoodProperties.Builder().m_38760_(5).m_38758_(0.4f).m_38767_();
    private static final FoodProperties BLAMCO_MAC_AND_CHEESE_FOOD = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f).m_38767_();
    private static final FoodProperties PORK_N_BEANS_FOOD = new FoodProperties.Builder().m_38760_(7).m_38758_(0.7f).m_38767_();
    private static final FoodProperties DANDY_BOY_APPLES_FOOD = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38767_();
    private static final FoodProperties FANCY_LADS_SNACK_CAKES_FOOD = new FoodProperties.Builder().m_38760_(3).m_38758_(0.2f).m_38767_();
    /**
     * CRAM_FOOD is the only one of the eight that also calls m_38757_, the same call the raw and
     * cooked creature meats make.
     */
    private static final FoodProperties CRAM_FOOD = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_().m_38767_();
    private static final FoodProperties YUM_YUM_DEVILED_EGGS_FOOD = new FoodProperties.Builder().m_38760_(5).m_38758_(0.5f).m_38767_();
    private static final FoodProperties COTTON_CANDY_BITES_FOOD = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1f).m_38767_();

    /**
     * Every name below becomes an id in this namespace, for example zenmedex:stimpak. Names
     * must be unique within this register, since a duplicate throws. They must also be valid
     * resource-location paths: lowercase letters, digits and _ - . / only.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "zenmedex");

    /**
     * Registering here only records the name and the supplier. The StimpakItem is constructed
     * later, during the registry event, and STIMPAK.get() throws if it is read before then. The 16
     * passed to m_41487_ is also used by radaway, rad_x and the four locks.
     */
    public static final RegistryObject<Item> STIMPAK = ITEMS.register("stimpak",
        () -> new StimpakItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> RADAWAY = ITEMS.register("radaway",
        () -> new RadawayItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> RAD_X = ITEMS.register("rad_x",
        () -> new RadXItem(new Item.Properties().m_41487_(16)));

    /**
     * Bobby pins pass 64 to m_41487_, four times the value the locks pass.
     */
    public static final RegistryObject<Item> BOBBY_PIN = ITEMS.register("bobby_pin",
        () -> new BobbyPinItem(new Item.Properties().m_41487_(64)));

    /**
     * The four lock entries all use LockItem and differ only in the string they pass: novice,
     * advanced, expert or master. Each string appears once.
     */
    public static final RegistryObject<Item> NOVICE_LOCK = ITEMS.register("novice_lock",
        () -> new LockItem(new Item.Properties().m_41487_(16), "novice"));

    public static final RegistryObject<Item> ADVANCED_LOCK = ITEMS.register("advanced_lock",
        () -> new LockItem(new Item.Properties().m_41487_(16), "advanced"));

    public static final RegistryObject<Item> EXPERT_LOCK = ITEMS.register("expert_lock",
        () -> new LockItem(new Item.Properties().m_41487_(16), "expert"));

    public static final RegistryObject<Item> MASTER_LOCK = ITEMS.register("master_lock",
        () -> new LockItem(new Item.Properties().m_41487_(16), "master"));

    /**
     * The canteen gets a bare Item.Properties, with no value set in this file.
     */
    public static final RegistryObject<Item> CANTEEN = ITEMS.register("canteen",
        () -> new CanteenItem(new Item.Properties()));

    /**
     * ModBlocks.TATO_CROP.get() is called inside the supplier, not when the field initialises,
     * because a RegistryObject has no value until its own registry event. Forge registers blocks
     * before items, so the crop block exists by the time this supplier runs. The FoodProperties is
     * built inline and belongs to this item alone. The trailing int differs per crop: 5 for tato,
     * 3 for corn and 2 for mutfruit.
     */
    public static final RegistryObject<Item> TATO = ITEMS.register("tato",
        () -> new RadioactiveCropItem(ModBlocks.TATO_CROP.get(),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_()), 5));

    public static final RegistryObject<Item> CORN = ITEMS.register("corn",
        () -> new RadioactiveCropItem(ModBlocks.CORN_CROP.get(),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_()), 3));

    /**
     * Mutfruit passes 2, the lowest trailing value of the three crops.
     */
    public static final RegistryObject<Item> MUTFRUIT = ITEMS.register("mutfruit",
        () -> new RadioactiveCropItem(ModBlocks.MUTFRUIT_CROP.get(),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_()), 2));

    /**
     * Cooked crop items use RadioactiveConsumableItem without a block. The trailing int is 2 here,
     * 1 for baked mutfruit and 3 for baked tato.
     */
    public static final RegistryObject<Item> CORN_ON_THE_COB = ITEMS.register("corn_on_the_cob",
        () -> new RadioactiveConsumableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.5f).m_38767_()), 2));

    /**
     * BowlFoodItem is the vanilla stew class; once eaten, it hands back an empty bowl.
     */
    public static final RegistryObject<Item> CORN_SOUP = ITEMS.register("corn_soup",
        () -> new BowlFoodItem(new Item.Properties().m_41487_(1)
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f).m_38767_())));

    /**
     * This SodaItem form takes one vanilla item from Items as its second argument. The bottled
     * drinks further down instead pass one of this mod's bottles and a bottlecap. The two trailing
     * ints, 5 and 1, are passed through unchanged.
     */
    public static final RegistryObject<Item> MUTFRUIT_JUICE = ITEMS.register("mutfruit_juice",
        () -> new SodaItem(new Item.Properties().m_41487_(16)
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f).m_38765_().m_38767_()),
            Items.f_42590_, 5, 1));

    /**
     * Same form as corn soup, with the builder pair raised to 7 and 0.7f.
     */
    public static final RegistryObject<Item> SWEET_TATO_STEW = ITEMS.register("sweet_tato_stew",
        () -> new BowlFoodItem(new Item.Properties().m_41487_(1)
            .m_41489_(new FoodProperties.Builder().m_38760_(7).m_38758_(0.7f).m_38767_())));

    /**
     * Baked mutfruit's trailing 1 is the lowest value any RadioactiveConsumableItem receives in
     * this file.
     */
    public static final RegistryObject<Item> BAKED_MUTFRUIT = ITEMS.register("baked_mutfruit",
        () -> new RadioactiveConsumableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.5f).m_38767_()), 1));
    public static final RegistryObject<Item> BAKED_TATO = ITEMS.register("baked_tato",
        () -> new RadioactiveConsumableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38767_()), 3));

    /**
     * Uses the same all-zero builder values as the liquors, plus m_38765_. No effect is attached
     * to its FoodProperties.
     */
    public static final RegistryObject<Item> DIRTY_WASTELANDER = ITEMS.register("dirty_wastelander",
        () -> new DirtyWastelanderItem(new Item.Properties().m_41487_(16)
            .m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0.0f).m_38765_().m_38767_())));

    /**
     * The entity type's RegistryObject is itself a supplier. Passing it directly means the type is
     * read later through that supplier, not here, when entity types may not be registered yet. The
     * two hex values are the egg's base and spot colours as RGB.
     */
    public static final RegistryObject<Item> RADROACH_SPAWN_EGG = ITEMS.register("radroach_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.RADROACH,
            0x3A2B1F, 0x8D6E63, new Item.Properties()));

    /**
     * Each effect is rolled on its own when the meat is eaten. The 0.3f entry gives a 30% chance
     * of a 200-tick (10 s) effect, and the 0.15f entry gives a 15% chance of a 100-tick (5 s) one.
     * Both land together about 0.3 * 0.15 = 4.5% of the time. The trailing 15 is the highest value
     * any RadioactiveConsumableItem gets here, and the other two non-mirelurk raw meats share it.
     */
    public static final RegistryObject<Item> RADROACH_MEAT = ITEMS.register("radroach_meat",
        () -> new RadioactiveConsumableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.2f).m_38757_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 200, 0), 0.3f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 100, 0), 0.15f)
            .m_38767_()), 15));

    /**
     * Cooked meats are plain Items with no effects and no trailing radioactive value. Cooking
     * therefore drops both the random effects and the 15 carried by the raw meat.
     */
    public static final RegistryObject<Item> GRILLED_RADROACH = ITEMS.register("grilled_radroach",
        () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f).m_38757_()
            .m_38767_())));

    /**
     * Copies the radroach meat definition except that the second builder call gets 0.3f instead of
     * 0.2f.
     */
    public static final RegistryObject<Item> MOLE_RAT_MEAT = ITEMS.register("mole_rat_meat",
        () -> new RadioactiveConsumableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38757_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 200, 0), 0.3f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 100, 0), 0.15f)
            .m_38767_()), 15));

    /**
     * A plain Item, like the other cooked meats, with the builder pair 7 and 0.7f.
     */
    public static final RegistryObject<Item> MOLE_RAT_CHUNKS = ITEMS.register("mole_rat_chunks",
        () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(7).m_38758_(0.7f).m_38757_()
            .m_38767_())));

    /**
     * Unlike the other raw meats, this food is a private static constant built at class load. Its
     * values match the radroach meat food built inline above.
     */
    private static final FoodProperties BLOATFLY_MEAT_FOOD = new FoodProperties.Builder()
        .m_38760_(2).m_38758_(0.2f).m_38757_()
        .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 200, 0), 0.3f)
        .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 100, 0), 0.15f)
        .m_38767_();

    /**
     * Same values as the inline food of grilled_radroach.
     */
    private static final FoodProperties BAKED_BLOATFLY_FOOD = new FoodProperties.Builder()
        .m_38760_(6).m_38758_(0.6f).m_38757_()
        .m_38767_();

    /**
     * Reads the shared constant instead of building a new FoodProperties. The constant already
     * exists because static fields initialise before any supplier runs.
     */
    public static final RegistryObject<Item> BLOATFLY_MEAT = ITEMS.register("bloatfly_meat",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(BLOATFLY_MEAT_FOOD), 15));

    /**
     * Cooked bloatfly reuses BAKED_BLOATFLY_FOOD on a plain Item.
     */
    public static final RegistryObject<Item> BAKED_BLOATFLY = ITEMS.register("baked_bloatfly",
        () -> new Item(new Item.Properties().m_41489_(BAKED_BLOATFLY_FOOD)));

    /**
     * Drops and parts such as this one are plain Items with default properties and no food.
     */
    public static final RegistryObject<Item> MOLE_RAT_TEETH = ITEMS.register("mole_rat_teeth",
        () -> new Item(new Item.Properties()));

    /**
     * The only effect has chance 1.0f, so unlike the other raw meats it applies every time, for
     * 200 ticks. The trailing value is 10 rather than 15.
     */
    public static final RegistryObject<Item> MIRELURK_MEAT = ITEMS.register("mirelurk_meat",
        () -> new RadioactiveConsumableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38757_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 200, 0), 1.0f)
            .m_38767_()), 10));

    /**
     * A plain Item whose builder pair, 8 and 0.8f, plus m_38757_, matches CRAM_FOOD.
     */
    public static final RegistryObject<Item> ROASTED_MIRELURK = ITEMS.register("roasted_mirelurk",
        () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_()
            .m_38767_())));

    public static final RegistryObject<Item> MIRELURK_CLAW_FRAGMENT = ITEMS.register("mirelurk_claw_fragment",
        () -> new Item(new Item.Properties()));

    /**
     * BlockItem is written with its full package because the file does not import it. The field
     * has an _ITEM suffix, but the id mirelurk_egg_cluster does not.
     */
    public static final RegistryObject<Item> MIRELURK_EGG_CLUSTER_ITEM = ITEMS.register("mirelurk_egg_cluster",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.MIRELURK_EGG_CLUSTER.get(), new Item.Properties()));

    /**
     * A separate plain Item, distinct from the egg cluster block item above. The ids mirelurk_egg
     * and mirelurk_egg_cluster must both stay unique.
     */
    public static final RegistryObject<Item> MIRELURK_EGG = ITEMS.register("mirelurk_egg",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MOLE_RAT_SPAWN_EGG = ITEMS.register("mole_rat_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.MOLE_RAT,
            0x6B5A4A, 0xC2A27A, new Item.Properties()));

    /**
     * The feral ghoul and glowing one eggs each have their own colour pair.
     */
    public static final RegistryObject<Item> FERAL_GHOUL_SPAWN_EGG = ITEMS.register("feral_ghoul_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.FERAL_GHOUL,
            0x4A5A4A, 0xA8B0A8, new Item.Properties()));

    public static final RegistryObject<Item> GLOWING_ONE_SPAWN_EGG = ITEMS.register("glowing_one_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.GLOWING_ONE,
            0x2B5A2B, 0x7CFF7C, new Item.Properties()));

    /**
     * The eyebot and rogue eyebot eggs pass the same two colours as the mole rat egg, so all three
     * eggs look alike.
     */
    public static final RegistryObject<Item> EYEBOT_SPAWN_EGG = ITEMS.register("eyebot_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.EYEBOT,
            0x6B5A4A, 0xC2A27A, new Item.Properties()));

    public static final RegistryObject<Item> ROGUE_EYEBOT_SPAWN_EGG = ITEMS.register("rogue_eyebot_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.ROGUE_EYEBOT,
            0x6B5A4A, 0xC2A27A, new Item.Properties()));

    public static final RegistryObject<Item> BLOATFLY_SPAWN_EGG = ITEMS.register("bloatfly_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.BLOATFLY,
            0x6B3F2A, 0x9AD14B, new Item.Properties()));

    /**
     * The bloatfly, mirelurk and mirelurk hatchling eggs share one colour pair.
     */
    public static final RegistryObject<Item> MIRELURK_SPAWN_EGG = ITEMS.register("mirelurk_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.MIRELURK,
            0x6B3F2A, 0x9AD14B, new Item.Properties()));

    public static final RegistryObject<Item> MIRELURK_HATCHLING_SPAWN_EGG = ITEMS.register("mirelurk_hatchling_spawn_egg",
        () -> new ForgeSpawnEggItem(
            ModEntities.MIRELURK_HATCHLING,
            0x6B3F2A, 0x9AD14B, new Item.Properties()));

    /**
     * From here on, the entity supplier is a lambda that calls get(). It defers the lookup in the
     * same way as passing the RegistryObject directly, as the eggs above do.
     */
    public static final RegistryObject<Item> PROTECTRON_SPAWN_EGG = ITEMS.register("protectron_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> ModEntities.PROTECTRON.get(),
            0x7B7A72, 0xD9C75A, new Item.Properties()));
    public static final RegistryObject<Item> RAIDER_SPAWN_EGG = ITEMS.register("raider_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> ModEntities.RAIDER.get(),
            0x6B4A2E, 0xB22222, new Item.Properties()));

    public static final RegistryObject<Item> BLIGHT_KNIGHT_SPAWN_EGG = ITEMS.register("blight_knight_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> ModEntities.BLIGHT_KNIGHT.get(),
            0x1F1A17, 0xC9A227, new Item.Properties()));

    public static final RegistryObject<Item> B_RUIN_SPAWN_EGG = ITEMS.register("b_ruin_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> ModEntities.B_RUIN.get(),
            0x1A1A1A, 0xD0A12B, new Item.Properties()));

    public static final RegistryObject<Item> DEADEYE_SPAWN_EGG = ITEMS.register("deadeye_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> ModEntities.DEADEYE.get(),
            0x3E4B37, 0x7A6A4F, new Item.Properties()));

    /**
     * Raw materials with default properties and no behaviour of their own in this file.
     */
    public static final RegistryObject<Item> RAW_URANIUM = ITEMS.register("raw_uranium",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NUCLEAR_WASTE = ITEMS.register("nuclear_waste",
        () -> new Item(new Item.Properties()));

    /**
     * Block items call ModBlocks get() inside the supplier. This works because Forge registers
     * blocks before items; calling it outside a supplier at class load would throw.
     */
    public static final RegistryObject<Item> NUCLEAR_WASTE_BLOCK = ITEMS.register("nuclear_waste_block",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.NUCLEAR_WASTE_BLOCK.get(), new Item.Properties()));

    /**
     * Cinder block and wood pallet are block items built the same way.
     */
    public static final RegistryObject<Item> CINDER_BLOCK = ITEMS.register("cinder_block",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CINDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> WOOD_PALLET = ITEMS.register("wood_pallet",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.WOOD_PALLET.get(), new Item.Properties()));

    /**
     * A plain material Item, separate from the IrradiatedBloodPackItem registered next. Nothing in
     * this file links the two.
     */
    public static final RegistryObject<Item> IRRADIATED_BLOOD = ITEMS.register("irradiated_blood",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> IRRADIATED_BLOOD_PACK = ITEMS.register("irradiated_blood_pack",
        () -> new IrradiatedBloodPackItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> SCRAP_PILE = ITEMS.register("scrap_pile",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SCRAP_PILE.get(), new Item.Properties()));

    /**
     * Plain BlockItem wrappers: the item only places the block from ModBlocks.
     */
    public static final RegistryObject<Item> RAINWATER_COLLECTOR = ITEMS.register("rainwater_collector",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.RAINWATER_COLLECTOR.get(), new Item.Properties()));

    public static final RegistryObject<Item> WATER_PURIFIER = ITEMS.register("water_purifier",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.WATER_PURIFIER.get(), new Item.Properties()));

    public static final RegistryObject<Item> WASTELAND_RUBBLE = ITEMS.register("wasteland_rubble",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.WASTELAND_RUBBLE.get(), new Item.Properties()));
    public static final RegistryObject<Item> CONTAMINATED_SOIL = ITEMS.register("contaminated_soil",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CONTAMINATED_SOIL.get(), new Item.Properties()));
    public static final RegistryObject<Item> CONTAMINATED_SAND = ITEMS.register("contaminated_sand",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CONTAMINATED_SAND.get(), new Item.Properties()));
    public static final RegistryObject<Item> CONTAMINATED_RED_SAND = ITEMS.register("contaminated_red_sand",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CONTAMINATED_RED_SAND.get(), new Item.Properties()));
    public static final RegistryObject<Item> TOXIC_WASTE_BARREL = ITEMS.register("toxic_waste_barrel",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.TOXIC_WASTE_BARREL.get(), new Item.Properties()));
    public static final RegistryObject<Item> LEAKING_WASTE_BARREL = ITEMS.register("leaking_waste_barrel",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.LEAKING_WASTE_BARREL.get(), new Item.Properties()));
    public static final RegistryObject<Item> DESTROYED_TERMINAL = ITEMS.register("destroyed_terminal",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.DESTROYED_TERMINAL.get(), new Item.Properties()));
    public static final RegistryObject<Item> PROTECTRON_CHARGING_STATION = ITEMS.register("protectron_charging_station",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.PROTECTRON_CHARGING_STATION.get(), new Item.Properties()));

    /**
     * Crafting components, all plain Items with default properties.
     */
    public static final RegistryObject<Item> SCRAP_METAL = ITEMS.register("scrap_metal",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CIRCUITRY = ITEMS.register("circuitry",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EYEBOT_SHELL = ITEMS.register("eyebot_shell",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BOX_OF_NAILS = ITEMS.register("box_of_nails",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DUCT_TAPE = ITEMS.register("duct_tape",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LAWNMOWER_BLADE = ITEMS.register("lawnmower_blade",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BARBED_WIRE = ITEMS.register("barbed_wire",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WATER_FILTER = ITEMS.register("water_filter",
        () -> new Item(new Item.Properties()));
    /**
     * The id keeps the _item suffix, bloatfly_maggot_item, unlike every other id here. Renaming it
     * changes the saved id and any data files that name it.
     */
    public static final RegistryObject<Item> BLOATFLY_MAGGOT_ITEM = ITEMS.register("bloatfly_maggot_item",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> EYEBOT_TURRET = ITEMS.register("eyebot_turret",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.EYEBOT_TURRET.get(), new Item.Properties()));
    public static final RegistryObject<Item> BARBED_WIRE_FENCE = ITEMS.register("barbed_wire_fence",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.BARBED_WIRE_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHACK_WALL = ITEMS.register("shack_wall",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SHACK_WALL.get(), new Item.Properties()));
    /**
     * DoubleHighBlockItem is the vanilla item class for two-block-tall blocks such as doors. The
     * other shack pieces use a plain BlockItem.
     */
    public static final RegistryObject<Item> SHACK_DOOR = ITEMS.register("shack_door",
        () -> new DoubleHighBlockItem(ModBlocks.SHACK_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHACK_ROOF = ITEMS.register("shack_roof",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SHACK_ROOF.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHACK_FLAT_ROOF = ITEMS.register("shack_flat_roof",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SHACK_FLAT_ROOF.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHACK_FLOOR = ITEMS.register("shack_floor",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SHACK_FLOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHACK_FLOOR_2 = ITEMS.register("shack_floor_2",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SHACK_FLOOR_2.get(), new Item.Properties()));

    /**
     * Decor block items. Each pairs its id with the ModBlocks entry of the same name in upper
     * case.
     */
    public static final RegistryObject<Item> RUSTED_IRON_BLOCK = ITEMS.register("rusted_iron_block",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.RUSTED_IRON_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> DIRTY_TILE = ITEMS.register("dirty_tile",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.DIRTY_TILE.get(), new Item.Properties()));
    public static final RegistryObject<Item> CRACKED_TILE = ITEMS.register("cracked_tile",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CRACKED_TILE.get(), new Item.Properties()));
    public static final RegistryObject<Item> CAUTION_STRIPE_BLOCK = ITEMS.register("caution_stripe_block",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CAUTION_STRIPE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> CRACKED_BRICKS = ITEMS.register("cracked_bricks",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.CRACKED_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BROKEN_WINDOW = ITEMS.register("broken_window",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.BROKEN_WINDOW.get(), new Item.Properties()));
    /**
     * The placeable ore block. It is separate from the raw_uranium Item above.
     */
    public static final RegistryObject<Item> URANIUM_ORE = ITEMS.register("uranium_ore",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.URANIUM_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SANDBAG_WALL = ITEMS.register("sandbag_wall",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SANDBAG_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> TIRE_WALL = ITEMS.register("tire_wall",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.TIRE_WALL.get(), new Item.Properties()));
    public static final RegistryObject<Item> RAIDER_GRAFFITI = ITEMS.register("raider_graffiti",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.RAIDER_GRAFFITI.get(), new Item.Properties()));
    public static final RegistryObject<Item> SLOCUMS_JOE_SIGN = ITEMS.register("slocums_joe_sign",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SLOCUMS_JOE_SIGN.get(), new Item.Properties()));

    /**
     * Storage-themed block items, registered as plain BlockItem wrappers.
     */
    public static final RegistryObject<Item> MEDKIT_BOX = ITEMS.register("medkit_box",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.MEDKIT_BOX.get(), new Item.Properties()));
    public static final RegistryObject<Item> TOOLBOX = ITEMS.register("toolbox",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.TOOLBOX.get(), new Item.Properties()));
    public static final RegistryObject<Item> LOCKER = ITEMS.register("locker",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.LOCKER.get(), new Item.Properties()));
    public static final RegistryObject<Item> SAFE = ITEMS.register("safe",
        () -> new net.minecraft.world.item.BlockItem(ModBlocks.SAFE.get(), new Item.Properties()));

    /**
     * SodaMachineBlockItem stands in for the plain BlockItem for this one block. Its class is
     * written out in full because it is not imported.
     */
    public static final RegistryObject<Item> SODA_MACHINE = ITEMS.register("soda_machine",
        () -> new com.zenmedex.item.SodaMachineBlockItem(ModBlocks.SODA_MACHINE.get(), new Item.Properties()));
    /**
     * The bottlecap and empty bottles are added to ITEMS before the drinks whose suppliers call
     * their get(). DeferredRegister registers entries in the order they were added, so this order
     * must be kept.
     */
    public static final RegistryObject<Item> BOTTLECAP = ITEMS.register("bottlecap",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NUKA_COLA_BOTTLE = ITEMS.register("nuka_cola_bottle",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SARSAPARILLA_BOTTLE = ITEMS.register("sarsaparilla_bottle",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VIM_BOTTLE = ITEMS.register("vim_bottle",
        () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LIQUOR_BOTTLE = ITEMS.register("liquor_bottle",
        () -> new Item(new Item.Properties()));
    /**
     * Dirty water repeats mutfruit juice's form: the same vanilla container item, zero builder
     * values, and trailing ints 4 and 10.
     */
    public static final RegistryObject<Item> DIRTY_WATER = ITEMS.register("dirty_water",
        () -> new SodaItem(new Item.Properties().m_41487_(16)
            .m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0.0f).m_38765_().m_38767_()),
            Items.f_42590_, 4, 10));
    /**
     * Bottled drinks pass their empty bottle and BOTTLECAP as two item arguments. The two ints
     * after them vary per drink; here they are 4 and 5.
     */
    public static final RegistryObject<Item> NUKA_COLA = ITEMS.register("nuka_cola",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(NUKA_COLA_FOOD),
            NUKA_COLA_BOTTLE.get(), BOTTLECAP.get(), 4, 5));
    public static final RegistryObject<Item> NUKA_CHERRY = ITEMS.register("nuka_cherry",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(NUKA_CHERRY_FOOD),
            NUKA_COLA_BOTTLE.get(), BOTTLECAP.get(), 4, 4));
    /**
     * Quantum passes 6 and 10, the largest trailing pair among the drinks that return a bottlecap.
     */
    public static final RegistryObject<Item> NUKA_COLA_QUANTUM = ITEMS.register("nuka_cola_quantum",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(NUKA_QUANTUM_FOOD),
            NUKA_COLA_BOTTLE.get(), BOTTLECAP.get(), 6, 10));
    /**
     * Sunset sarsaparilla and vim reuse NUKA_COLA_FOOD unchanged. They differ from nuka cola only
     * in their bottle and trailing ints.
     */
    public static final RegistryObject<Item> SUNSET_SARSAPARILLA = ITEMS.register("sunset_sarsaparilla",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(NUKA_COLA_FOOD),
            SARSAPARILLA_BOTTLE.get(), BOTTLECAP.get(), 3, 3));
    public static final RegistryObject<Item> VIM = ITEMS.register("vim",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(NUKA_COLA_FOOD),
            VIM_BOTTLE.get(), BOTTLECAP.get(), 4, 5));
    /**
     * Captain's blend passes 5 and 8 with its own food constant, but uses the same vim bottle as
     * plain vim.
     */
    public static final RegistryObject<Item> VIM_CAPTAINS_BLEND = ITEMS.register("vim_captains_blend",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(VIM_CAPTAINS_BLEND_FOOD),
            VIM_BOTTLE.get(), BOTTLECAP.get(), 5, 8));
    /**
     * Liquors use the overload with one bottle and no bottlecap. They pass a negative first int,
     * -2 here, followed by 0.
     */
    public static final RegistryObject<Item> VODKA = ITEMS.register("vodka",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(VODKA_FOOD),
            LIQUOR_BOTTLE.get(), -2, 0));
    public static final RegistryObject<Item> RUM = ITEMS.register("rum",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(RUM_FOOD),
            LIQUOR_BOTTLE.get(), -2, 0));
    public static final RegistryObject<Item> WHISKEY = ITEMS.register("whiskey",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(WHISKEY_FOOD),
            LIQUOR_BOTTLE.get(), -2, 0));
    /**
     * The -1, rather than -2, is the only number that sets this call apart from the straight
     * liquors.
     */
    public static final RegistryObject<Item> RUM_AND_NUKA = ITEMS.register("rum_and_nuka",
        () -> new SodaItem(new Item.Properties().m_41487_(16).m_41489_(RUM_AND_NUKA_FOOD),
            LIQUOR_BOTTLE.get(), -1, 0));

    /**
     * The packaged foods all use RadioactiveConsumableItem with one of the private food constants
     * above and a trailing value between 2 and 4.
     */
    public static final RegistryObject<Item> SUGAR_BOMBS = ITEMS.register("sugar_bombs",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(SUGAR_BOMBS_FOOD), 3));
    public static final RegistryObject<Item> BLAMCO_MAC_AND_CHEESE = ITEMS.register("blamco_mac_and_cheese",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(BLAMCO_MAC_AND_CHEESE_FOOD), 4));
    public static final RegistryObject<Item> PORK_N_BEANS = ITEMS.register("pork_n_beans",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(PORK_N_BEANS_FOOD), 2));
    public static final RegistryObject<Item> DANDY_BOY_APPLES = ITEMS.register("dandy_boy_apples",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(DANDY_BOY_APPLES_FOOD), 3));
    public static final RegistryObject<Item> FANCY_LADS_SNACK_CAKES = ITEMS.register("fancy_lads_snack_cakes",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(FANCY_LADS_SNACK_CAKES_FOOD), 4));
    public static final RegistryObject<Item> CRAM = ITEMS.register("cram",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(CRAM_FOOD), 2));
    public static final RegistryObject<Item> YUM_YUM_DEVILED_EGGS = ITEMS.register("yum_yum_deviled_eggs",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(YUM_YUM_DEVILED_EGGS_FOOD), 2));
    public static final RegistryObject<Item> COTTON_CANDY_BITES = ITEMS.register("cotton_candy_bites",
        () -> new RadioactiveConsumableItem(new Item.Properties().m_41489_(COTTON_CANDY_BITES_FOOD), 3));

    /**
     * SwordItem adds the tier's damage bonus to the given modifier and the player's base of 1.
     * Wood's bonus is 0, so the bat shows 0 + 2 + 1 = 3 attack damage. Its speed is the base 4
     * plus -2.8, or 1.2 attacks per second. The tier also sets the repair material and
     * enchantability.
     */
    public static final RegistryObject<Item> BASEBALL_BAT = ITEMS.register("baseball_bat",
        () -> new SwordItem(Tiers.WOOD, 2, -2.8f, new Item.Properties().m_41503_(150)));

    /**
     * With iron's bonus of 2, the tire iron shows 2 + 1 + 1 = 4 damage at 4 - 2.4 = 1.6 attacks
     * per second.
     */
    public static final RegistryObject<Item> TIRE_IRON = ITEMS.register("tire_iron",
        () -> new SwordItem(Tiers.IRON, 1, -2.4f, new Item.Properties().m_41503_(180)));

    /**
     * Its first four arguments follow the SwordItem order used above. The modifier 6 and speed
     * -3.4f are the largest modifier and slowest speed in the weapon list. The last three values,
     * 0.35f, 100 and 0, go to CripplingWeaponItem unchanged.
     */
    public static final RegistryObject<Item> SLEDGEHAMMER = ITEMS.register("sledgehammer",
        () -> new CripplingWeaponItem(Tiers.IRON, 6, -3.4f, new Item.Properties().m_41503_(320), 0.35f, 100, 0));

    /**
     * Rebar club passes 4 and -3.2f, then 0.25f, 80 and 0.
     */
    public static final RegistryObject<Item> REBAR_CLUB = ITEMS.register("rebar_club",
        () -> new CripplingWeaponItem(Tiers.IRON, 4, -3.2f, new Item.Properties().m_41503_(230), 0.25f, 80, 0));

    /**
     * Crude machete and machete both use BleedWeaponItem at iron tier. The crude one has the lower
     * modifier, 2, but the faster -2.0f speed.
     */
    public static final RegistryObject<Item> CRUDE_MACHETE = ITEMS.register("crude_machete",
        () -> new BleedWeaponItem(Tiers.IRON, 2, -2.0f, new Item.Properties().m_41503_(170), 0.30f, 80, 0));
    public static final RegistryObject<Item> MACHETE = ITEMS.register("machete",
        () -> new BleedWeaponItem(Tiers.IRON, 3, -2.1f, new Item.Properties().m_41503_(240), 0.25f, 100, 0));

    public static final RegistryObject<Item> SPIKED_BASEBALL_BAT = ITEMS.register("spiked_baseball_bat",
        () -> new BleedWeaponItem(Tiers.WOOD, 3, -2.9f, new Item.Properties().m_41503_(165), 0.25f, 100, 0));

    /**
     * Against the spiked bat, the barbed bat raises the modifier from 3 to 4, 165 to 185, 0.25f to
     * 0.35f and 100 to 120. It keeps the same wood tier and -2.9f speed.
     */
    public static final RegistryObject<Item> BARBED_BASEBALL_BAT = ITEMS.register("barbed_baseball_bat",
        () -> new BleedWeaponItem(Tiers.WOOD, 4, -2.9f, new Item.Properties().m_41503_(185), 0.35f, 120, 0));

    /**
     * The only entry that uses Tiers.STONE, whose damage bonus of 1 lies between wood's 0 and
     * iron's 2.
     */
    public static final RegistryObject<Item> BLADED_TIRE_IRON = ITEMS.register("bladed_tire_iron",
        () -> new BleedWeaponItem(Tiers.STONE, 3, -2.6f, new Item.Properties().m_41503_(190), 0.20f, 80, 0));

    /**
     * The junk sword and junk spear share tier, modifier and the 170 passed to m_41503_. They
     * differ only in speed: 4 - 2.5 = 1.5 versus 4 - 3.1 = 0.9 attacks per second.
     */
    public static final RegistryObject<Item> JUNK_SWORD = ITEMS.register("junk_sword",
        () -> new SwordItem(Tiers.IRON, 2, -2.5f, new Item.Properties().m_41503_(170)));
    public static final RegistryObject<Item> JUNK_SPEAR = ITEMS.register("junk_spear",
        () -> new SwordItem(Tiers.IRON, 2, -3.1f, new Item.Properties().m_41503_(170)));
    /**
     * A modifier of 0 leaves only the iron bonus and the base: 0 + 2 + 1 = 3 damage at 4 - 1.8 =
     * 2.2 attacks per second. That is the fastest plain SwordItem here.
     */
    public static final RegistryObject<Item> SICKLE = ITEMS.register("sickle",
        () -> new SwordItem(Tiers.IRON, 0, -1.8f, new Item.Properties().m_41503_(160)));
    public static final RegistryObject<Item> PITCHFORK = ITEMS.register("pitchfork",
        () -> new CripplingWeaponItem(Tiers.IRON, 2, -2.9f, new Item.Properties().m_41503_(200), 0.20f, 60, 0));
    /**
     * Pole hook's 0.15f is the smallest first trailing value among the bleed and crippling
     * weapons.
     */
    public static final RegistryObject<Item> POLE_HOOK = ITEMS.register("pole_hook",
        () -> new BleedWeaponItem(Tiers.IRON, 4, -2.8f, new Item.Properties().m_41503_(200), 0.15f, 120, 0));

    public static final RegistryObject<Item> MIRELURK_CLAW_GAUNTLET = ITEMS.register("mirelurk_claw_gauntlet",
        () -> new CripplingWeaponItem(Tiers.IRON, 3, -1.8f, new Item.Properties().m_41503_(220), 0.20f, 80, 0));

    /**
     * The combat knife has the fastest speed value in the file, -1.6f.
     */
    public static final RegistryObject<Item> COMBAT_KNIFE = ITEMS.register("combat_knife",
        () -> new BleedWeaponItem(Tiers.IRON, 1, -1.6f, new Item.Properties().m_41503_(220), 0.20f, 80, 0));

    /**
     * Pool cue: wood tier, 0 + 1 + 1 = 2 damage at 4 - 2.3 = 1.7 attacks per second.
     */
    public static final RegistryObject<Item> POOL_CUE = ITEMS.register("pool_cue",
        () -> new SwordItem(Tiers.WOOD, 1, -2.3f, new Item.Properties().m_41503_(90)));
    public static final RegistryObject<Item> HOCKEY_STICK = ITEMS.register("hockey_stick",
        () -> new SwordItem(Tiers.WOOD, 2, -2.5f, new Item.Properties().m_41503_(130)));

    /**
     * The two named hockey sticks copy the plain hockey stick's tier and numbers exactly; only
     * their ids differ. A stat change has to be made in all three entries.
     */
    public static final RegistryObject<Item> BLIGHT_KNIGHTS_HOCKEY_STICK = ITEMS.register("blight_knights_hockey_stick",
        () -> new SwordItem(Tiers.WOOD, 2, -2.5f, new Item.Properties().m_41503_(130)));

    public static final RegistryObject<Item> B_RUINS_HOCKEY_STICK = ITEMS.register("b_ruins_hockey_stick",
        () -> new SwordItem(Tiers.WOOD, 2, -2.5f, new Item.Properties().m_41503_(130)));

    /**
     * Throwables pass 16 to m_41487_, like the consumables.
     */
    public static final RegistryObject<Item> MOLOTOV_COCKTAIL = ITEMS.register("molotov_cocktail",
        () -> new MolotovItem(new Item.Properties().m_41487_(16)));

    /**
     * The two grenades share GrenadeItem and are told apart only by their Kind constant.
     */
    public static final RegistryObject<Item> FRAGMENTATION_GRENADE = ITEMS.register("fragmentation_grenade",
        () -> new GrenadeItem(new Item.Properties().m_41487_(16), GrenadeItem.Kind.FRAG));
    public static final RegistryObject<Item> NUKA_GRENADE = ITEMS.register("nuka_grenade",
        () -> new GrenadeItem(new Item.Properties().m_41487_(16), GrenadeItem.Kind.NUKA));

    /**
     * The eyebot helmet takes its material from EyebotArmorMaterial.INSTANCE and passes 200 to
     * m_41503_. The hockey helmets below use ModArmorMaterials.HOCKEY_GEAR with default
     * properties.
     */
    public static final RegistryObject<Item> EYEBOT_HELMET = ITEMS.register("eyebot_helmet",
        () -> new EyebotHelmetItem(
            EyebotArmorMaterial.INSTANCE,
            ArmorItem.Type.HELMET,
            new Item.Properties().m_41503_(200)
        )
    );
    /**
     * The last string repeats the registry id exactly. If the id is renamed, this argument has to
     * change with it to stay equal.
     */
    public static final RegistryObject<Item> HOCKEY_HELMET = ITEMS.register("hockey_helmet",
        () -> new HockeyHelmetItem(ModArmorMaterials.HOCKEY_GEAR, ArmorItem.Type.HELMET, new Item.Properties(), "hockey_helmet"));

    /**
     * Same material and properties as the plain hockey helmet. Again, the string equals the id.
     */
    public static final RegistryObject<Item> BLIGHT_KNIGHTS_HOCKEY_HELMET = ITEMS.register("blight_knights_hockey_helmet",
        () -> new HockeyHelmetItem(ModArmorMaterials.HOCKEY_GEAR, ArmorItem.Type.HELMET, new Item.Properties(), "blight_knights_hockey_helmet"));

    public static final RegistryObject<Item> B_RUINS_HOCKEY_HELMET = ITEMS.register("b_ruins_hockey_helmet",
        () -> new HockeyHelmetItem(ModArmorMaterials.HOCKEY_GEAR, ArmorItem.Type.HELMET, new Item.Properties(), "b_ruins_hockey_helmet"));

    /**
     * Must be called with the mod event bus while the mod is being built, before the registry
     * events fire. DeferredRegister.register attaches the listener that runs each supplier above.
     * Without this call no item is created, and every RegistryObject.get() throws.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

}
