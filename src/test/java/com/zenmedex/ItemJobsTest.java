/*
 * Checks the mod's consumables, weapons, throwables, helmets, creative tabs and spawn eggs through
 * a test host. The host logs players in, uses and attacks with items and advances the clock. Each
 * test then reads back thirst, radiation, health, effects, inventory counts, spawned entities and
 * recorded explosions. A floor is laid once before all tests, and each test works in its own x
 * column of it. Shared helpers give every test the same steps: placing a player, using an item for
 * its full use time, and counting stacks across the inventory.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.zenmedex.client.render.EyebotHelmetArmorRenderer;
import com.zenmedex.client.render.HockeyHelmetRenderer;
import com.zenmedex.entity.RadroachEntity;
import com.zenmedex.entity.projectile.FragGrenadeEntity;
import com.zenmedex.item.HockeyHelmetItem;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.registry.ModEffects;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModItems;
import com.zenmedex.thirst.ThirstData;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;
import standin.Loader;

/** J15 sodas, J22 Stimpak, J23 Dirty Wastelander, J24 food, J25 bleed/cripple weapons, J26 throwables, J27 helmets, J28 tabs and eggs. World x 1100..1169. */
class ItemJobsTest {
    /**
     * One host serves every test in the class, so its level, clock and record of explosions are
     * shared. Tests keep to separate x columns because a block or entity one test leaves behind
     * can be seen by another.
     */
    private static final Host host = TestHost.get();

