/*
 * Drives radiation through the host's tick loop. A capability on players holds four numbers, and a
 * pass once a second sums the sources in reach, applies cuts from lead-lined armour and Rad-X, and
 * warns by tier. The client copy in ClientRadiationData is kept in step with the server values.
 * Most tests stand their player on a separate floor at its own x, so blocks placed for one player
 * stay out of reach of the others. The Rad-X, RadAway, food and blood pack tests share x 147 and
 * place no radiation blocks.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.zenmedex.client.ClientRadiationData;
import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.radiation.IPlayerRadiation;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModEnchantments;
import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModSounds;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

/** J04 radiation capability, J05 radiation tick, J06 Rad-X, J07 RadAway, J08 radioactive food and crops,
 *  J09 irradiated blood pack, J49 contaminated soil and sand. World x 100..149. */
class RadiationJobsTest {
    private final Host host = TestHost.get();

    /** A player on its own stone floor around (x, 64, 0). */
    private ServerPlayer at(int x) {
        // The floor is 11 by 11 blocks at y 63, spanning x-5..x+5 and z -5..5, and the player is
        // set at the centre of the block above (x, 64, 0).
        ServerPlayer p = host.login();
        for (int i = x - 5; i <= x + 5; i++)
            for (int k = -5; k <= 5; k++) host.level.m_7731_(new BlockPos(i, 63, k), Blocks.f_50069_.m_49966_(), 2);
        p.m_7678_(x + 0.5, 64, 0.5, 0, 0);
        return p;
    }

    /**
     * With orElse(null), a player without the capability fails later with a NullPointerException
     * in state() instead of reading zeros.
     */
    private static IPlayerRadiation rad(Player p) { return p.getCapability(ModCapabilities.PLAYER_RADIATION).orElse(null); }

    /**
     * The order is radiation, last warning tier, RadAway remaining and Rad-X ticks; every List.of
     * expectation in this class follows it.
     */
    private static List<Integer> state(Player p) {
        IPlayerRadiation r = rad(p);
        return List.of(r.getRadiation(), r.getLastWarningTier(), r.getRadawayRemaining(), r.getRadXTicks());
    }

    /** Ticks up to and through the player's next once-a-second radiation pass. */
    private void second(ServerPlayer p) { host.tick(20 - p.f_19797_ % 20); }

    private void set(BlockPos pos, Block block) { host.level.m_7731_(pos, block.m_49966_(), 3); }

    private boolean played(SoundEvent sound, Player p) {
        // Matches on the same sound object and on the player's exact x. A sound from a player on
        // another floor does not count, but an earlier sound at this x still does.
        return host.level.sounds.stream().anyMatch(s -> s.sound() == sound && s.x() == p.m_20185_());
    }

    /**
     * Returns the newest message; a player with no messages throws instead.
     */
    private static String lastMessage(Player p) { return p.messages.get(p.messages.size() - 1).getString(); }

