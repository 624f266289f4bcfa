// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTabs: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla tabs' keys; each tab is registered (empty) when this class initialises. */
public class CreativeModeTabs {
    /** BUILDING_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256788_ = register("building_blocks");
    /** COMBAT */
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat");
    /** NATURAL_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256776_ = register("natural_blocks");
    /** FUNCTIONAL_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256791_ = register("functional_blocks");
    /** FOOD_AND_DRINKS */
    public static final ResourceKey<CreativeModeTab> f_256839_ = register("food_and_drinks");
    /** TOOLS_AND_UTILITIES */
    public static final ResourceKey<CreativeModeTab> f_256869_ = register("tools_and_utilities");
    /** SPAWN_EGGS */
    public static final ResourceKey<CreativeModeTab> f_256731_ = register("spawn_eggs");
    /** INGREDIENTS */
    public static final ResourceKey<CreativeModeTab> f_256968_ = register("ingredients");

    private static ResourceKey<CreativeModeTab> register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        // Each vanilla tab is registered here with only a title and no displayItems generator, so
        // its buildContents gives an empty list, unlike the game, whose vanilla tabs list their
        // vanilla items.
        BuiltInRegistries.get(Registries.f_279569_).register(id, CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
        return ResourceKey.m_135785_(Registries.f_279569_, id);
    }
}
