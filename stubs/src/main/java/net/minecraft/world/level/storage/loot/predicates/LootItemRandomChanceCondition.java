// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition {
    /** randomChance: passes when nextFloat() < chance */
    public static LootItemCondition.Builder m_81927_(float chance) { return () -> ctx -> ctx.m_230907_().m_188501_() < chance; }
}
