/*
 * Checks what the client draws and opens in response to server-side state: HUD bars, a full-screen
 * wash, lockpicking and machine screens, a padlock marker in the level, and entity renderers.
 * Rendering goes into GuiGraphics and buffer objects that record each drawn item. The helpers
 * texts, fills and marker pick those records apart so the tests can assert exact strings, colours,
 * sizes and positions. All tests share one host from TestHost.get(), so each works in its own x
 * column through login and puts back what it changed (radiation, thirst, locks, open screens)
 * before it ends.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.zenmedex.client.screen.LockpickScreen;
import com.zenmedex.client.screen.SodaMachineScreen;
import com.zenmedex.client.screen.WaterPurifierScreen;
import com.zenmedex.entity.BaseRaiderFactionEntity;
import com.zenmedex.entity.FeralGhoulEntity;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;
import com.zenmedex.registry.ModBlockEntities;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModItems;
import com.zenmedex.thirst.ThirstData;
import com.zenmedex.world.LockSavedData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

/**
 * J10 radiation HUD and grey wash, J20 thirst HUD, J31 lockpicking screen, J33 padlock marker,
 * J40/J19 soda machine and water purifier screens, J61 renderers. World area: x 700..799.
 */
class ClientJobsTest {
    private final Host host = TestHost.get();
    private final Minecraft mc = host.client();

    /** A survival player at (x + 0.5, 64, 0.5); the client's player follows it. */
    private ServerPlayer login(int x) {
        ServerPlayer p = host.login();
        p.m_7678_(x + 0.5, 64, 0.5, 0, 0);
        mc.f_91074_.m_7678_(x + 0.5, 64, 0.5, 0, 0);
        return p;
    }

    private static List<String> texts(GuiGraphics g) {
        // Keeps only the text records from everything drawn this frame, in draw order, so tests
        // can look for exact strings such as "RADS: 400/1000".
        return g.drawn.stream().filter(r -> r instanceof GuiGraphics.Text).map(r -> ((GuiGraphics.Text) r).text()).toList();
    }

    private static Stream<GuiGraphics.Fill> fills(GuiGraphics g) {
        // Streams the filled rectangles from the same record list; each call builds a fresh
        // stream, so a test calls fills again rather than reusing one.
        return g.drawn.stream().filter(r -> r instanceof GuiGraphics.Fill).map(r -> (GuiGraphics.Fill) r);
    }

    @Test
    void radiationBarShowsTierColourAndRadsAndTheWashComesAbove500() {
        ServerPlayer p = login(700);
        // Two values either side of the 500 tier edge: 400 stays in the lower tier with no wash,
        // and 600 moves to the higher tier and turns the wash on.
        for (int rads : new int[] {400, 600}) {
            p.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(d -> d.setRadiation(rads));
            // The capability is changed on the server player, so the HUD shows the new value only
            // after it is synced to the client.
            RadiationHandler.ForgeBusEvents.syncToClient(p);
            GuiGraphics g = mc.renderGui();
            assertTrue(texts(g).contains("RADS: " + rads + "/1000"));
            // The bar colour depends on the tier and is given as full-alpha ARGB; it uses the same
            // strict below-500 test as the loop.
            int bar = rads < 500 ? 0xFFFFFF00 : 0xFFFF8800;
            // The bar starts at x 10, and its width is rads scaled to 120 pixels with integer
            // division: 400 gives 48, so x2 is 58, and 600 gives 72, so x2 is 82.
            assertTrue(fills(g).anyMatch(f -> f.color() == bar && f.x1() == 10 && f.x2() == 10 + rads * 120 / 1000));
            // The wash is told apart from other fills because its far corner reaches the GUI's
            // full width and height.
            List<GuiGraphics.Fill> wash = fills(g).filter(f -> f.x2() == Minecraft.GUI_WIDTH && f.y2() == Minecraft.GUI_HEIGHT).toList();
            if (rads < 500) assertTrue(wash.isEmpty());
            else {
                // 600 rads: strength 0.18, alpha 25 over grey; drawn under the bar
                assertEquals((25 << 24) | 0x808080, wash.get(0).color());
                // Draw order stands for depth: a smaller index in the drawn list means drawn
                // first, so the wash must come before the first fill in the bar colour.
                assertTrue(g.drawn.indexOf(wash.get(0)) < g.drawn.indexOf(fills(g).filter(f -> f.color() == bar).findFirst().get()));
            }
        }
        // Radiation is reset and synced so that later tests on the shared host start with no wash.
        p.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(d -> d.setRadiation(0));
        RadiationHandler.ForgeBusEvents.syncToClient(p);
        p.m_146870_();
    }

