/*
 * Mod entry point whose constructor installs a bundled TaCZ gun pack, forces ModGameRules to
 * initialise, then passes the mod event bus to each registry holder. Network messages are
 * registered last, without the bus, and a line goes to standard output once every step has
 * returned. All of this runs inside the constructor, so each step happens before any later mod
 * setup on that bus.
 */
package com.zenmedex;

import com.zenmedex.integration.TaczGunPackInstaller;
import com.zenmedex.network.ModMessages;
import com.zenmedex.registry.ModBlockEntities;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModCreativeTabs;
import com.zenmedex.registry.ModEffects;
import com.zenmedex.registry.ModEnchantments;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModLootModifiers;
import com.zenmedex.registry.ModMenus;
import com.zenmedex.registry.ModSounds;
import com.zenmedex.registry.ModStructureTypes;
import com.zenmedex.registry.ModStructures;
import com.zenmedex.world.ModGameRules;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ZenmeDex.MODID)
public class ZenmeDex {

    public static final String MODID = "zenmedex";
    private static final boolean ENABLE_VILLAGE_INJECTION = false;

    public ZenmeDex() {
        // The pack is installed before any registry is touched, so it is already in place when the
        // registrations below run.
        TaczGunPackInstaller.installBundledPack();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Touch ModGameRules so its static game rule keys are initialised during mod construction
        ModGameRules.RADIATION_ENABLED.m_46328_();

        // Most holders expose a static register method, but ModEffects and ModStructureTypes have
        // register called on their static fields directly.
        ModBlocks.register(modBus);
        ModBlockEntities.register(modBus);
        ModCreativeTabs.register(modBus);
        ModItems.register(modBus);
        ModEntities.register(modBus);
        ModSounds.register(modBus);
        ModLootModifiers.register(modBus);
        ModMenus.register(modBus);
        ModStructures.register(modBus);
        ModEnchantments.register(modBus);
        ModEffects.MOB_EFFECTS.register(modBus);
        ModStructureTypes.STRUCTURE_TYPES.register(modBus);
        // ModMessages.register takes no bus, so it does not depend on the mod event bus.
        ModMessages.register();

        System.out.println("[ZenmeDex] Setup complete");
    }
}
