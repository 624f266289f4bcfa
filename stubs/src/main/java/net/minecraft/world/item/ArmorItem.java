// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ArmorItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/** Armour piece: durability and defence come from its material for its type. */
public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot getSlot() { return slot; }
    }

    protected final ArmorMaterial material;
    protected final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(p.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial getMaterial() { return material; }
    public Type getType() { return type; }
    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }
    public int getDefense() { return material.m_7366_(type); }
}
