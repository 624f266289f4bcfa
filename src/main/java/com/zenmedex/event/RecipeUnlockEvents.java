/*
 * Unlocks every recipe in the mod's namespace for each server player at login. The list is rebuilt
 * on every login from player.f_8924_.m_129894_().m_44051_(), keeping recipes whose id's
 * m_135827_() equals "zenmedex". The whole list goes to player.m_7281_ in one call, and when no
 * recipe matches, an empty list is passed.
 */
package com.zenmedex.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class RecipeUnlockEvents {

    @SubscribeEvent
    public static void onPlayerLogin(final PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            List<Recipe<?>> modRecipes = new ArrayList<>();
            for (Recipe<?> recipe : player.f_8924_.m_129894_().m_44051_()) {
                ResourceLocation id = recipe.m_6423_();
                if (id.m_135827_().equals("zenmedex")) {
                    modRecipes.add(recipe);
                }
            }
            player.m_7281_(modRecipes);
        }
    }
}
