// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ArmorItem: plain, written from the mod's calls.
package net.minecraft.world.item;

/** Armour piece: durability and defence come from its material for its type. */
public class ArmorItem extends Item {
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }

    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(p.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public int getDefense() { return material.m_7366_(type); }
}
