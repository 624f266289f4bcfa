/*
 * Registers two menu types under zenmedex. Each factory rebuilds its menu on the client from the
 * window id, the player inventory and the extra data the server sends.
 */
package com.zenmedex.registry;

import com.zenmedex.menu.SodaMachineMenu;
import com.zenmedex.menu.WaterPurifierMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zenmedex");

    /**
     * SODA_MACHINE goes through SodaMachineMenu.fromNetwork, while WATER_PURIFIER_MENU passes its
     * constructor directly, so that constructor must accept those same three arguments.
     */
    public static final RegistryObject<MenuType<SodaMachineMenu>> SODA_MACHINE = MENUS.register("soda_machine",
            () -> IForgeMenuType.create((windowId, inv, data) -> SodaMachineMenu.fromNetwork(windowId, inv, data)));
    
    public static final RegistryObject<MenuType<WaterPurifierMenu>> WATER_PURIFIER_MENU = MENUS.register("water_purifier_menu",
            () -> IForgeMenuType.create(WaterPurifierMenu::new));

    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }
}
