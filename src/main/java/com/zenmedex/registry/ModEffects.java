/*
 * Registers two mob effects, "zenmedex:bleeding" and "zenmedex:crippling", through a Forge
 * deferred register whose factories run only when the registry event fires.
 */
package com.zenmedex.registry;

import com.zenmedex.effect.BleedingEffect;
import com.zenmedex.effect.CripplingEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "zenmedex");

    /**
     * BleedingEffect::new is passed as a supplier, so the register builds the effect object and
     * class load does not.
     */
    public static final RegistryObject<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",
        BleedingEffect::new);

    public static final RegistryObject<MobEffect> CRIPPLING = MOB_EFFECTS.register("crippling",
        CripplingEffect::new);
}
