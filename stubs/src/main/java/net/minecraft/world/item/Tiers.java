// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Tiers: plain, written from the mod's calls.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(59, 0), STONE(131, 1), IRON(250, 2);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) { this.uses = uses; this.damage = damage; }

    @Override public int uses() { return uses; }
    @Override public float attackDamageBonus() { return damage; }
}
