/*
 * Wires client-only visuals on the mod event bus. At client setup it binds the soda machine and
 * water purifier menus to their screens. During renderer registration it attaches a renderer to
 * each mod entity and to the eyebot turret block entity, and during overlay registration it adds
 * the radiation gray wash plus the thirst and radiation bars. These handlers only link menu,
 * entity and block entity types to their client classes, so each registry entry used must already
 * exist when the events fire.
 */
package com.zenmedex.client;

import com.zenmedex.client.render.BRuinRenderer;
import com.zenmedex.client.render.BlightKnightRenderer;
import com.zenmedex.client.render.BloatflyRenderer;
import com.zenmedex.client.render.DeadeyeRenderer;
import com.zenmedex.client.render.EyebotRenderer;
import com.zenmedex.client.render.EyebotTurretBlockEntityRenderer;
import com.zenmedex.client.render.FeralGhoulRenderer;
import com.zenmedex.client.render.GlowingOneRenderer;
import com.zenmedex.client.render.MirelurkHatchlingRenderer;
import com.zenmedex.client.render.MirelurkRenderer;
import com.zenmedex.client.render.MoleRatRenderer;
import com.zenmedex.client.render.ProtectronRenderer;
import com.zenmedex.client.render.RadroachRenderer;
import com.zenmedex.client.render.RaiderRenderer;
import com.zenmedex.client.render.RogueEyebotRenderer;
import com.zenmedex.client.screen.SodaMachineScreen;
import com.zenmedex.client.screen.WaterPurifierScreen;
import com.zenmedex.registry.ModBlockEntities;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Limited to the physical client, so a dedicated server never loads the screen and renderer
 * classes referenced below.
 */
@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Screen constructors are bound by menu type; a menu type without a binding here has no
        // screen on the client.
        MenuScreens.m_96206_(ModMenus.SODA_MACHINE.get(), SodaMachineScreen::new);
        MenuScreens.m_96206_(ModMenus.WATER_PURIFIER_MENU.get(), WaterPurifierScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {

        // Each entity type gets its own renderer built from the renderer context; a mod entity
        // left out of this event has no renderer.
        event.registerEntityRenderer(ModEntities.RADROACH.get(), RadroachRenderer::new);
        event.registerEntityRenderer(ModEntities.MOLE_RAT.get(), MoleRatRenderer::new);
        event.registerEntityRenderer(ModEntities.FERAL_GHOUL.get(), FeralGhoulRenderer::new);
        event.registerEntityRenderer(ModEntities.GLOWING_ONE.get(), GlowingOneRenderer::new);
        event.registerEntityRenderer(ModEntities.EYEBOT.get(), EyebotRenderer::new);
        event.registerEntityRenderer(ModEntities.ROGUE_EYEBOT.get(), RogueEyebotRenderer::new);
        event.registerEntityRenderer(ModEntities.BLOATFLY.get(), BloatflyRenderer::new);
        event.registerEntityRenderer(ModEntities.MIRELURK.get(), MirelurkRenderer::new);
        event.registerEntityRenderer(ModEntities.MIRELURK_HATCHLING.get(), MirelurkHatchlingRenderer::new);
        event.registerEntityRenderer(ModEntities.PROTECTRON.get(), ProtectronRenderer::new);

        // Humanoids
        event.registerEntityRenderer(ModEntities.RAIDER.get(), RaiderRenderer::new);
        event.registerEntityRenderer(ModEntities.BLIGHT_KNIGHT.get(), BlightKnightRenderer::new);
        event.registerEntityRenderer(ModEntities.B_RUIN.get(), BRuinRenderer::new);
        event.registerEntityRenderer(ModEntities.DEADEYE.get(), DeadeyeRenderer::new);

        // Block entity renderer
        event.registerBlockEntityRenderer(ModBlockEntities.EYEBOT_TURRET.get(), EyebotTurretBlockEntityRenderer::new);

        // Projectiles rendered as their thrown item
        event.registerEntityRenderer(ModEntities.MOLOTOV.get(), ThrownItemRenderer::new);
        // Thrown projectiles reuse the library's item renderer, which draws the item each
        // projectile supplies.
        event.registerEntityRenderer(ModEntities.FRAG_GRENADE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.NUKA_GRENADE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.BLOATFLY_MAGGOT.get(), ThrownItemRenderer::new);

    }

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Desaturation FIRST
        event.registerAboveAll("radiation_desaturation", RadiationDesaturationOverlay.HUD_RADIATION_DESATURATION);

        // Then HUDs
        event.registerAbove(VanillaGuiOverlay.FOOD_LEVEL.id(), "thirst_bar", ThirstHudOverlay.HUD_THIRST);
        // Registered after the desaturation wash, so as a later above-all layer it draws on top of
        // the gray and stays readable; the thirst bar sits directly above the vanilla food level
        // layer instead.
        event.registerAboveAll("radiation_bar", RadiationHudOverlay.HUD_RADIATION);
    }
}
