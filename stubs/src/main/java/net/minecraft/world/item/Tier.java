// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Tier: plain, written from the mod's calls.
package net.minecraft.world.item;

public interface Tier {
    int uses();

    float attackDamageBonus();
}