    @Test
    void thirstBarShowsFullHalfAndEmptyIcons() {
        ServerPlayer p = login(705);
        ThirstData.setThirst(p, 7);
        GuiGraphics g = mc.renderGui();
        // x0 is the left edge of the thirst row and y its top; the ten background fills on row y
        // are one per drop.
        int x0 = Minecraft.GUI_WIDTH / 2 + 10, y = Minecraft.GUI_HEIGHT - 49;
        assertEquals(10, fills(g).filter(f -> f.color() == 0xFF1B1B1B && f.y1() == y).count());
        // 7 = three full drops, one half drop (lower rows only), six empty
        List<Integer> blue = fills(g).filter(f -> f.color() == 0xFF4AA3FF).map(f -> (f.x1() - x0 - 1) / 8 * 10 + f.y1() - y).toList();
        // Each blue fill is encoded as its drop slot times ten plus its row offset below y, with
        // drops 8 pixels apart after a 1-pixel inset. So 1, 11 and 21 are slots 0 to 2 filled from
        // row 1, and 33 is slot 3 starting at row 3.
        assertEquals(List.of(1, 11, 21, 33), blue);
        // Thirst goes back to 20 for the tests that follow.
        ThirstData.setThirst(p, 20);
        p.m_146870_();
    }

    private String hint() {
        // Renders one screen frame with space held and returns the first text ending in "...";
        // orElseThrow fails the test when no hint is drawn.
        mc.keyPressed(GLFW.GLFW_KEY_SPACE);
        List<String> t = texts(mc.renderScreen());
        mc.keyReleased(GLFW.GLFW_KEY_SPACE);
        return t.stream().filter(s -> s.endsWith("...")).findFirst().orElseThrow();
    }

    /** Clicks the locked chest: the lockpick screen opens; its pin is moved to -90. */
    private void clickLocked(ServerPlayer p, BlockPos chest) {
        // Using the chest is what opens the screen; the screen check confirms that the lock took
        // the click instead of the chest opening.
        host.useItemOn(p, InteractionHand.MAIN_HAND, chest, Direction.NORTH);
        assertInstanceOf(LockpickScreen.class, mc.f_91080_);
        // Every attempt starts from the same pin position, so the later D presses sweep in one
        // direction from a known start.
        for (int i = 0; i < 30; i++) mc.keyPressed(GLFW.GLFW_KEY_A);
    }

