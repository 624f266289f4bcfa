// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.ThrowableItemProjectile: plain, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile {
    /**
     * A plain field without setItem, unlike Minecraft's synced entity data, so only a loaded tag
     * fills it.
     */
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level) { super(type, owner, level); }

    /** getDefaultItem */
    protected abstract Item m_7881_();

    /** addAdditionalSaveData */
    @Override protected void m_7380_(CompoundTag tag) { if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }
    /** readAdditionalSaveData */
    @Override protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); }
}
