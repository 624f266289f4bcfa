package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.zenmedex.client.ClientThirstData;
import com.zenmedex.item.CanteenItem;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.registry.ModItems;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

/** J11 thirst store and sync, J12 drain and dehydration, J13 thirst from eating and drinking, J14 thirst
 *  tooltips, J16 canteen, J17 fill from water, J21 hunger toggle. World x 160..199. The test data adds
 *  zenmedex:cram to the dehydrating_consumables tag. */
class ThirstJobsTest {
    /**
     * Thirst is an int under this key in the player's persistent data; thirst and setThirst read
     * and write it there, so a test can start from any value without eating or draining.
     */
    private static final String THIRST = "zenmedex.thirst";
    private final Host host = TestHost.get();

    /**
     * Lays a 7 x 7 floor at y 63 over x-3..x+3 and z -3..3 and stands the new player on it at
     * (x+0.5, 64, 0.5); at(160), say, fills x 157..163.
     */
    private ServerPlayer at(int x) {
        ServerPlayer p = host.login();
        for (int i = x - 3; i <= x + 3; i++)
            for (int k = -3; k <= 3; k++) host.level.m_7731_(new BlockPos(i, 63, k), Blocks.f_50069_.m_49966_(), 2);
        p.m_7678_(x + 0.5, 64, 0.5, 0, 0);
        return p;
    }

    private static int thirst(Player p) { return p.getPersistentData().m_128451_(THIRST); }

    private static void setThirst(Player p, int v) { p.getPersistentData().m_128405_(THIRST, v); }

    private static int rads(Player p) { return p.getCapability(ModCapabilities.PLAYER_RADIATION).orElse(null).getRadiation(); }

    /** Uses the item in the main hand to its end. */
    private void consume(ServerPlayer p, ItemStack stack) {
        // Assumes the item finishes within 32 ticks; callers read the result back from the
        // main-hand slot, since finishing may leave another stack there.
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(32);
    }

    /**
     * Keeps only lines ending in THIRST, so a test checks both the text and that it appears just
     * once.
     */
    private static List<String> thirstLines(ItemStack stack, Player p) {
        return stack.getTooltipLines(p, TooltipFlag.NORMAL).stream().map(Component::getString).filter(s -> s.endsWith("THIRST")).toList();
    }

    @Test
    void j11_thirstIsStoredSyncedAtLoginCopiedOnCloneAndResetOnDeath() {
        // Zeroing the mirror first means the 20 and the enabled flag read next can only come from
        // the sync at login.
        ClientThirstData.set(0, 0, false);
        ServerPlayer p = at(160);
        assertEquals(20, ClientThirstData.getThirst());
        assertTrue(ClientThirstData.isEnabled());
        assertEquals(20, thirst(p));
        setThirst(p, 13);
        ServerPlayer loaded = new ServerPlayer(host.server, host.level);
        loaded.m_20258_(p.m_20240_(new CompoundTag()));
        assertEquals(13, thirst(loaded));

        // With false thirst carries over (13) and is resynced; with true it goes back to the full
        // 20.
        ServerPlayer back = host.respawn(p, false);
        assertEquals(13, thirst(back));
        assertEquals(13, ClientThirstData.getThirst());
        ServerPlayer reborn = host.respawn(back, true);
        assertEquals(20, thirst(reborn));
        assertEquals(20, ClientThirstData.getThirst());
        reborn.m_146870_();
    }

    @Test
    void j12_sprintingDrainsAPointPer4ExhaustionAndEmptyThirstHurtsAsDehydration() {
        ServerPlayer p = at(170);
        p.m_6858_(true);
        host.tick(20 * 10);
        assertEquals(20, thirst(p)); // 10 x 0.37 = 3.7
        // One more second makes 11 x 0.37 = 4.07, past the 4 that costs a point, so thirst drops
        // to 19.
        host.tick(20);
        assertEquals(19, thirst(p));
        assertEquals(19, ClientThirstData.getThirst());
        p.m_6858_(false);

        setThirst(p, 0);
        // Runs to the next multiple of 80 of p.f_19797_, where empty thirst is expected to hurt:
        // at 230 it runs 80 - 70 = 10 ticks, and on an exact multiple a full 80.
        host.tick(80 - p.f_19797_ % 80);
        assertEquals(19, p.m_21223_());
        assertEquals("dehydration", p.lastHurtSource.m_19385_());
        p.m_146870_();
    }

