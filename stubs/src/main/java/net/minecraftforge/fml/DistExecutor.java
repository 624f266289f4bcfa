// Stand-in for Forge 1.20.1 net.minecraftforge.fml.DistExecutor: plain, written from the mod's calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The stand-in is a client with an integrated server: CLIENT code runs. */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == Dist.CLIENT) toRun.get().run();
    }
}
