// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.LongTag: plain, written from the mod's calls.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    /** valueOf */
    public static LongTag m_128882_(long value) { return new LongTag(value); }

    /** getAsLong */
    public long m_7046_() { return value; }
}
