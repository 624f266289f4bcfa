/*
 * Registers four block entity types under the "zenmedex" namespace, each built by a supplier from
 * a constructor reference and the blocks it may sit on. The suppliers call get() on ModBlocks
 * entries, so they must run after those blocks exist. Nothing here is registered until register is
 * handed an event bus.
 */
package com.zenmedex.registry;

import com.zenmedex.blockentity.EyebotTurretBlockEntity;
import com.zenmedex.blockentity.LockedStorageBlockEntity;
import com.zenmedex.blockentity.SodaMachineBlockEntity;
import com.zenmedex.blockentity.WaterPurifierBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zenmedex");

    /**
     * Building inside the supplier rather than at class load defers the ModBlocks get() calls
     * until Forge runs registration, when the block already exists.
     */
    public static final RegistryObject<BlockEntityType<EyebotTurretBlockEntity>> EYEBOT_TURRET =
            BLOCK_ENTITIES.register("eyebot_turret", () ->
                    BlockEntityType.Builder.m_155273_(EyebotTurretBlockEntity::new,
                            ModBlocks.EYEBOT_TURRET.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SodaMachineBlockEntity>> SODA_MACHINE =
            BLOCK_ENTITIES.register("soda_machine", () ->
                    BlockEntityType.Builder.m_155273_(SodaMachineBlockEntity::new,
                            ModBlocks.SODA_MACHINE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<WaterPurifierBlockEntity>> WATER_PURIFIER =
            BLOCK_ENTITIES.register("water_purifier", () ->
                    BlockEntityType.Builder.m_155273_(WaterPurifierBlockEntity::new,
                            ModBlocks.WATER_PURIFIER.get()).m_58966_(null));

    /**
     * One type serves all four LockedStorageBlock containers from ModBlocks; a container added
     * there must also be listed in this builder call, or this type will not accept it as a valid
     * block.
     */
    public static final RegistryObject<BlockEntityType<LockedStorageBlockEntity>> LOCKED_STORAGE =
            BLOCK_ENTITIES.register("locked_storage", () ->
                    BlockEntityType.Builder.m_155273_(LockedStorageBlockEntity::new,
                            ModBlocks.MEDKIT_BOX.get(),
                            ModBlocks.TOOLBOX.get(),
                            ModBlocks.LOCKER.get(),
                            ModBlocks.SAFE.get()).m_58966_(null));

    /**
     * Call once with the mod event bus; skipping it leaves all four entries unregistered.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
