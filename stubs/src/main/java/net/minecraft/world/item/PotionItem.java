// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.PotionItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A drink: used for 32 ticks, leaves a glass bottle (the stand-in's potions carry no effects). */
public class PotionItem extends Item {
    public PotionItem(Properties p) { super(p); }

    /** use */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
    /** getUseDuration */
    @Override public int m_8105_(ItemStack stack) { return 32; }

    /** finishUsingItem */
    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        Player p = entity instanceof Player pl ? pl : null;
        if (p != null && p.m_150110_().f_35937_) return stack;
        stack.m_41774_(1);
        if (stack.m_41619_()) return new ItemStack(Items.f_42590_);
        if (p != null && !p.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) p.m_36176_(new ItemStack(Items.f_42590_), false);
        return stack;
    }
}
