package com.zenmedex;

import java.nio.file.Path;

import net.minecraft.world.level.GameRules;
import standin.Host;

/**
 * The one stand-in host a test JVM shares: the mod loads once, as FML loads it once. Raider patrols
 * (gated by doMobSpawning) stay off, so none reaches another test's players; the patrol tests turn
 * them on.
 */
public final class TestHost {
    public static final Path GAME_DIR = Path.of("target", "test-game").toAbsolutePath();

    private TestHost() {
    }

    public static Host get() {
        Host host = Host.start(GAME_DIR);
        host.level.m_46469_().set(GameRules.f_46134_, false);
        return host;
    }
}
