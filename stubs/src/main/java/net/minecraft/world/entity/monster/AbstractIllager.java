// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.AbstractIllager: plain, written from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends Monster {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) { super(type, level); }
}
