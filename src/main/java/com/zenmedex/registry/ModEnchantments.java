/*
 * Registers the single "zenmedex:lead_lined" enchantment through a Forge deferred register. The
 * creative tab reads it with LEAD_LINED.get() when it builds its enchanted book.
 */
package com.zenmedex.registry;

import com.zenmedex.enchantment.LeadLinedEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "zenmedex");

    public static final RegistryObject<Enchantment> LEAD_LINED =
            ENCHANTMENTS.register("lead_lined", LeadLinedEnchantment::new);

    /**
     * Needs the mod event bus before registry events fire, and Forge rejects a second call on the
     * same register.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
