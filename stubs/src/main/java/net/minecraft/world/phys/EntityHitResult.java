// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.EntityHitResult: plain, written from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) { super(location); this.entity = entity; }

    /** getEntity */
    public Entity m_82443_() { return entity; }

    /** getType */
    @Override public Type m_6662_() { return Type.ENTITY; }
}
