// Stand-in for Forge 1.20.1 net.minecraftforge.registries.ForgeRegistries: plain, written from the mod's calls.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    /**
     * These are plain views over the vanilla built-in registries rather than Forge's own registry
     * objects.
     */
    public static final IForgeRegistry<Block> BLOCKS = () -> BuiltInRegistries.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = () -> BuiltInRegistries.ITEM;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> BuiltInRegistries.ENTITY_TYPE;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> BuiltInRegistries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = () -> BuiltInRegistries.MENU;
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = () -> BuiltInRegistries.MOB_EFFECT;
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = () -> BuiltInRegistries.ENCHANTMENT;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> BuiltInRegistries.SOUND_EVENT;

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.registryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