    @Test
    void lockpickingUnlocksAndOpensTheChestOrBreaksAPin() {
        ServerPlayer p = login(710);
        // The chest sits two blocks from the player at z 0.5, within reach of the click.
        BlockPos chest = new BlockPos(710, 64, 2);
        host.level.m_7731_(chest, Blocks.CHEST.m_49966_(), 3);
        LockSavedData locks = LockSavedData.get(host.level);
        // The lock lives in the level's LockSavedData, not in the chest, so the test itself checks
        // and clears it.
        locks.addLock(chest, "novice");
        // Two pins, so that the break case can show exactly one consumed.
        p.m_150109_().m_36054_(new ItemStack(ModItems.BOBBY_PIN.get(), 2));

        // Success: move the pin until the hint says it is in the sweet spot, then hold turn.
        clickLocked(p, chest);
        // Sweeps right until the hint reads "This might work...", at most 60 presses; if the hint
        // never appears the loop still ends, and the turn below decides the outcome.
        for (int i = 0; i < 60 && !hint().equals("This might work..."); i++) mc.keyPressed(GLFW.GLFW_KEY_D);
        // Unlike in hint, no release follows, so the turn stays held through the 20 ticks in which
        // the server finishes the attempt.
        mc.keyPressed(GLFW.GLFW_KEY_SPACE);
        host.tick(20);
        // A closed screen, the chat message, an open chest menu and a cleared lock together show
        // the whole path from client input to server state.
        assertNull(mc.f_91080_);
        assertTrue(p.messages.stream().anyMatch(m -> m.getString().equals("Unlocked.")));
        assertInstanceOf(ChestMenu.class, p.containerMenu);
        assertFalse(locks.isLocked(chest));
        p.m_6915_();

        // Broken pin: turning far from the sweet spot.
        locks.addLock(chest, "novice");
        clickLocked(p, chest);
        // From -90 the hint either already reads "Not even close...", or 60 presses to the right
        // push the pin to the far side; either way the pin ends far from the sweet spot.
        if (!hint().equals("Not even close...")) for (int i = 0; i < 60; i++) mc.keyPressed(GLFW.GLFW_KEY_D);
        mc.keyPressed(GLFW.GLFW_KEY_SPACE);
        host.tick(20);
        assertNull(mc.f_91080_);
        assertTrue(p.messages.stream().anyMatch(m -> m.getString().equals("Bobby pin broke.")));
        // Of the two pins given, one remains after the break, summed across all inventory stacks,
        // and the lock stays in place.
        assertEquals(1, p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ModItems.BOBBY_PIN.get())).mapToInt(ItemStack::m_41613_).sum());
        assertTrue(locks.isLocked(chest));
        p.m_146870_();
    }

    /** The line boxes drawn this frame within the block at pos, in world coordinates (min, max). */
    private List<LevelRenderer.LineBox> marker(BlockPos pos) {
        // Rendering the level fills this frame's buffers. Boxes are stored relative to the camera,
        // so cam's x, y and z are added back to get world coordinates.
        mc.renderLevel();
        var cam = mc.f_91074_.m_146892_();
        var buf = mc.m_91269_().m_110104_().buffers.get(RenderType.m_110504_());
        List<LevelRenderer.LineBox> out = new ArrayList<>();
        // No buffer for that render type means nothing was drawn with it this frame, and the fade
        // check reads that as the marker being gone.
        if (buf == null) return out;
        for (Record r : buf.drawn) {
            LevelRenderer.LineBox b = (LevelRenderer.LineBox) r;
            float x = (float) (b.min().x + cam.f_82479_), y = (float) (b.min().y + cam.f_82480_), z = (float) (b.min().z + cam.f_82481_);
            // Only a box's min corner is tested: x gets 0.1 of slack past the block's east edge,
            // while y and z must lie inside the block.
            if (x >= pos.m_123341_() && x < pos.m_123341_() + 1.1 && y >= pos.m_123342_() && y < pos.m_123342_() + 1
                    && z >= pos.m_123343_() && z < pos.m_123343_() + 1) out.add(b);
        }
        return out;
    }

    @Test
    void padlockMarkerShowsFor70TicksFadingOnTheBlocksFace() {
        ServerPlayer p = login(720);
        BlockPos chest = new BlockPos(720, 64, 3);
        // The chest faces east and the lock is used on its east face, so the marker is expected on
        // the plane x = 721.
        host.level.m_7731_(chest, Blocks.CHEST.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.EAST), 3);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.NOVICE_LOCK.get()));
        p.m_20260_(true);
        host.useItemOn(p, InteractionHand.MAIN_HAND, chest, Direction.EAST);
        p.m_20260_(false);

        List<LevelRenderer.LineBox> boxes = marker(chest);
        // Five boxes make up the padlock drawing, all at full alpha right after placing.
        assertEquals(5, boxes.size());
        var cam = mc.f_91074_.m_146892_();
        for (LevelRenderer.LineBox b : boxes) {
            assertEquals(1f, b.a());
            // On the east face x = 721, at most 0.05 deep, about the face's middle
            assertTrue(b.min().x + cam.f_82479_ > 720.94 && b.max().x + cam.f_82479_ < 721.01);
            assertTrue(b.min().z + cam.f_82481_ > 3.3 && b.max().z + cam.f_82481_ < 3.7);
            assertTrue(b.min().y + cam.f_82480_ > 64.3 && b.max().y + cam.f_82480_ < 64.7);
        }
        // The shackle (grey) stands on top of the body (brass)
        LevelRenderer.LineBox body = boxes.stream().filter(b -> b.r() == 0.78f).findFirst().get();
        // The body is the box with red channel 0.78, and each shackle box has 0.72; each shackle
        // box must start no lower than the body's top, within 1e-4 of float tolerance.
        for (LevelRenderer.LineBox b : boxes) if (b.r() == 0.72f) assertTrue(b.min().y > body.max().y - 1e-4);
        // Fade checkpoints on one timeline: at 35 ticks the alpha is 0.5, at 69 it is 0.15, and
        // the 70th tick removes the marker.
        host.tick(35);
        assertEquals(0.5f, marker(chest).get(0).a(), 1e-4);
        host.tick(34);
        assertEquals(0.15f, marker(chest).get(0).a(), 1e-4);
        host.tick(1);
        assertTrue(marker(chest).isEmpty());
        // The lock is removed from the shared saved data so that it does not leak into later
        // tests.
        LockSavedData.get(host.level).removeLock(chest);
        p.m_146870_();
    }

    @Test
    void sodaMachineAndPurifierOpenTheirScreensWithTheirData() {
        ServerPlayer p = login(730);
        // Soda machine: placed from its item, opened with an empty hand
        BlockPos soda = new BlockPos(730, 64, 3);
        // A block is set under the machine's spot so the item can be used on its top face, which
        // places the machine at soda.
        host.level.m_7731_(soda.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SODA_MACHINE.get()));
        host.useItemOn(p, InteractionHand.MAIN_HAND, soda.m_7495_(), Direction.UP);
        host.useItemOn(p, InteractionHand.MAIN_HAND, soda, Direction.NORTH);
        SodaMachineScreen sodaScreen = assertInstanceOf(SodaMachineScreen.class, mc.f_91080_);
        RandomizableContainerBlockEntity machine = (RandomizableContainerBlockEntity) host.level.m_7702_(soda);
        // The server-side block entity's slot 2 is filled directly, after the screen is already
        // open.
        machine.m_6836_(2, new ItemStack(Items.f_42410_, 3));
        // The client menu found the machine from the position the server wrote
        assertEquals(3, sodaScreen.menu().f_38839_.get(2).m_7993_().m_41613_());
        assertTrue(texts(mc.renderScreen()).contains("Soda Machine"));
        p.m_6915_();

        // Water purifier: three dirty waters and a charcoal give "3 / 16"
        BlockPos purifier = new BlockPos(732, 64, 3);
        host.level.m_7731_(purifier, ModBlocks.WATER_PURIFIER.get().m_49966_(), 3);
        host.useItemOn(p, InteractionHand.MAIN_HAND, purifier, Direction.NORTH);
        assertInstanceOf(WaterPurifierScreen.class, mc.f_91080_);
        Container be = (Container) host.level.m_7702_(purifier);
        // Slot 0 gets three dirty waters and slot 1 one other item; after 301 ticks the screen
        // must read "3 / 16", and on failure all texts are printed.
        be.m_6836_(0, new ItemStack(ModItems.DIRTY_WATER.get(), 3));
        be.m_6836_(1, new ItemStack(Items.f_42414_));
        host.tick(301);
        List<String> t = texts(mc.renderScreen());
        assertTrue(t.contains("Water Purifier") && t.contains("Stored") && t.contains("3 / 16"), t.toString());
        p.m_6915_();
        mc.m_91152_(null);
        p.m_146870_();
    }

    @Test
    void everyEntityTypeHasARendererAndSkinsFollowTheirVariant() {
        // Walks every registered entity type, so a type without a renderer fails here with its id
        // as the message.
        for (RegistryObject<EntityType<?>> type : ModEntities.ENTITIES.getEntries()) {
            @SuppressWarnings("unchecked")
            EntityType<Entity> t = (EntityType<Entity>) type.get();
            var renderer = EntityRenderersEvent.RegisterRenderers.createRenderer(t);
            assertNotNull(renderer, type.getId().toString());
            Entity e = t.m_20615_(host.level);
            // substring(9) drops the nine-character "zenmedex:" namespace, so an id zenmedex:x
            // becomes x in the texture path.
            String id = type.getId().toString().substring(9);
            if (e instanceof BaseRaiderFactionEntity raider) {
                // Variants 0 and 3 map to their own textures, while 9 falls back to texture 0:
                // variant 3 expects textures/entity/x/x_3.png, and variant 9 expects x_0.png.
                for (int v : new int[] {0, 3, 9}) {
                    raider.setSkinVariant(v);
                    assertEquals("zenmedex:textures/entity/" + id + "/" + id + "_" + (v == 9 ? 0 : v) + ".png", renderer.m_5478_(e).toString());
                }
            } else if (e instanceof FeralGhoulEntity ghoul) {
                ghoul.setTextureVariant(1);
                assertEquals("zenmedex:textures/entity/feral_ghoul_1.png", renderer.m_5478_(e).toString());
            } else assertNotNull(renderer.m_5478_(e));
        }
        // The eyebot turret is a block entity type, so it is checked on its own; ENTITIES lists
        // only entity types.
        assertNotNull(EntityRenderersEvent.RegisterRenderers.createRenderer(ModBlockEntities.EYEBOT_TURRET.get()));
    }
}