    @Test
    void j13_hydratingFoodAndWaterRaiseThirstAndADehydratingOneLowersIt() {
        ServerPlayer p = at(180);
        setThirst(p, 5);
        // Thirst then steps 5 + 2 = 7, 7 + 8 = 15 and 15 - 2 = 13, the amounts the j14 tooltips
        // show.
        p.m_36324_().m_38705_(4);
        consume(p, new ItemStack(ModItems.TATO.get()));
        assertEquals(7, thirst(p));
        consume(p, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
        assertEquals(15, thirst(p));
        consume(p, new ItemStack(ModItems.CRAM.get()));
        assertEquals(13, thirst(p));
        p.m_146870_();
    }

    @Test
    void j14_tooltipsShowTheThirstGainOrLossOnce() {
        Player p = at(180);
        // The stimpak changes no thirst, so no line is expected rather than a +0 line.
        assertEquals(List.of("+2 THIRST"), thirstLines(new ItemStack(ModItems.TATO.get()), p));
        assertEquals(List.of("+8 THIRST"), thirstLines(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_), p));
        assertEquals(List.of("-2 THIRST"), thirstLines(new ItemStack(ModItems.CRAM.get()), p));
        assertEquals(List.of("+4 THIRST"), thirstLines(new ItemStack(ModItems.NUKA_COLA.get()), p));
        assertEquals(List.of(), thirstLines(new ItemStack(ModItems.STIMPAK.get()), p));
        p.m_146870_();
    }

    @Test
    void j16_canteenDrinksDirtyAndPurifiedWaterAndCountsItsUsesDown() {
        ServerPlayer p = at(190);
        setThirst(p, 2);
        ItemStack canteen = new ItemStack(ModItems.CANTEEN.get());
        // Dirty, 4 uses: one drink takes 2 to 6, adds 10 radiation, leaves 3 uses; one purified
        // use then takes 6 to 14 without radiation and empties it, so a further use fails.
        CanteenItem.setDirty(canteen, 4);
        consume(p, canteen);
        assertEquals(6, thirst(p));
        assertEquals(10, rads(p));
        assertEquals(3, CanteenItem.getUses(p.m_21205_()));
        CanteenItem.setPurified(p.m_21205_(), 1);
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(32);
        assertEquals(14, thirst(p));
        assertEquals(10, rads(p));
        assertTrue(CanteenItem.isEmpty(p.m_21205_()));
        assertSame(InteractionResult.FAIL, host.useItem(p, InteractionHand.MAIN_HAND));
        p.m_146870_();
    }

    @Test
    void j17_anEmptyCanteenOrBottleUsedAtWaterFillsWithDirtyWater() {
        ServerPlayer p = at(195);
        p.m_146926_(90); // looking down at the water under its feet
        host.level.m_7731_(p.m_20183_().m_7495_(), Blocks.WATER.m_49966_(), 3);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CANTEEN.get()));
        // Filling at water happens at once and starts no drinking, so no use is in progress
        // afterwards.
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(CanteenItem.TYPE_DIRTY, CanteenItem.getWaterType(p.m_21205_()));
        assertEquals(4, CanteenItem.getUses(p.m_21205_()));
        assertFalse(p.m_6117_());

        // Of two bottles one is filled (2 to 1) and the dirty water goes to the inventory; the
        // last bottle is filled in the hand.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_, 2));
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.m_21205_().m_41613_());
        assertTrue(p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ModItems.DIRTY_WATER.get())));
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertSame(ModItems.DIRTY_WATER.get(), p.m_21205_().m_41720_());
        assertSame(Items.f_42590_, p.stats.get(p.stats.size() - 1).value());
        p.m_146870_();
    }

    @Test
    void j21_withHungerOffFoodIsPinnedFull() {
        ServerPlayer p = at(160);
        FoodData food = p.m_36324_();
        food.m_38705_(5);
        food.m_150378_(3);
        host.tick(1);
        assertEquals(5, food.m_38702_());
        // Restored in finally, so a failed tick cannot leave hunger off for later tests on the
        // shared level.
        host.level.m_46469_().set(ModGameRules.HUNGER_ENABLED, false);
        try {
            host.tick(1);
        } finally {
            host.level.m_46469_().set(ModGameRules.HUNGER_ENABLED, true);
        }
        assertEquals(List.of(20, 20F, 0F), List.of(food.m_38702_(), food.m_38722_(), food.m_150380_()));
        p.m_146870_();
    }
}
