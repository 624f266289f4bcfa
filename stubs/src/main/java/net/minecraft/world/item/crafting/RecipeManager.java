// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeManager: plain, written from the mod's calls.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import standin.DataPack;

/** The data pack's recipes (data/<ns>/recipes/*.json), each known by its id. */
public class RecipeManager {
    private final List<Recipe<?>> recipes = DataPack.files("recipes").keySet().stream().<Recipe<?>>map(RecipeManager::recipe).toList();

    private static Recipe<?> recipe(ResourceLocation id) { return () -> id; }

    /** getRecipes */
    public Collection<Recipe<?>> m_44051_() { return recipes; }
}
