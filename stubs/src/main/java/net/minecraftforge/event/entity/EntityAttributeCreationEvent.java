// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.EntityAttributeCreationEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        // Forge throws for a type already given attributes; this method does not check.
        DefaultAttributes.put(type, attributes);
    }
}
