// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.CompoundTag: plain, written from the mod's calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/** Named values; a missing or mistyped key reads as 0, 0f, "", false or an empty compound/list. */
public class CompoundTag implements Tag {
    /** Byte (booleans), Integer, Long, Float, Double, String or a Tag. */
    private final Map<String, Object> map = new HashMap<>();

    /** putInt */
    public void m_128405_(String key, int v) { map.put(key, v); }
    /** putFloat */
    public void m_128350_(String key, float v) { map.put(key, v); }
    /** putDouble */
    public void m_128347_(String key, double v) { map.put(key, v); }
    /** putString */
    public void m_128359_(String key, String v) { map.put(key, v); }
    /** putBoolean */
    public void m_128379_(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
    /** put */
    public void m_128365_(String key, Tag v) { map.put(key, v); }
    /** Host: putLong. */
    public void putLong(String key, long v) { map.put(key, v); }

    private Number num(String key) { return map.get(key) instanceof Number n ? n : 0; }

    /** getInt */
    public int m_128451_(String key) { return num(key).intValue(); }
    /** getFloat */
    public float m_128457_(String key) { return num(key).floatValue(); }
    /** getDouble */
    public double m_128459_(String key) { return num(key).doubleValue(); }
    /** getBoolean */
    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
    /** Host: getLong. */
    public long getLong(String key) { return num(key).longValue(); }
    /** getString */
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    /** getCompound */
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** getList(key, elementType): empty unless a list of that element type (4 long, 10 compound) */
    public ListTag m_128437_(String key, int type) {
        return map.get(key) instanceof ListTag l && (l.isEmpty() || typeOf(l.get(0)) == type) ? l : new ListTag();
    }

    /** Host: the Tag stored under key (a compound, list or long tag), null otherwise. */
    public @Nullable Tag get(String key) { return map.get(key) instanceof Tag t ? t : null; }

    /** getAllKeys */
    public Set<String> m_128431_() { return map.keySet(); }

    /** contains */
    public boolean m_128441_(String key) { return map.containsKey(key); }

    /** contains(key, type): 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 99 any number */
    public boolean m_128425_(String key, int type) {
        int t = typeOf(map.get(key));
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    private static int typeOf(Object v) {
        return v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Long || v instanceof LongTag ? 4
                : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8
                : v instanceof ListTag ? 9 : v instanceof CompoundTag ? 10 : 0;
    }

    /** Host: a deep copy. */
    public CompoundTag copy() {
        CompoundTag out = new CompoundTag();
        map.forEach((k, v) -> out.map.put(k, v instanceof CompoundTag c ? c.copy() : v instanceof ListTag l ? l.copy() : v));
        return out;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
