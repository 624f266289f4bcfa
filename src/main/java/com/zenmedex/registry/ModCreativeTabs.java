/*
 * Builds one creative mode tab in the "zenmedex" namespace and lists the mod's content in it, from
 * machines and blocks through food, drinks, an enchanted book and spawn eggs. The tab is handed to
 * a Forge DeferredRegister as a supplier, and its entries come from a lambda the game runs when it
 * fills the tab. So every ModItems, ModBlocks and ModEnchantments lookup happens then, not when
 * this class loads. Most entries pass an item directly, while the three soda machine stacks and
 * the lead-lined book are passed as whole ItemStacks so their NBT goes with them. Nothing here
 * reaches the game until register is called with the mod event bus.
 */
package com.zenmedex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static. Loading the class only creates the register and the RegistryObject
 * handle, and the tab itself is built when Forge fires the registry event on the bus given to
 * register.
 */
public class ModCreativeTabs {
    /**
     * Holds every creative tab of the mod. Names registered through it become "zenmedex:<name>",
     * the same namespace the tab's language key and the item, block and enchantment registers use.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.f_279569_, "zenmedex");

    /**
     * Registered as "zenmedex:mars_fallout_expansion". The title key needs an entry in the
     * language files, or the raw key is shown. Entries appear in call order, and the category
     * comments only group them in source. Moving a line moves the item in the tab, and listing the
     * same stack twice adds a duplicate entry.
     */
    public static final RegistryObject<CreativeModeTab> MARS_FALLOUT_EXPANSION =
        CREATIVE_TABS.register("mars_fallout_expansion", () ->
            CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("creativetab.zenmedex.mars_fallout_expansion"))
                .m_257737_(() -> new ItemStack(ModItems.LEAKING_WASTE_BARREL.get()))
                .m_257501_((params, output) -> {
                    // Machines
                    output.m_246326_(ModItems.RAINWATER_COLLECTOR.get());
                    // Each .get() here reads a RegistryObject that is filled only after item
                    // registration has run. These calls work because this lambda runs later than
                    // that. Copying any of them into a static field would fail at class load.
                    output.m_246326_(ModItems.WATER_PURIFIER.get());
                    // Medical & Medic
                    output.m_246326_(ModItems.MEDKIT_BOX.get());
                    output.m_246326_(ModItems.TOOLBOX.get());
                    // Storage
                    output.m_246326_(ModItems.LOCKER.get());
                    output.m_246326_(ModItems.SAFE.get());
                    // Utility
                    output.m_246326_(ModItems.WATER_FILTER.get());
                    output.m_246326_(ModItems.CANTEEN.get());
                    // Locks
                    output.m_246326_(ModItems.BOBBY_PIN.get());
                    output.m_246326_(ModItems.NOVICE_LOCK.get());
                    output.m_246326_(ModItems.ADVANCED_LOCK.get());
                    output.m_246326_(ModItems.EXPERT_LOCK.get());
                    output.m_246326_(ModItems.MASTER_LOCK.get());
                    // Blocks
                    output.m_246326_(ModItems.SCRAP_PILE.get());
                    output.m_246326_(ModItems.WASTELAND_RUBBLE.get());
                    output.m_246326_(ModItems.CONTAMINATED_SOIL.get());
                    output.m_246326_(ModItems.CONTAMINATED_SAND.get());
                    output.m_246326_(ModItems.CONTAMINATED_RED_SAND.get());
                    output.m_246326_(ModItems.TOXIC_WASTE_BARREL.get());
                    // The same item also backs the stack supplier passed to m_257737_. That
                    // supplier and this line are independent, so removing this line drops the
                    // barrel from the list while the supplier still builds its stack.
                    output.m_246326_(ModItems.LEAKING_WASTE_BARREL.get());
                    output.m_246326_(ModItems.MIRELURK_EGG_CLUSTER_ITEM.get());
                    output.m_246326_(ModItems.EYEBOT_TURRET.get());
                    output.m_246326_(ModItems.BARBED_WIRE_FENCE.get());
                    output.m_246326_(ModItems.DESTROYED_TERMINAL.get());
                    output.m_246326_(ModItems.PROTECTRON_CHARGING_STATION.get());
                    output.m_246326_(ModItems.RAIDER_GRAFFITI.get());
                    output.m_246326_(ModItems.SLOCUMS_JOE_SIGN.get());
                    output.m_246326_(ModItems.SHACK_WALL.get());
                    output.m_246326_(ModItems.SHACK_FLOOR.get());
                    output.m_246326_(ModItems.SHACK_FLOOR_2.get());
                    output.m_246326_(ModItems.SHACK_ROOF.get());
                    output.m_246326_(ModItems.SHACK_FLAT_ROOF.get());
                    output.m_246326_(ModItems.SHACK_DOOR.get());
                    // Building Blocks
                    output.m_246326_(ModItems.RUSTED_IRON_BLOCK.get());
                    output.m_246326_(ModItems.DIRTY_TILE.get());
                    output.m_246326_(ModItems.CRACKED_TILE.get());
                    output.m_246326_(ModItems.CAUTION_STRIPE_BLOCK.get());
                    output.m_246326_(ModItems.CRACKED_BRICKS.get());
                    output.m_246326_(ModItems.BROKEN_WINDOW.get());
                    output.m_246326_(ModItems.URANIUM_ORE.get());
                    output.m_246326_(ModItems.NUCLEAR_WASTE_BLOCK.get());
                    output.m_246326_(ModItems.CINDER_BLOCK.get());
                    output.m_246326_(ModItems.WOOD_PALLET.get());
                    // SANDBAG_WALL and TIRE_WALL are taken from ModBlocks rather than ModItems, so
                    // the output receives the blocks themselves. These two lines depend on each
                    // block having a block item registered for it.
                    output.m_246326_(ModBlocks.SANDBAG_WALL.get());
                    output.m_246326_(ModBlocks.TIRE_WALL.get());
                    // Soda Machines (variants)
                    output.m_246342_(sodaMachineVariant("nuka"));
                    // The soda machine calls pass stacks, not items, so the NBT written by
                    // sodaMachineVariant is kept. The three calls give three entries of the one
                    // SODA_MACHINE item that differ only in their "variant" string, and another
                    // variant needs its own call here.
                    output.m_246342_(sodaMachineVariant("sunset"));
                    output.m_246342_(sodaMachineVariant("vim"));
                    // Materials
                    output.m_246326_(ModItems.SCRAP_METAL.get());
                    output.m_246326_(ModItems.CIRCUITRY.get());
                    output.m_246326_(ModItems.EYEBOT_SHELL.get());
                    output.m_246326_(ModItems.DUCT_TAPE.get());
                    output.m_246326_(ModItems.BOX_OF_NAILS.get());
                    output.m_246326_(ModItems.BARBED_WIRE.get());
                    output.m_246326_(ModItems.LAWNMOWER_BLADE.get());
                    output.m_246326_(ModItems.MOLE_RAT_TEETH.get());
                    output.m_246326_(ModItems.MIRELURK_CLAW_FRAGMENT.get());
                    // MIRELURK_EGG is a separate registry object from MIRELURK_EGG_CLUSTER_ITEM
                    // listed with the blocks, so each gets its own entry.
                    output.m_246326_(ModItems.MIRELURK_EGG.get());
                    output.m_246326_(ModItems.BOTTLECAP.get());
                    // Empty containers
                    output.m_246326_(ModItems.NUKA_COLA_BOTTLE.get());
                    output.m_246326_(ModItems.VIM_BOTTLE.get());
                    output.m_246326_(ModItems.SARSAPARILLA_BOTTLE.get());
                    // Consumables & Chems
                    output.m_246326_(ModItems.RAW_URANIUM.get());
                    output.m_246326_(ModItems.NUCLEAR_WASTE.get());
                    output.m_246326_(ModItems.STIMPAK.get());
                    output.m_246326_(ModItems.RAD_X.get());
                    output.m_246326_(ModItems.RADAWAY.get());
                    output.m_246326_(ModItems.IRRADIATED_BLOOD.get());
                    output.m_246326_(ModItems.IRRADIATED_BLOOD_PACK.get());
                    // Weapons
                    output.m_246326_(ModItems.COMBAT_KNIFE.get());
                    output.m_246326_(ModItems.BASEBALL_BAT.get());
                    output.m_246326_(ModItems.SPIKED_BASEBALL_BAT.get());
                    output.m_246326_(ModItems.BARBED_BASEBALL_BAT.get());
                    output.m_246326_(ModItems.POOL_CUE.get());
                    output.m_246326_(ModItems.HOCKEY_STICK.get());
                    output.m_246326_(ModItems.BLIGHT_KNIGHTS_HOCKEY_STICK.get());
                    output.m_246326_(ModItems.B_RUINS_HOCKEY_STICK.get());
                    output.m_246326_(ModItems.TIRE_IRON.get());
                    output.m_246326_(ModItems.BLADED_TIRE_IRON.get());
                    output.m_246326_(ModItems.SLEDGEHAMMER.get());
                    output.m_246326_(ModItems.REBAR_CLUB.get());
                    output.m_246326_(ModItems.CRUDE_MACHETE.get());
                    output.m_246326_(ModItems.MACHETE.get());
                    output.m_246326_(ModItems.JUNK_SWORD.get());
                    output.m_246326_(ModItems.JUNK_SPEAR.get());
                    output.m_246326_(ModItems.SICKLE.get());
                    output.m_246326_(ModItems.PITCHFORK.get());
                    output.m_246326_(ModItems.POLE_HOOK.get());
                    output.m_246326_(ModItems.MIRELURK_CLAW_GAUNTLET.get());
                    // Explosives
                    output.m_246326_(ModItems.MOLOTOV_COCKTAIL.get());
                    output.m_246326_(ModItems.FRAGMENTATION_GRENADE.get());
                    output.m_246326_(ModItems.NUKA_GRENADE.get());
                    // Armor
                    output.m_246326_(ModItems.EYEBOT_HELMET.get());
                    output.m_246326_(ModItems.HOCKEY_HELMET.get());
                    output.m_246326_(ModItems.BLIGHT_KNIGHTS_HOCKEY_HELMET.get());
                    output.m_246326_(ModItems.B_RUINS_HOCKEY_HELMET.get());
                    // Food
                    output.m_246326_(ModItems.RADROACH_MEAT.get());
                    output.m_246326_(ModItems.GRILLED_RADROACH.get());
                    output.m_246326_(ModItems.MOLE_RAT_MEAT.get());
                    output.m_246326_(ModItems.MOLE_RAT_CHUNKS.get());
                    output.m_246326_(ModItems.BLOATFLY_MEAT.get());
                    output.m_246326_(ModItems.BAKED_BLOATFLY.get());
                    output.m_246326_(ModItems.MIRELURK_MEAT.get());
                    output.m_246326_(ModItems.ROASTED_MIRELURK.get());
                    // Drinks
                    output.m_246326_(ModItems.DIRTY_WATER.get());
                    output.m_246326_(ModItems.NUKA_COLA.get());
                    output.m_246326_(ModItems.NUKA_CHERRY.get());
                    output.m_246326_(ModItems.NUKA_COLA_QUANTUM.get());
                    output.m_246326_(ModItems.VIM.get());
                    output.m_246326_(ModItems.VIM_CAPTAINS_BLEND.get());
                    output.m_246326_(ModItems.SUNSET_SARSAPARILLA.get());
                    output.m_246326_(ModItems.VODKA.get());
                    output.m_246326_(ModItems.RUM.get());
                    output.m_246326_(ModItems.WHISKEY.get());
                    output.m_246326_(ModItems.RUM_AND_NUKA.get());
                    output.m_246326_(ModItems.DIRTY_WASTELANDER.get());
                    output.m_246326_(ModItems.MUTFRUIT_JUICE.get());
                    // Meals
                    output.m_246326_(ModItems.SUGAR_BOMBS.get());
                    output.m_246326_(ModItems.BLAMCO_MAC_AND_CHEESE.get());
                    output.m_246326_(ModItems.PORK_N_BEANS.get());
                    output.m_246326_(ModItems.DANDY_BOY_APPLES.get());
                    output.m_246326_(ModItems.FANCY_LADS_SNACK_CAKES.get());
                    output.m_246326_(ModItems.CRAM.get());
                    output.m_246326_(ModItems.YUM_YUM_DEVILED_EGGS.get());
                    output.m_246326_(ModItems.COTTON_CANDY_BITES.get());
                    output.m_246326_(ModItems.CORN.get());
                    output.m_246326_(ModItems.TATO.get());
                    output.m_246326_(ModItems.MUTFRUIT.get());
                    // Farm goods
                    output.m_246326_(ModItems.CORN_ON_THE_COB.get());
                    output.m_246326_(ModItems.CORN_SOUP.get());
                    output.m_246326_(ModItems.SWEET_TATO_STEW.get());
                    output.m_246326_(ModItems.BAKED_MUTFRUIT.get());
                    output.m_246326_(ModItems.BAKED_TATO.get());
                    // Enchantments
                    output.m_246342_(EnchantedBookItem.m_41161_(
                        new EnchantmentInstance(
                            ModEnchantments.LEAD_LINED.get(), 1)));
                    // Spawn eggs
                    output.m_246326_(ModItems.RADROACH_SPAWN_EGG.get());
                    // The lead-lined book just above is built as a stack holding the enchantment
                    // at level 1 and passed whole so the enchantment stays on it. Its
                    // ModEnchantments.LEAD_LINED.get() call works only because enchantments are
                    // registered before this lambda runs.
                    output.m_246326_(ModItems.MOLE_RAT_SPAWN_EGG.get());
                    output.m_246326_(ModItems.BLOATFLY_SPAWN_EGG.get());
                    output.m_246326_(ModItems.MIRELURK_SPAWN_EGG.get());
                    output.m_246326_(ModItems.MIRELURK_HATCHLING_SPAWN_EGG.get());
                    output.m_246326_(ModItems.FERAL_GHOUL_SPAWN_EGG.get());
                    output.m_246326_(ModItems.GLOWING_ONE_SPAWN_EGG.get());
                    output.m_246326_(ModItems.EYEBOT_SPAWN_EGG.get());
                    output.m_246326_(ModItems.ROGUE_EYEBOT_SPAWN_EGG.get());
                    output.m_246326_(ModItems.PROTECTRON_SPAWN_EGG.get());
                    output.m_246326_(ModItems.RAIDER_SPAWN_EGG.get());
                    output.m_246326_(ModItems.BLIGHT_KNIGHT_SPAWN_EGG.get());
                    output.m_246326_(ModItems.B_RUIN_SPAWN_EGG.get());
                    output.m_246326_(ModItems.DEADEYE_SPAWN_EGG.get());
                })
                .m_257652_()
        );

    // Soda machine stack preset to the given block state variant
    private static ItemStack sodaMachineVariant(String variant) {
        // A fresh stack with count 1 is made on each call. Because of that, the three variants
        // never share one tag, and editing one entry's NBT leaves the others alone.
        var stack = new ItemStack(ModItems.SODA_MACHINE.get());
        // Block items read the "BlockStateTag" compound when placed and apply each entry as a
        // block state property. For that reason "variant" has to name a property of the soda
        // machine block, and the passed string has to be one of its allowed values.
        stack.m_41698_("BlockStateTag").m_128359_("variant", variant);
        return stack;
    }

    /**
     * Call this once, with the mod event bus, before the registry events fire. Forge rejects a
     * second call on the same DeferredRegister, and without any call the tab is never registered
     * and MARS_FALLOUT_EXPANSION.get() would fail.
     */
    public static void register(IEventBus bus) {
        CREATIVE_TABS.register(bus);
    }
}
