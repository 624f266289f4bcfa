// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.item.ItemEntity: plain, written from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack lying in the level. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        // The game also gives a new dropped item a small random upward motion and a random yaw;
        // this stub leaves both unset.
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }

    /** getItem */
    public ItemStack m_32055_() { return item; }

    /** addAdditionalSaveData */
    @Override protected void m_7380_(CompoundTag tag) { if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }
    /** readAdditionalSaveData */
    @Override protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); }
}
