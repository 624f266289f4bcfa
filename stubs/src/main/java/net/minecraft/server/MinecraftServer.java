// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: plain, written from the mod's calls.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

/** The integrated server: one overworld, saved under <gameDir>/world. */
public class MinecraftServer {
    public final Path gameDir;
    private RecipeManager recipes;
    public final ServerLevel overworld;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        BuiltinStructures.bootstrap();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent());
        overworld = new ServerLevel(this, Level.f_46428_);
    }

    public RegistryAccess registryAccess() { return RegistryAccess.ALL; }

    /** getRecipeManager */
    public RecipeManager m_129894_() {
        if (recipes == null) recipes = new RecipeManager();
        return recipes;
    }

    /** One server tick: the overworld's. */
    public void tick() { overworld.tick(); }

    /** Writes the dirty saved data of the overworld. */
    public void save() { overworld.m_8895_().save(); }
}
