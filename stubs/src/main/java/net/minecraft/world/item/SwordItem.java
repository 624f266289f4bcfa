// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.SwordItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

/** A melee weapon: its damage adds to the wielder's attack; each hit costs one durability. */
public class SwordItem extends Item {
    private final float damage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties p) {
        super(p.defaultDurability(tier.uses()));
        this.damage = attackDamage + tier.attackDamageBonus();
    }

    public float getDamage() { return damage; }

    /** hurtEnemy */
    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> {});
        return true;
    }
}
