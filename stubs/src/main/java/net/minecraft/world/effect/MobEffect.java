// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffect: plain, written from the mod's calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * Category and colour are dropped, so there is no getCategory or getColor as on Minecraft's
     * MobEffect.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    /** isInstantenous */
    public boolean m_8093_() { return false; }
    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) { return false; }
    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) {}

    /** addAttributeModifier(attribute, uuid, amount, operation) */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        // The modifier is named by its uuid string, where Minecraft names it from the effect's
        // description id.
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, op));
        return this;
    }

    /** addAttributeModifiers: amount x (amplifier + 1) on each attribute the entity has */
    public void m_6385_(LivingEntity entity, int amplifier) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = entity.m_21051_(a);
            if (i == null) return;
            i.m_22120_(m.m_22209_());
            i.m_22118_(new AttributeModifier(m.m_22209_(), "effect", m.m_22218_() * (amplifier + 1), m.m_22217_()));
        });
    }

    /** removeAttributeModifiers */
    public void m_6386_(LivingEntity entity) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = entity.m_21051_(a);
            if (i != null) i.m_22120_(m.m_22209_());
        });
    }
}
