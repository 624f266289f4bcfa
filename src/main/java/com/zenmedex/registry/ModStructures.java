/*
 * Registers the small_landfill structure type under zenmedex in its own deferred register, which
 * targets the same registry as the one in ModStructureTypes. register(bus) attaches it to the
 * event bus.
 */
package com.zenmedex.registry;

import com.zenmedex.worldgen.structure.SmallLandfillStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "zenmedex");

    /**
     * Unlike FLAT_AREA_JIGSAW, the inner lambda returns SmallLandfillStructure.CODEC as is, so
     * that field must already have the Codec type StructureType's method returns.
     */
    public static final RegistryObject<StructureType<SmallLandfillStructure>> SMALL_LANDFILL =
            STRUCTURE_TYPES.register("small_landfill",
                    () -> () -> SmallLandfillStructure.CODEC);

    public static void register(IEventBus bus) {
        STRUCTURE_TYPES.register(bus);
    }
}
