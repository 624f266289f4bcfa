/*
 * Declares the flat_area_jigsaw structure type in a deferred register for the structure type
 * registry under the zenmedex namespace.
 */
package com.zenmedex.registry;

import com.zenmedex.worldgen.structure.FlatAreaJigsawStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructureTypes {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "zenmedex");

    /**
     * The outer lambda is the deferred supplier. The inner lambda is the StructureType itself,
     * whose single method returns the Codec obtained by calling codec() on CODEC.
     */
    public static final RegistryObject<StructureType<FlatAreaJigsawStructure>> FLAT_AREA_JIGSAW =
            STRUCTURE_TYPES.register("flat_area_jigsaw",
                    () -> () -> FlatAreaJigsawStructure.CODEC.codec());
}
