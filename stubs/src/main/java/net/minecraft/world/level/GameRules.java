// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.GameRules: plain, written from the mod's calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** One instance per level: the current value of every registered rule, starting at its default. */
public class GameRules {
    private static final Map<String, Supplier<?>> RULES = new LinkedHashMap<>();
    /** A vanilla spawning rule (doMobSpawning) the mod gates patrols with. */
    public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));

    private final Map<Key<?>, Object> values = new HashMap<>();

    /** register */
    public static synchronized <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        if (RULES.putIfAbsent(name, type.factory) != null) throw new IllegalStateException("Duplicate game rule " + name);
        return new Key<>(name);
    }

    @SuppressWarnings("unchecked")
    private <T> T value(Key<T> key) { return (T) values.computeIfAbsent(key, k -> RULES.get(k.name).get()); }

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) { return value(key).value; }

    /** Sets a boolean rule, as /gamerule does. */
    public void set(Key<BooleanValue> key, boolean v) { value(key).value = v; }

    public static final class Key<T> {
        private final String name;
        Key(String name) { this.name = name; }
        /** getId */
        public String m_46328_() { return name; }
        @Override public String toString() { return name; }
    }

    public record Type<T>(Supplier<T> factory) {}

    public enum Category { PLAYER, SPAWNING }

    public static final class BooleanValue {
        boolean value;
        /** create(default) */
        public static Type<BooleanValue> m_46250_(boolean dflt) { return new Type<>(() -> { BooleanValue v = new BooleanValue(); v.value = dflt; return v; }); }
    }
}
