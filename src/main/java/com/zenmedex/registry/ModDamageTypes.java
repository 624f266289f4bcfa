package com.zenmedex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {
    /**
     * Only a key is declared here. The damage type itself,
     * data/zenmedex/damage_type/dehydration.json, has to exist under the same namespace and path.
     */
    public static final ResourceKey<DamageType> DEHYDRATION = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("zenmedex", "dehydration")
    );
}
