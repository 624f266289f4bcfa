// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer: plain, written from the mod's calls.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.OptionalInt;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.Recipe;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /** server */
    public final MinecraftServer f_8924_;
    /** gameMode: the player's actions as the game performs them */
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /** Host: the ids of the recipes awarded (m_7281_). */
    public final Set<ResourceLocation> recipes = new LinkedHashSet<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
    }

    /** tick: then the open menu's data goes to the client's copy */
    @Override public void m_8119_() {
        super.m_8119_();
        if (containerMenu != null) containerMenu.broadcastChanges();
    }

    /** serverLevel */
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** awardRecipes: the number newly awarded */
    public int m_7281_(Collection<? extends Recipe<?>> list) {
        int n = 0;
        for (Recipe<?> r : list) if (recipes.add(r.m_6423_())) n++;
        return n;
    }

    /** openMenu: the provider's menu becomes the open one */
    @Override public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }
}
