// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.heightproviders.HeightProvider: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.heightproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.ToIntFunction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

/** A y picked from data: a constant anchor or a uniform range between two anchors. */
public abstract class HeightProvider {
    /** CODEC: {"absolute"|"above_bottom"|"below_top": n}, {"type": "minecraft:constant", "value": anchor}
     *  or {"type": "minecraft:uniform", "min_inclusive": anchor, "max_inclusive": anchor} */
    public static final Codec<HeightProvider> f_161970_ = Codec.plain(HeightProvider::read);

    /** sample */
    public abstract int m_213859_(RandomSource random, WorldGenerationContext context);

    private static HeightProvider read(JsonElement j) {
        JsonObject o = j.getAsJsonObject();
        boolean uniform = o.has("type") && o.get("type").getAsString().endsWith("uniform");
        ToIntFunction<WorldGenerationContext> lo = anchor(uniform ? o.get("min_inclusive") : o.has("value") ? o.get("value") : o);
        ToIntFunction<WorldGenerationContext> hi = uniform ? anchor(o.get("max_inclusive")) : lo;
        return new HeightProvider() {
            @Override public int m_213859_(RandomSource r, WorldGenerationContext c) {
                int a = lo.applyAsInt(c), b = hi.applyAsInt(c);
                return b > a ? a + r.m_188503_(b - a + 1) : a;
            }
        };
    }

    private static ToIntFunction<WorldGenerationContext> anchor(JsonElement j) {
        JsonObject o = j.getAsJsonObject();
        if (o.has("above_bottom")) { int n = o.get("above_bottom").getAsInt(); return c -> c.minY + n; }
        if (o.has("below_top")) { int n = o.get("below_top").getAsInt(); return c -> c.maxY - 1 - n; }
        int n = o.get("absolute").getAsInt();
        return c -> n;
    }
}
