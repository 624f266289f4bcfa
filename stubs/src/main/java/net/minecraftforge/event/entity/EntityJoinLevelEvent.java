// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.EntityJoinLevelEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

/** Cancelled: the entity is not added. */
public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() { return entity; }

    public Level getLevel() { return level; }
}
