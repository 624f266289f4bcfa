// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BowlFoodItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Food that leaves a bowl once eaten (creative players keep the stack). */
public class BowlFoodItem extends Item {
    public BowlFoodItem(Properties p) { super(p); }

    /** finishUsingItem */
    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack rest = super.m_5922_(stack, level, entity);
        return entity instanceof Player p && p.m_150110_().f_35937_ ? rest : new ItemStack(Items.f_42399_);
    }
}