    private static List<String> tooltip(Item item, Player p) {
        return new ItemStack(item).getTooltipLines(p, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void j04_dataOnPlayersOnlySavedAndLoadedCopiedOnCloneResetOnDeath() {
        ServerPlayer p = at(100);
        // A dropped item entity must not expose the capability, which is the players-only part of
        // this test.
        assertFalse(new ItemEntity(host.level, 100, 64, 0, new ItemStack(Items.f_42590_)).getCapability(ModCapabilities.PLAYER_RADIATION).isPresent());
        IPlayerRadiation r = rad(p);
        r.setRadiation(300);
        r.setLastWarningTier(1);
        r.setRadawayRemaining(50);
        r.setRadXTicks(400);
        ServerPlayer loaded = new ServerPlayer(host.server, host.level);
        // Saves the player to a tag and loads it into a fresh ServerPlayer, so all four values
        // must survive the round trip.
        loaded.m_20258_(p.m_20240_(new CompoundTag()));
        assertEquals(List.of(300, 1, 50, 400), state(loaded));

        // A respawn that does not follow a death copies radiation, tier and RadAway, while Rad-X
        // starts at 0.
        ServerPlayer back = host.respawn(p, false);
        assertEquals(List.of(300, 1, 50, 0), state(back)); // Rad-X keeps the new entity's value
        rad(back).setRadXTicks(200);
        back.m_6074_();
        // After a death and respawn all four values return to 0, including the 200 Rad-X ticks set
        // just before.
        ServerPlayer reborn = host.respawn(back, true);
        assertEquals(List.of(0, 0, 0, 0), state(reborn));
        reborn.m_146870_();
    }

    @Test
    void j05_sourcesInReachWithGroupCapsArmourAndRadXCutsWaterAndSync() {
        ServerPlayer p = at(110);
        BlockPos c = p.m_20183_();
        for (int i = 0; i < 3; i++) set(c.m_7918_(i - 1, 2, 3), ModBlocks.NUCLEAR_WASTE_BLOCK.get()); // 3 x 10
        for (int i = 0; i < 8; i++) set(c.m_7918_(i - 4, 4, -4), ModBlocks.CONTAMINATED_SOIL.get()); // 8 x 1, cap 6
        set(c.m_7918_(5, 0, 0), ModBlocks.NUCLEAR_WASTE_BLOCK.get()); // out of reach
        second(p);
        assertEquals(36, rad(p).getRadiation());
        // The client copy matching 36 after one pass shows the pass sent a sync, and the enabled
        // flag is set at the same time.
        assertEquals(36, ClientRadiationData.getRadiation());
        assertTrue(ClientRadiationData.isEnabled());
        assertTrue(played(ModSounds.RADIATION_TICK.get(), p));

        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST)) {
            // Both the head and chest slots get a lead-lined level 1 hockey helmet, and the
            // expected totals below treat each one as a 25 percent cut.
            ItemStack armour = new ItemStack(ModItems.HOCKEY_HELMET.get());
            EnchantmentHelper.add(armour, "Enchantments", ModEnchantments.LEAD_LINED.get(), 1);
            p.m_8061_(slot, armour);
        }
        // With 30 Rad-X ticks, one pass leaves 10. The third pass has none left, so only the
        // armour halves 36 to 18.
        rad(p).setRadXTicks(30);
        second(p);
        assertEquals(36 + 9, rad(p).getRadiation()); // 36 * (1 - 2 * 0.25) * 0.5
        second(p);
        assertEquals(36 + 9 + 9, rad(p).getRadiation()); // 10 ticks left: Rad-X still cuts this second
        second(p);
        assertEquals(36 + 9 + 9 + 18, rad(p).getRadiation());

        // Standing in water two blocks deep adds 10 (cut by the armour to 5); one block deep adds nothing.
        for (BlockPos w : List.of(c, c.m_7495_())) set(w, Blocks.WATER);
        second(p);
        assertEquals(72 + 18 + 5, rad(p).getRadiation());
        set(c.m_7495_(), Blocks.f_50069_);
        second(p);
        assertEquals(95 + 18, rad(p).getRadiation());
        p.m_146870_();
    }

    @Test
    void j05_tiersWarnWhenRisingRollTheirEffectsAndDeathComesAt1000() {
        ServerPlayer p = at(120);
        // 260 falls in the first warning tier. The next pass at the same tier must not add a
        // message, so the count stays at shown.
        rad(p).setRadiation(260);
        second(p);
        assertEquals("You have minor radiation poisoning", lastMessage(p));
        int shown = p.messages.size();
        second(p);
        assertEquals(shown, p.messages.size());
        // From 760 the three effects are rolled each second by chance, so the loop runs up to 200
        // passes until all three have been seen. Exactly one new message means the jump past the
        // middle tier produced only the severe warning, with tier 3 stored.
        rad(p).setRadiation(760);
        Set<MobEffect> seen = new HashSet<>();
        for (int i = 0; i < 200 && seen.size() < 3; i++) {
            second(p);
            for (MobEffect e : List.of(MobEffects.f_19604_, MobEffects.f_19597_, MobEffects.f_19610_)) if (p.m_21023_(e)) seen.add(e);
        }
        assertEquals(3, seen.size());
        assertEquals("You have severe radiation poisoning", lastMessage(p));
        assertEquals(shown + 1, p.messages.size());
        assertEquals(3, rad(p).getLastWarningTier());

        // 995 plus one waste block three above the player (10 per waste block) would give 1005.
        // The value stops at 1000 and the player is no longer alive.
        rad(p).setRadiation(995);
        set(p.m_20183_().m_7918_(0, 3, 0), ModBlocks.NUCLEAR_WASTE_BLOCK.get());
        second(p);
        assertEquals(1000, rad(p).getRadiation());
        assertFalse(p.m_6084_());
        p.m_146870_();
    }

    @Test
    void j05_radiationOffClearsTheStateAndTellsTheClient() {
        ServerPlayer p = at(130);
        rad(p).setRadiation(400);
        rad(p).setLastWarningTier(2);
        rad(p).setRadawayRemaining(100);
        rad(p).setRadXTicks(500);
        host.level.m_46469_().set(ModGameRules.RADIATION_ENABLED, false);
        // The finally block turns the rule back on in host.level even if the pass throws, because
        // the other tests share that level.
        try {
            second(p);
        } finally {
            host.level.m_46469_().set(ModGameRules.RADIATION_ENABLED, true);
        }
        // One pass with the rule off zeroes all four values and sends the client 0 with the
        // enabled flag false.
        assertEquals(List.of(0, 0, 0, 0), state(p));
        assertEquals(0, ClientRadiationData.getRadiation());
        assertFalse(ClientRadiationData.isEnabled());
        p.m_146870_();
    }

