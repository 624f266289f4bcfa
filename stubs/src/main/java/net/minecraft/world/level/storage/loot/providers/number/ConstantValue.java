// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.providers.number.ConstantValue: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue {
    /** exactly */
    public static NumberProvider m_165692_(float value) { return ctx -> value; }
}
