/*
 * Keeps a client-side expiry tick for each block position that should show a lock outline, counted
 * by its own tick counter. show records the current tick plus the duration, and showing a position
 * again replaces its expiry. tick advances the counter and drops entries whose expiry has been
 * reached, and getAlpha fades each entry over its last 70 ticks.
 */
package com.zenmedex.client.lock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class LockVisualTracker {
    private static final Map<BlockPos, Long> visibleLocks = new HashMap<>();
    private static long clientTick = 0;

    public static void tick() {
        clientTick++;
        Iterator<Map.Entry<BlockPos, Long>> it = visibleLocks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BlockPos, Long> entry = it.next();
            if (entry.getValue() <= clientTick) {
                it.remove();
            }
        }
    }

    public static void show(BlockPos pos, int durationTicks) {
        visibleLocks.put(pos.m_7949_(), clientTick + durationTicks);
    }

    public static Map<BlockPos, Long> getVisibleLocks() {
        return visibleLocks;
    }

    public static float getAlpha(BlockPos pos) {
        Long expiry = visibleLocks.get(pos);
        if (expiry == null) return 0f;
        long remaining = expiry - clientTick;
        if (remaining <= 0) return 0f;
        // For example, 35 ticks left gives 0.5, and anything above 70 stays at 1.
        float alpha = remaining / 70.0f;
        return Math.max(0f, Math.min(1f, alpha));
    }

    public static void clear() {
        visibleLocks.clear();
        clientTick = 0;
    }
}