    @Test
    void j06_radXSetsItsTimerUsesOneAndSyncs() {
        ServerPlayer p = at(147);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.RAD_X.get(), 3));
        rad(p).setRadiation(7);
        // Uses one of three Rad-X: the timer becomes 3600, two remain, and the newest packet sent
        // is a radiation sync that carries the unchanged 7.
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(3600, rad(p).getRadXTicks());
        assertEquals(2, p.m_21205_().m_41613_());
        assertTrue(ModMessages.INSTANCE.sent.get(ModMessages.INSTANCE.sent.size() - 1) instanceof SyncRadiationS2CPacket);
        assertEquals(7, ClientRadiationData.getRadiation());
        p.m_146870_();
    }

    @Test
    void j07_radawayRemoves300OverTheFollowingSecondsAndIsRefusedWithoutRads() {
        ServerPlayer p = at(147);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.RADAWAY.get(), 2));
        // With no radiation the use is refused and the stack stays at 2. At 400 one pack is used
        // and the RadAway sound plays.
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(2, p.m_21205_().m_41613_());
        rad(p).setRadiation(400);
        host.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.m_21205_().m_41613_());
        assertTrue(played(ModSounds.RADAWAY_USE.get(), p));
        second(p);
        // Removal is 25 a second, so 12 passes take 12 × 25 = 300 and leave 100 with nothing
        // remaining.
        assertEquals(375, rad(p).getRadiation());
        for (int i = 0; i < 11; i++) second(p);
        assertEquals(100, rad(p).getRadiation());
        assertEquals(0, rad(p).getRadawayRemaining());
        assertEquals(100, ClientRadiationData.getRadiation());
        p.m_146870_();
    }

    @Test
    void j08_radioactiveFoodAddsRadsAndShowsThemAndACropItemPlantsItsCrop() {
        ServerPlayer p = at(147);
        // Starts the value read below at 10, so the 12 after one tato shows what eating it added.
        // Each use waits 32 ticks for the item to be finished.
        p.m_36324_().m_38705_(10);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TATO.get(), 2));
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(32);
        assertEquals(5, rad(p).getRadiation());
        assertEquals(12, p.m_36324_().m_38702_());
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SUGAR_BOMBS.get()));
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(32);
        // A tato's 5 plus the sugar bombs' 3 gives 8, and the client copy matches. Tooltips must
        // contain the exact text "+5 RADS" and "+3 RADS".
        assertEquals(8, rad(p).getRadiation());
        assertEquals(8, ClientRadiationData.getRadiation());
        assertTrue(tooltip(ModItems.TATO.get(), p).contains("+5 RADS"));
        assertTrue(tooltip(ModItems.SUGAR_BOMBS.get(), p).contains("+3 RADS"));

        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TATO.get()));
        BlockPos ground = p.m_20183_().m_7918_(2, -1, 0);
        // Using a tato on the top face of the floor block two away places TATO_CROP in the block
        // above it.
        host.useItemOn(p, InteractionHand.MAIN_HAND, ground, Direction.UP);
        assertSame(ModBlocks.TATO_CROP.get(), host.level.m_8055_(ground.m_7494_()).m_60734_());
        p.m_146870_();
    }

    @Test
    void j09_bloodPackHealsSpeedsStarvesAdds50RadsAndGivesTheBottleBack() {
        ServerPlayer p = at(147);
        p.m_21153_(10);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRRADIATED_BLOOD_PACK.get()));
        host.useItem(p, InteractionHand.MAIN_HAND);
        host.tick(32);
        // The value set to 10 must be higher afterwards, and both effects must be active.
        assertTrue(p.m_21223_() > 10);
        assertTrue(p.m_21023_(MobEffects.f_19596_) && p.m_21023_(MobEffects.f_19612_));
        assertEquals(50, rad(p).getRadiation());
        // After drinking, the hand holds Items.f_42590_, the bottle named in the test.
        assertSame(Items.f_42590_, p.m_21205_().m_41720_());
        assertTrue(tooltip(ModItems.IRRADIATED_BLOOD_PACK.get(), p).contains("+50 RADS"));
        p.m_146870_();
    }

    @Test
    void j49_contaminatedSoilAndSandAreOneSourceGroupCappedAtSix() {
        ServerPlayer p = at(140);
        // c is two blocks off the player on z. Soil, sand and red sand at c and on either side of
        // it on x count as one group and give 3.
        BlockPos c = p.m_20183_().m_7918_(0, 0, 2);
        set(c, ModBlocks.CONTAMINATED_SOIL.get());
        set(c.m_122029_(), ModBlocks.CONTAMINATED_SAND.get());
        set(c.m_122024_(), ModBlocks.CONTAMINATED_RED_SAND.get());
        second(p);
        assertEquals(3, rad(p).getRadiation());
        // Five more sand blocks in the next row make 8 blocks of the group. The cap of 6 limits
        // this pass to +6, for 9 in total.
        for (int i = -2; i <= 2; i++) set(c.m_7918_(i, 0, 1), ModBlocks.CONTAMINATED_SAND.get());
        second(p);
        assertEquals(3 + 6, rad(p).getRadiation());
        p.m_146870_();
    }
}