    @BeforeAll
    static void floor() {
        // Runs once before all tests. It covers y 63 over x 1100..1169 and z -6..6 (70 by 13
        // blocks) with one block state, so players placed at y 64 stand on it and thrown items
        // land on it.
        for (int x = 1100; x < 1170; x++)
            for (int z = -6; z <= 6; z++) host.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 2);
    }

    private static ServerPlayer player(int x) {
        // Each call logs in a separate player, so a test that needs two of them passes two
        // different x.
        ServerPlayer p = host.login();
        // Stands the player at the centre of column x, z 0, on top of the floor.
        p.m_7678_(x + 0.5, 64, 0.5, 0, 0);
        return p;
    }

    /** Puts the item in the main hand, uses it and holds it for its use time. */
    private static void consume(ServerPlayer p, Item item) {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        host.useItem(p, InteractionHand.MAIN_HAND);
        // Advances the clock by the use time a fresh stack of the item reports, so the use has
        // finished before the caller checks its effects.
        host.tick(item.m_8105_(new ItemStack(item)));
    }

    private static int count(ServerPlayer p, Item item) {
        int n = 0;
        // Sums the sizes of every slot holding the item, so split stacks add up. An item found in
        // no slot gives 0.
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_150930_(item)) n += p.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    private static int rads(ServerPlayer p) {
        // Gives -1 when the capability is absent. No expected value here equals -1, so a missing
        // capability fails an assertion instead of throwing.
        return p.getCapability(ModCapabilities.PLAYER_RADIATION).map(r -> r.getRadiation()).orElse(-1);
    }

    private static List<String> tooltip(Item item, ChatFormatting colour) {
        // Keeps only mutable lines whose style list holds the colour and returns their text, so a
        // test can check the stat lines of one colour. Any other kind of component is dropped.
        return new ItemStack(item).getTooltipLines(null, TooltipFlag.NORMAL).stream()
                .filter(c -> c instanceof MutableComponent m && m.styles.contains(colour)).map(Component::getString).toList();
    }

    @Test
    void sodasAndLiquorsChangeThirstAndRadsAndHandBackTheirBottles() {
        ServerPlayer p = player(1102);
        // Thirst starts at 10. The cola adds 4 (to 14) and 5 rads, and hands back its bottle and a
        // bottlecap. The vodka then takes 2 (to 12) and adds no rads, so rads stay at 5.
        ThirstData.setThirst(p, 10);
        consume(p, ModItems.NUKA_COLA.get());
        assertEquals(14, ThirstData.getThirst(p));
        assertEquals(5, rads(p));
        assertEquals(1, count(p, ModItems.NUKA_COLA_BOTTLE.get()));
        assertEquals(1, count(p, ModItems.BOTTLECAP.get()));
        assertEquals(0, count(p, ModItems.NUKA_COLA.get()));
        consume(p, ModItems.VODKA.get());
        assertEquals(12, ThirstData.getThirst(p));
        assertEquals(5, rads(p));
        assertEquals(1, count(p, ModItems.LIQUOR_BOTTLE.get()));
        // Tooltip colours follow the effect: gains in aqua, rads in green, losses in red. The
        // vodka has no green line because it adds no rads.
        assertEquals(List.of("+4 THIRST"), tooltip(ModItems.NUKA_COLA.get(), ChatFormatting.AQUA));
        assertEquals(List.of("+5 RADS"), tooltip(ModItems.NUKA_COLA.get(), ChatFormatting.GREEN));
        assertEquals(List.of("-2 THIRST"), tooltip(ModItems.VODKA.get(), ChatFormatting.RED));
        assertEquals(List.of(), tooltip(ModItems.VODKA.get(), ChatFormatting.GREEN));
        p.m_146870_();
    }

    @Test
    void stimpakHealsEightWithACooldownAndIsRefusedAtFullHealth() {
        ServerPlayer p = player(1106);
        Item stimpak = ModItems.STIMPAK.get();
        // A stack of 3 used at full health is refused with FAIL, and no use starts.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(stimpak, 3));
        assertEquals(InteractionResult.FAIL, host.useItem(p, InteractionHand.MAIN_HAND));
        assertFalse(p.m_6117_());
        // At health 10, a use held for 16 ticks heals 8 (to 18), takes one stimpak from the stack
        // and starts the cooldown.
        p.m_21153_(10);
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(16);
        assertEquals(18, p.m_21223_());
        assertEquals(2, count(p, stimpak));
        assertTrue(p.m_36335_().m_41519_(stimpak));
        // During the cooldown a second use does not start. After 40 more ticks the cooldown is
        // over.
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertFalse(p.m_6117_());
        host.tick(40);
        assertFalse(p.m_36335_().m_41519_(stimpak));
        p.m_146870_();
    }

    @Test
    void dirtyWastelanderGivesFourEffectsLowersThirstAndHandsBackALiquorBottle() {
        ServerPlayer p = player(1110);
        ThirstData.setThirst(p, 10);
        // Thirst 10 drops by 1 to 9. Each of the four effects carries its own duration, and the
        // first is at amplifier 1.
        consume(p, ModItems.DIRTY_WASTELANDER.get());
        assertEquals(9, ThirstData.getThirst(p));
        assertEquals(1, count(p, ModItems.LIQUOR_BOTTLE.get()));
        assertEquals(1, p.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(6000, p.m_21124_(MobEffects.f_19600_).m_19557_());
        assertEquals(100, p.m_21124_(MobEffects.f_19604_).m_19557_());
        assertEquals(3600, p.m_21124_(MobEffects.f_19598_).m_19557_());
        assertEquals(600, p.m_21124_(MobEffects.f_19597_).m_19557_());
        p.m_146870_();
    }

    @Test
    void foodGivesNutritionSaturationEffectsByChanceAndBowlsBack() {
        ServerPlayer p = player(1114);
        // Starts from food 10 and saturation 0. The corn soup brings food to 16 and saturation to
        // 7.2, and leaves the returned item in the main hand.
        p.m_36324_().m_38705_(10);
        p.m_36324_().m_38717_(0);
        consume(p, ModItems.CORN_SOUP.get());
        assertEquals(16, p.m_36324_().m_38702_());
        assertEquals(7.2f, p.m_36324_().m_38722_(), 1e-4);
        assertTrue(p.m_21205_().m_150930_(Items.f_42399_));
        // The player's random is seeded before the 30 meals. The bounds allow a wide spread around
        // the expected 9 hunger results and 4.5 poison results out of 30.
        p.m_217043_().setSeed(42);
        int hunger = 0, poison = 0, n = 30;
        for (int i = 0; i < n; i++) {
            // Food and radiation are reset before each meal, so every meal starts from the same
            // state.
            p.m_36324_().m_38705_(0);
            p.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(r -> r.setRadiation(0));
            consume(p, ModItems.RADROACH_MEAT.get());
            if (p.m_21195_(MobEffects.f_19612_)) hunger++;
            if (p.m_21195_(MobEffects.f_19614_)) poison++;
        }
        assertTrue(hunger > 2 && hunger < 18, "30% hunger, got " + hunger + "/" + n);
        assertTrue(poison > 0 && poison < 12, "15% poison, got " + poison + "/" + n);
        p.m_146870_();
    }

    @Test
    void bleedAndCrippleWeaponsApplyTheirEffectsByChance() {
        ServerPlayer attacker = player(1120), target = player(1121);
        MobEffect bleeding = ModEffects.BLEEDING.get(), crippling = ModEffects.CRIPPLING.get();
        // Twenty knife hits follow, each after healing the target to 20 and letting 20 ticks pass.
        // The bleeding count must land strictly between none and all, which shows the effect is
        // applied by chance.
        attacker.m_217043_().setSeed(42);
        attacker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMBAT_KNIFE.get()));
        int bled = 0, n = 20;
        for (int i = 0; i < n; i++) {
            target.m_21153_(20);
            host.tick(20);
            assertTrue(host.attack(attacker, target));
            if (target.m_21195_(bleeding)) bled++;
        }
        assertTrue(bled > 0 && bled < n, "bled " + bled + "/" + n);
        // A target that starts bleeding is also told so in chat.
        assertTrue(target.messages.stream().anyMatch(m -> m.getString().equals("You are bleeding!")));
        // Bleeding I hurts 1 when its remaining ticks are a multiple of 40: the machete's 100 at 80 and 40 left.
        attacker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MACHETE.get()));
        hitUntil(attacker, target, bleeding);
        // After the machete hit, health stays at 20 for 20 ticks and drops to 19 on the next tick.
        // It then holds for 39 ticks and drops to 18 on the 40th.
        host.tick(20);
        assertEquals(20, target.m_21223_());
        host.tick(1);
        assertEquals(19, target.m_21223_());
        host.tick(39);
        assertEquals(19, target.m_21223_());
        host.tick(1);
        assertEquals(18, target.m_21223_());
        // Crippling lowers movement and attack speed while it lasts.
        double speed = target.m_21133_(Attributes.f_22279_), attack = target.m_21133_(Attributes.f_22283_);
        attacker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SLEDGEHAMMER.get()));
        hitUntil(attacker, target, crippling);
        // Crippling multiplies movement speed by 0.85 and attack speed by 0.9, checked against the
        // values read before the hits.
        assertEquals(speed * 0.85, target.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(attack * 0.9, target.m_21133_(Attributes.f_22283_), 1e-9);
        // Ticks exactly the effect's remaining duration. The effect must then be gone and both
        // attributes back at their earlier values.
        host.tick(target.m_21124_(crippling).m_19557_());
        assertFalse(target.m_21023_(crippling));
        assertEquals(speed, target.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(attack, target.m_21133_(Attributes.f_22283_), 1e-9);
        attacker.m_146870_();
        target.m_146870_();
    }

    /**
     * Hits up to 50 times, healing the target to 20 and waiting 20 ticks before each hit, until
     * the target has the effect. It fails the test if the effect never appears, and leaves the
     * target at full health so later health checks start from 20.
     */
    private static void hitUntil(ServerPlayer attacker, ServerPlayer target, MobEffect effect) {
        for (int i = 0; i < 50 && !target.m_21023_(effect); i++) {
            target.m_21153_(20);
            host.tick(20);
            host.attack(attacker, target);
        }
        assertTrue(target.m_21023_(effect));
        target.m_21153_(20);
    }

    private static FragGrenadeEntity throwGrenade(ServerPlayer p, int ticksHeld) {
        // Two grenades are held, so one is left after a throw.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FRAGMENTATION_GRENADE.get(), 2));
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(ticksHeld);
        p.gameMode.releaseUsingItem();
        // Takes the newest entity in the level as the thrown grenade. The cast fails if that
        // entity is of another type.
        return (FragGrenadeEntity) host.level.entities().get(host.level.entities().size() - 1);
    }

    private static void throwMolotov(ServerPlayer p) {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MOLOTOV_COCKTAIL.get()));
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(10);
        p.gameMode.releaseUsingItem();
        // The 3 ticks after release give the bottle time to fly and land before any fire is
        // counted.
        host.tick(3);
    }

    /** Counts the fire on the floor at x 1156..1164, z z0..z1, and puts it out. */
    private static int putOutFires(int z0, int z1) {
        // Checks y 64, the layer on top of the floor. Each fire found is replaced, so the next
        // count starts from nothing.
        int fires = 0;
        for (int x = 1156; x <= 1164; x++)
            for (int z = z0; z <= z1; z++)
                if (host.level.m_8055_(new BlockPos(x, 64, z)).m_60713_(Blocks.f_50083_)) {
                    fires++;
                    host.level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50016_.m_49966_(), 2);
                }
        return fires;
    }

    @Test
    void grenadesFlyByChargeAndExplodeAfterTheFuseAndMolotovsLeaveFire() {
        ServerPlayer p = player(1140);
        // The throw's own spread (a gaussian of 0.0075 a unit on each axis) stays well inside 5% of the speed.
        FragGrenadeEntity weak = throwGrenade(p, 5);
        // A 5-tick charge gives a speed of 0.95 and a 30-tick charge gives 1.7. Each is checked
        // within 5% of its value.
        assertEquals(0.7 + 0.25, weak.m_20184_().m_82553_(), 0.95 * 0.05);
        int explosions = host.level.explosions.size();
        FragGrenadeEntity strong = throwGrenade(p, 30);
        assertEquals(1.7, strong.m_20184_().m_82553_(), 1.7 * 0.05);
        assertEquals(1, count(p, ModItems.FRAGMENTATION_GRENADE.get()));
        // The weak grenade was thrown about 30 ticks before the strong one was released. After 69
        // more ticks nothing has exploded. On tick 70 the weak one explodes, and 30 ticks later
        // the strong one does, so each fuse runs 100 ticks from its throw.
        host.tick(69);
        assertEquals(explosions, host.level.explosions.size());
        host.tick(1);
        assertEquals(weak, host.level.explosions.get(explosions).source());
        assertTrue(weak.m_213877_());
        host.tick(30);
        assertEquals(strong, host.level.explosions.get(explosions + 1).source());
        // A molotov thrown straight down sets a 5x5 patch of fire on the floor.
        ServerPlayer q = player(1160);
        q.m_146926_(90);
        throwMolotov(q);
        // The 25 fires span z -4..4 around the player at z 0.
        assertEquals(25, putOutFires(-4, 4));
        // One thrown level at a zombie hurts it and sets the same patch on the floor around it.
        Zombie z = EntityType.f_20501_.m_20615_(host.level);
        // The zombie stands 3 blocks south of the thrower, level with the throw made at pitch 0.
        z.m_7678_(1160.5, 64, 3.5, 0, 0);
        host.level.m_7967_(z);
        q.m_146926_(0);
        throwMolotov(q);
        // The hit leaves the zombie at 14 health.
        assertEquals(14, z.m_21223_());
        // The search area z -1..6 is centred on the zombie at z 3 rather than on the thrower.
        assertEquals(25, putOutFires(-1, 6));
        p.m_146870_();
        q.m_146870_();
        z.m_146870_();
    }

    @Test
    void eyebotHelmetMakesNearMonstersGlowAndHelmetsGiveTheClientTheirRenderers() {
        ServerPlayer p = player(1130);
        Mob near = EntityType.f_20501_.m_20615_(host.level), far = EntityType.f_20501_.m_20615_(host.level);
        RadroachEntity animal = ModEntities.RADROACH.get().m_20615_(host.level);
        // Near is about 19.5 blocks from the player and far about 40.5. The radroach is only 5
        // blocks away but is not one of the monsters that should glow.
        near.m_7678_(1130.5, 64, 20, 0, 0);
        far.m_7678_(1130.5, 64, -40, 0, 0);
        animal.m_7678_(1131.5, 64, 5, 0, 0);
        for (Entity e : List.of(near, far, animal)) host.level.m_7967_(e);
        // Armour slot 3 takes the helmet. The 10 ticks give it time to act before the glow is
        // checked.
        p.m_150109_().f_35975_.set(3, new ItemStack(ModItems.EYEBOT_HELMET.get()));
        host.tick(10);
        assertTrue(near.m_21023_(MobEffects.f_19619_));
        assertFalse(far.m_21023_(MobEffects.f_19619_));
        assertFalse(animal.m_21023_(MobEffects.f_19619_));
        for (Entity e : List.of(near, far, animal, p)) e.m_146870_();

        Item eyebot = ModItems.EYEBOT_HELMET.get();
        assertInstanceOf(EyebotHelmetArmorRenderer.class, armourModel(eyebot));
        for (RegistryObject<Item> o : List.of(ModItems.HOCKEY_HELMET, ModItems.BLIGHT_KNIGHTS_HOCKEY_HELMET, ModItems.B_RUINS_HOCKEY_HELMET)) {
            // Each hockey helmet's texture path is built from its registry name, so renaming an
            // item means renaming its texture.
            HockeyHelmetRenderer r = (HockeyHelmetRenderer) armourModel(o.get());
            assertEquals(new ResourceLocation("zenmedex", "textures/armor/" + o.getId().getPath() + ".png"),
                    r.getGeoModel().getTextureResource((HockeyHelmetItem) o.get()));
        }
    }

    private static Object armourModel(Item item) {
        // Asks the item's client extensions for the head armour model for the client's player,
        // passing null as the default model.
        return IClientItemExtensions.of(item).getHumanoidArmorModel(host.client().f_91074_, new ItemStack(item), EquipmentSlot.HEAD, null);
    }

    @Test
    void creativeTabsHoldTheModsItemsAndSpawnEggsSpawnTheirMob() {
        List<ItemStack> tab = Loader.tabContents(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("zenmedex", "mars_fallout_expansion")));
        assertTrue(tab.get(0).m_150930_(ModItems.RAINWATER_COLLECTOR.get()));
        // The mod's tab holds three soda machine stacks, told apart only by the variant in their
        // block state tag, in the order nuka, sunset, vim.
        assertEquals(List.of("nuka", "sunset", "vim"), tab.stream().filter(s -> s.m_150930_(ModItems.SODA_MACHINE.get()))
                .map(s -> s.m_41737_("BlockStateTag").m_128461_("variant")).toList());
        assertTrue(tab.stream().anyMatch(s -> s.m_150930_(ModItems.DEADEYE_SPAWN_EGG.get())));
        assertTrue(Loader.tabContents(CreativeModeTabs.f_256788_).get(0).m_150930_(ModItems.WASTELAND_RUBBLE.get()));
        assertTrue(Loader.tabContents(CreativeModeTabs.f_256797_).stream().anyMatch(s -> s.m_150930_(ModItems.COMBAT_KNIFE.get())));

        // Each egg spawns the mob its name gives, on the clicked face, and is used up.
        ServerPlayer p = player(1150);
        int eggs = 0;
        // Walks every registered item whose id ends in _spawn_egg. Exactly 14 must be found, so
        // adding or removing an egg changes the expected count.
        for (RegistryObject<Item> egg : ModItems.ITEMS.getEntries()) {
            String id = egg.getId().getPath();
            if (!id.endsWith("_spawn_egg")) continue;
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg.get()));
            // Clicking the top face of the floor block at y 63 must spawn the mob at the block
            // above it, y 64, and use up the one-egg stack.
            host.useItemOn(p, InteractionHand.MAIN_HAND, new BlockPos(1152, 63, 2), Direction.UP);
            Entity spawned = host.level.entities().get(host.level.entities().size() - 1);
            // The newest entity's type key must equal the egg id without its suffix. For example,
            // an id x_spawn_egg must spawn zenmedex:x.
            assertEquals(new ResourceLocation("zenmedex", id.replace("_spawn_egg", "")), BuiltInRegistries.ENTITY_TYPE.getKey(spawned.m_6095_()));
            assertEquals(new BlockPos(1152, 64, 2), spawned.m_20183_());
            assertTrue(p.m_21205_().m_41619_());
            spawned.m_146870_();
            eggs++;
        }
        assertEquals(14, eggs);
        p.m_146870_();
    }
}
