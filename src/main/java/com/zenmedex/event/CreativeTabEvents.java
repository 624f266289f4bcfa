/*
 * Fills vanilla creative tabs with this mod's items while their contents are built. Each of eight
 * branches compares the event's tab key with a CreativeModeTabs constant and, on a match, adds
 * that tab's items in a fixed order. Plain items go in through m_246326_. The soda machine goes in
 * three times through m_246342_ as separate stacks, each prepared by makeSodaMachine with its own
 * variant string. A tab key that matches no branch gets nothing from this handler.
 */
package com.zenmedex.event;

import com.zenmedex.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This handler listens on the MOD bus, unlike the FORGE bus named in EyebotHelmetEvents, because
 * the tab-building event is posted there; on the other bus addCreative would never be called.
 */
@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeTabEvents {

    /**
     * Called once per tab being built. The eight checks are independent ifs, so every key is
     * tested on each call, and finishing without a match is normal. Keys are compared with ==,
     * relying on the event reporting the same constant objects.
     */
    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
		// 1. Building Blocks Tab
		if (event.getTabKey() == CreativeModeTabs.f_256788_) { 
			// Calls add entries in sequence, so the order of these lines is the order shown in the
			// tab; inserting an item here places it between its neighbours.
			event.m_246326_(ModItems.WASTELAND_RUBBLE.get());
			event.m_246326_(ModItems.SHACK_WALL.get());
			event.m_246326_(ModItems.SHACK_ROOF.get());
			event.m_246326_(ModItems.SHACK_FLAT_ROOF.get());
			event.m_246326_(ModItems.SHACK_FLOOR.get());
			event.m_246326_(ModItems.SHACK_FLOOR_2.get());
			
			// Shelters
			event.m_246326_(ModItems.RUSTED_IRON_BLOCK.get());
			// The Shelters label above covers everything from the rusted iron block down to the
			// graffiti; these tiles and bricks have no heading of their own.
			event.m_246326_(ModItems.DIRTY_TILE.get());
			event.m_246326_(ModItems.CRACKED_TILE.get());
			event.m_246326_(ModItems.CAUTION_STRIPE_BLOCK.get());
			event.m_246326_(ModItems.CRACKED_BRICKS.get());
			event.m_246326_(ModItems.BROKEN_WINDOW.get());
			event.m_246326_(ModItems.NUCLEAR_WASTE_BLOCK.get());
			event.m_246326_(ModItems.CINDER_BLOCK.get());
			event.m_246326_(ModItems.WOOD_PALLET.get());
			event.m_246326_(ModItems.DESTROYED_TERMINAL.get());
			event.m_246326_(ModItems.PROTECTRON_CHARGING_STATION.get());
			event.m_246326_(ModItems.SANDBAG_WALL.get());
			event.m_246326_(ModItems.TIRE_WALL.get());
			event.m_246326_(ModItems.RAIDER_GRAFFITI.get());
		}

		// 2. Combat Tab
        if (event.getTabKey() == CreativeModeTabs.f_256797_) { 
			
			// Armor
			event.m_246326_(ModItems.EYEBOT_HELMET.get());
			// Armor sits in the combat tab with the weapons, and the three hockey helmets follow
			// the eyebot helmet as one run.
			event.m_246326_(ModItems.HOCKEY_HELMET.get());
			event.m_246326_(ModItems.BLIGHT_KNIGHTS_HOCKEY_HELMET.get());
			event.m_246326_(ModItems.B_RUINS_HOCKEY_HELMET.get());

            // Knives
            event.m_246326_(ModItems.COMBAT_KNIFE.get());

            // Blunt
            event.m_246326_(ModItems.BASEBALL_BAT.get());
            event.m_246326_(ModItems.SPIKED_BASEBALL_BAT.get());
            event.m_246326_(ModItems.BARBED_BASEBALL_BAT.get());
			
            // The pool cue and hockey sticks still fall under the Blunt label, since the next
            // heading is Spears.
            event.m_246326_(ModItems.POOL_CUE.get());
			event.m_246326_(ModItems.HOCKEY_STICK.get());
			event.m_246326_(ModItems.BLIGHT_KNIGHTS_HOCKEY_STICK.get());
			event.m_246326_(ModItems.B_RUINS_HOCKEY_STICK.get());
			
			event.m_246326_(ModItems.TIRE_IRON.get());
			event.m_246326_(ModItems.BLADED_TIRE_IRON.get());
			event.m_246326_(ModItems.SLEDGEHAMMER.get());

            // Spears
            event.m_246326_(ModItems.SICKLE.get());
            // The Spears label covers the sickle, pitchfork and pole hook; the labels only group
            // lines and change nothing at runtime.
            event.m_246326_(ModItems.PITCHFORK.get());
			event.m_246326_(ModItems.POLE_HOOK.get());

            // Improvized
            event.m_246326_(ModItems.REBAR_CLUB.get());
            event.m_246326_(ModItems.CRUDE_MACHETE.get());
            event.m_246326_(ModItems.MACHETE.get());
			
            event.m_246326_(ModItems.JUNK_SWORD.get());
            event.m_246326_(ModItems.JUNK_SPEAR.get());
            event.m_246326_(ModItems.MIRELURK_CLAW_GAUNTLET.get());

            // Thrown
            event.m_246326_(ModItems.MOLOTOV_COCKTAIL.get());
            // Thrown items close the combat tab's list.
            event.m_246326_(ModItems.FRAGMENTATION_GRENADE.get());
            event.m_246326_(ModItems.NUKA_GRENADE.get());
        }

        // 3. Natural Blocks Tab - Wasteland Environment
		if (event.getTabKey() == CreativeModeTabs.f_256776_) { 
			// The egg cluster's item is placed here with terrain blocks, while the loose
			// MIRELURK_EGG goes to the ingredients tab further down.
			event.m_246326_(ModItems.MIRELURK_EGG_CLUSTER_ITEM.get());
			event.m_246326_(ModItems.CONTAMINATED_SOIL.get());
			event.m_246326_(ModItems.CONTAMINATED_SAND.get());
			event.m_246326_(ModItems.CONTAMINATED_RED_SAND.get());
			event.m_246326_(ModItems.URANIUM_ORE.get());
        }

        // 4. Functional Blocks Tab
        if (event.getTabKey() == CreativeModeTabs.f_256791_) { 
			
			// Machines
			event.m_246326_(ModItems.EYEBOT_TURRET.get());
			// The rainwater collector and purifier share the Machines group with the turret.
			event.m_246326_(ModItems.RAINWATER_COLLECTOR.get());
			event.m_246326_(ModItems.WATER_PURIFIER.get());
			
			// Junk Containers
			event.m_246326_(ModItems.SCRAP_PILE.get());
			event.m_246326_(ModItems.TOXIC_WASTE_BARREL.get());
			event.m_246326_(ModItems.LEAKING_WASTE_BARREL.get());

			// Barriers
			event.m_246326_(ModItems.BARBED_WIRE_FENCE.get());

			// Doors
			event.m_246326_(ModItems.SHACK_DOOR.get());

			// Miscellaneous
			event.m_246326_(ModItems.MEDKIT_BOX.get());
			event.m_246326_(ModItems.TOOLBOX.get());

			// Lockable Containers
			event.m_246326_(ModItems.LOCKER.get());
			// The locker and safe are grouped as lockable, while NOVICE_LOCK through MASTER_LOCK
			// are listed in the tools tab below.
			event.m_246326_(ModItems.SAFE.get());

            // Soda Machines: add one per variant
            event.m_246342_(makeSodaMachine("nuka"));
            // Each variant is a separate entry for the same SODA_MACHINE item, told apart only by
            // the tag that makeSodaMachine writes; another variant needs one more line here with
            // its string.
            event.m_246342_(makeSodaMachine("sunset"));
            event.m_246342_(makeSodaMachine("vim"));
 		}
		 
        // 5. Food & Drinks Tab
		if (event.getTabKey() == CreativeModeTabs.f_256839_) { 
			
			// Healing Items (Wasteland)
			event.m_246326_(ModItems.STIMPAK.get());
			// Healing items open the food tab ahead of the meats.
			event.m_246326_(ModItems.RAD_X.get());
			event.m_246326_(ModItems.RADAWAY.get());

            // Wasteland Meats - Raw & Cooked
			event.m_246326_(ModItems.RADROACH_MEAT.get());
			// Each raw meat is followed directly by its cooked form, which keeps the pairs next to
			// each other.
			event.m_246326_(ModItems.GRILLED_RADROACH.get());
			event.m_246326_(ModItems.MOLE_RAT_MEAT.get());
			event.m_246326_(ModItems.MOLE_RAT_CHUNKS.get());
			event.m_246326_(ModItems.BLOATFLY_MEAT.get());
			event.m_246326_(ModItems.BAKED_BLOATFLY.get());
			event.m_246326_(ModItems.MIRELURK_MEAT.get());
			event.m_246326_(ModItems.ROASTED_MIRELURK.get());
			
			// Miscellaneous Liquids (Thirst)
			event.m_246326_(ModItems.IRRADIATED_BLOOD_PACK.get());
			// DIRTY_WATER is also the item BottleFillEvents hands out for an empty bottle; listing
			// it here lets it be taken without any water source.
			event.m_246326_(ModItems.DIRTY_WATER.get());

			// Soda Bottles
			event.m_246326_(ModItems.NUKA_COLA.get());
			// The order runs Nuka variants first, then Vim, then Sunset.
			event.m_246326_(ModItems.NUKA_CHERRY.get());
			event.m_246326_(ModItems.NUKA_COLA_QUANTUM.get());
			event.m_246326_(ModItems.VIM.get());
			event.m_246326_(ModItems.VIM_CAPTAINS_BLEND.get());
			event.m_246326_(ModItems.SUNSET_SARSAPARILLA.get());
			
    		// Alcohol Items
			event.m_246326_(ModItems.VODKA.get());
			event.m_246326_(ModItems.RUM.get());
			event.m_246326_(ModItems.WHISKEY.get());
			event.m_246326_(ModItems.RUM_AND_NUKA.get());
			event.m_246326_(ModItems.DIRTY_WASTELANDER.get());
			
			// Snacks & Meals
			event.m_246326_(ModItems.SUGAR_BOMBS.get());
			event.m_246326_(ModItems.BLAMCO_MAC_AND_CHEESE.get());
			event.m_246326_(ModItems.PORK_N_BEANS.get());
			event.m_246326_(ModItems.DANDY_BOY_APPLES.get());
			
			// Wasteland Snacks
			event.m_246326_(ModItems.FANCY_LADS_SNACK_CAKES.get());
			event.m_246326_(ModItems.CRAM.get());
			event.m_246326_(ModItems.YUM_YUM_DEVILED_EGGS.get());
			event.m_246326_(ModItems.COTTON_CANDY_BITES.get());
			
			// Wasteland Foods (Vegetables) - Raw
			event.m_246326_(ModItems.CORN.get());
			event.m_246326_(ModItems.TATO.get());
			event.m_246326_(ModItems.MUTFRUIT.get());

			// Vegetable Snacks & Meals
			event.m_246326_(ModItems.CORN_ON_THE_COB.get());
			event.m_246326_(ModItems.CORN_SOUP.get());
			event.m_246326_(ModItems.MUTFRUIT_JUICE.get());
			event.m_246326_(ModItems.SWEET_TATO_STEW.get());
			
			// Wasteland Foods (Vegetables) - Cooked
			event.m_246326_(ModItems.BAKED_MUTFRUIT.get());
			// The cooked vegetables end the food tab and are split from their raw forms by the
			// meals group above.
			event.m_246326_(ModItems.BAKED_TATO.get());
        }

		// 6. Tools & Utilities Tab
		if (event.getTabKey() == CreativeModeTabs.f_256869_) {
			
			// Tools
			event.m_246326_(ModItems.CANTEEN.get());
			// The canteen, which BottleFillEvents refills with dirty water only when it is empty,
			// leads the tools, and the locks follow from novice to master.
			event.m_246326_(ModItems.BOBBY_PIN.get());
			event.m_246326_(ModItems.NOVICE_LOCK.get());
			event.m_246326_(ModItems.ADVANCED_LOCK.get());
			event.m_246326_(ModItems.EXPERT_LOCK.get());
			event.m_246326_(ModItems.MASTER_LOCK.get());
		}

        // 7. Spawn Eggs Tab
        if (event.getTabKey() == CreativeModeTabs.f_256731_) { 
			
			// Passive Mobs
            event.m_246326_(ModItems.RADROACH_SPAWN_EGG.get());
            // Spawn eggs are grouped under the labels shown, and order within each group is just
            // the order of these calls.
            event.m_246326_(ModItems.MOLE_RAT_SPAWN_EGG.get());
			event.m_246326_(ModItems.BLOATFLY_SPAWN_EGG.get());
            
			// Neutral Mobs
			event.m_246326_(ModItems.MIRELURK_SPAWN_EGG.get());
			event.m_246326_(ModItems.MIRELURK_HATCHLING_SPAWN_EGG.get());
            
			// Hostile Mobs
			event.m_246326_(ModItems.FERAL_GHOUL_SPAWN_EGG.get());
            event.m_246326_(ModItems.GLOWING_ONE_SPAWN_EGG.get());
            
            // Friendly Mobs
            event.m_246326_(ModItems.EYEBOT_SPAWN_EGG.get());
            event.m_246326_(ModItems.ROGUE_EYEBOT_SPAWN_EGG.get());
            event.m_246326_(ModItems.PROTECTRON_SPAWN_EGG.get());

			// Boss Mobs
			event.m_246326_(ModItems.RAIDER_SPAWN_EGG.get());
            // The Boss Mobs group closes the spawn egg tab.
            event.m_246326_(ModItems.BLIGHT_KNIGHT_SPAWN_EGG.get());
			event.m_246326_(ModItems.B_RUIN_SPAWN_EGG.get());
			event.m_246326_(ModItems.DEADEYE_SPAWN_EGG.get());

		}
		
		// 8. Ingredients Tab
        if (event.getTabKey() == CreativeModeTabs.f_256968_) { 
			
			// Animal Products
            event.m_246326_(ModItems.MOLE_RAT_TEETH.get());
            event.m_246326_(ModItems.MIRELURK_CLAW_FRAGMENT.get());

            // Mirelurk Materials
            event.m_246326_(ModItems.MIRELURK_EGG.get());
            event.m_246326_(ModItems.IRRADIATED_BLOOD.get());

            // Mechanical Materials
            event.m_246326_(ModItems.SCRAP_METAL.get());
            event.m_246326_(ModItems.CIRCUITRY.get());
            event.m_246326_(ModItems.EYEBOT_SHELL.get());

            // Disparate Materials
			event.m_246326_(ModItems.BOX_OF_NAILS.get());
			event.m_246326_(ModItems.DUCT_TAPE.get());
            event.m_246326_(ModItems.LAWNMOWER_BLADE.get());
			event.m_246326_(ModItems.BOTTLECAP.get());

			// Containers
			event.m_246326_(ModItems.NUKA_COLA_BOTTLE.get());
			// Empty soda and liquor containers are listed as ingredients, not as food.
			event.m_246326_(ModItems.VIM_BOTTLE.get());
			event.m_246326_(ModItems.SARSAPARILLA_BOTTLE.get());
			event.m_246326_(ModItems.LIQUOR_BOTTLE.get());

			// Raw Materials
            event.m_246326_(ModItems.RAW_URANIUM.get());
            event.m_246326_(ModItems.NUCLEAR_WASTE.get());
 		}
	}
	
	/**
	 * Each call creates a new stack, so the three entries share no tag data, and the same variant
	 * passed twice would give two equal entries.
	 */
	private static ItemStack makeSodaMachine(String variant) {
        ItemStack stack = new ItemStack(ModItems.SODA_MACHINE.get());
        // The variant is written inside the compound under the BlockStateTag key. Vanilla block
        // items copy entries of this compound onto block-state properties of the same name when
        // the block is placed.
        CompoundTag blockStateTag = stack.m_41698_("BlockStateTag");
        blockStateTag.m_128359_("variant", variant);
        return stack;
    }
}
