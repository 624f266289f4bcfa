/*
 * Keeps each player's thirst level and thirst exhaustion as two values in the player's persistent
 * tag data, and pushes them to the client in a sync packet. Each accessor first checks whether
 * thirst applies: the game rule must be on and two player-state checks must be false. When thirst
 * does not apply, the writers reset the values to full thirst and zero exhaustion, and the getters
 * report those same values. Exhaustion builds up through addExhaustion and becomes thirst loss
 * only when consumeExhaustion runs.
 */
package com.zenmedex.thirst;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncThirstS2CPacket;
import com.zenmedex.world.ModGameRules;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ThirstData {
    /**
     * Both keys live in the player's shared persistent tag, so the prefix keeps them apart from
     * other data stored there.
     */
    private static final String THIRST_KEY = "zenmedex.thirst";
    private static final String EXHAUSTION_KEY = "zenmedex.thirst_exhaustion";
    public static final int MAX_THIRST = 20;

    /**
     * True only when the thirst game rule is on for the player's level and both player-state
     * checks are false; sync sends the same test to the client.
     */
    private static boolean shouldProcess(Player player) {
        return ModGameRules.thirstEnabled(player.m_9236_())
                && !player.m_7500_()
                && !player.m_5833_();
    }

    /**
     * Writes MAX_THIRST when the key is absent, so even a read can change stored data.
     */
    public static int getThirst(Player player) {
        if (!shouldProcess(player)) return MAX_THIRST;
        CompoundTag data = player.getPersistentData();
        if (!data.m_128441_(THIRST_KEY)) data.m_128405_(THIRST_KEY, MAX_THIRST);
        return data.m_128451_(THIRST_KEY);
    }

    public static void setThirst(Player player, int value) {
        if (!shouldProcess(player)) {
            player.getPersistentData().m_128405_(THIRST_KEY, MAX_THIRST);
            player.getPersistentData().m_128350_(EXHAUSTION_KEY, 0.0F);
            sync(player);
            return;
        }

        // Clamps to 0..MAX_THIRST, so 25 stores 20 and -3 stores 0.
        int clamped = Math.max(0, Math.min(MAX_THIRST, value));
        player.getPersistentData().m_128405_(THIRST_KEY, clamped);
        sync(player);
    }

    public static void addThirst(Player player, int amount) {
        if (!shouldProcess(player)) {
            setThirst(player, MAX_THIRST);
            return;
        }

        setThirst(player, getThirst(player) + amount);
    }

    public static float getExhaustion(Player player) {
        if (!shouldProcess(player)) return 0.0F;
        CompoundTag data = player.getPersistentData();
        if (!data.m_128441_(EXHAUSTION_KEY)) data.m_128350_(EXHAUSTION_KEY, 0.0F);
        return data.m_128457_(EXHAUSTION_KEY);
    }

    public static void setExhaustion(Player player, float value) {
        if (!shouldProcess(player)) {
            player.getPersistentData().m_128405_(THIRST_KEY, MAX_THIRST);
            player.getPersistentData().m_128350_(EXHAUSTION_KEY, 0.0F);
            sync(player);
            return;
        }

        player.getPersistentData().m_128350_(EXHAUSTION_KEY, Math.max(0.0F, value));
        sync(player);
    }

    /**
     * Unlike the other writers this does not sync; the new value reaches the client on the next
     * call that does.
     */
    public static void addExhaustion(Player player, float amount) {
        if (!shouldProcess(player)) {
            player.getPersistentData().m_128405_(THIRST_KEY, MAX_THIRST);
            player.getPersistentData().m_128350_(EXHAUSTION_KEY, 0.0F);
            return;
        }

        float newValue = Math.max(0.0F, getExhaustion(player) + amount);
        player.getPersistentData().m_128350_(EXHAUSTION_KEY, newValue);
    }

    /**
     * Each full 4.0 of exhaustion costs one thirst point and the remainder is kept: 9.5 runs the
     * loop twice, lowers thirst by 2 and stores 1.5. Each addThirst call syncs, so one packet goes
     * out per point lost plus a final one.
     */
    public static void consumeExhaustion(Player player) {
        if (!shouldProcess(player)) {
            player.getPersistentData().m_128405_(THIRST_KEY, MAX_THIRST);
            player.getPersistentData().m_128350_(EXHAUSTION_KEY, 0.0F);
            sync(player);
            return;
        }

        float exhaustion = getExhaustion(player);
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            addThirst(player, -1);
        }
        player.getPersistentData().m_128350_(EXHAUSTION_KEY, exhaustion);
        sync(player);
    }

    /**
     * When newPlayer qualifies, the old player's values are read through the getters, so an old
     * player who does not qualify passes on 20 thirst and 0 exhaustion.
     */
    public static void copyFrom(Player oldPlayer, Player newPlayer) {
        if (!shouldProcess(newPlayer)) {
            newPlayer.getPersistentData().m_128405_(THIRST_KEY, MAX_THIRST);
            newPlayer.getPersistentData().m_128350_(EXHAUSTION_KEY, 0.0F);
            sync(newPlayer);
            return;
        }

        newPlayer.getPersistentData().m_128405_(THIRST_KEY, getThirst(oldPlayer));
        newPlayer.getPersistentData().m_128350_(EXHAUSTION_KEY, getExhaustion(oldPlayer));
        sync(newPlayer);
    }

    /**
     * Sends only for ServerPlayer instances; for any other Player it does nothing.
     */
    public static void sync(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            ModMessages.sendToPlayer(
                    new SyncThirstS2CPacket(
                            getThirst(player),
                            getExhaustion(player),
                            ModGameRules.thirstEnabled(player.m_9236_()) && !player.m_7500_() && !player.m_5833_()
                    ),
                    serverPlayer
            );
        }
    }
}
