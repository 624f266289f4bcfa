// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.DefaultAttributes: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    /** For types nobody gave attributes (vanilla mobs, players): monster attributes plus attack speed. */
    private static final AttributeSupplier FALLBACK = Monster.m_33035_().m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22280_).m_22265_();

    /** Host: what the loader's EntityAttributeCreationEvent gave. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

    /** Host: the supplier of a type. */
    public static AttributeSupplier get(EntityType<?> type) { return SUPPLIERS.getOrDefault(type, FALLBACK); }

    /** hasSupplier */
    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
}
