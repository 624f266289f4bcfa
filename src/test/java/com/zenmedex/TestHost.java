package com.zenmedex;

import java.nio.file.Path;

import standin.Host;

/** The one stand-in host a test JVM shares: the mod loads once, as FML loads it once. */
public final class TestHost {
    public static final Path GAME_DIR = Path.of("target", "test-game").toAbsolutePath();

    private TestHost() {
    }

    public static Host get() {
        return Host.start(GAME_DIR);
    }
}
