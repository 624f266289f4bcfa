package com.zenmedex.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;

/**
 * Hold-to-charge throw shared by grenades and the molotov. Use starts the charge; on release the
 * ticks held become power01 in 0..1 and the subclass spawns its projectile.
 */
public abstract class ChargedThrowableItem extends Item {

    /**
     * Ticks of holding for a full-power throw: 20 is one second. Holding longer adds nothing.
     */
    private static final int FULL_CHARGE_TICKS = 20;

    public ChargedThrowableItem(Properties props) {
        super(props);
    }

    /**
     * Runs only where f_46443_ is false.
     */
    protected abstract void spawnProjectile(Level level, Player player, ItemStack stack, float power01);

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    /**
     * Long enough that the charge is only ever ended by releasing.
     */
    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;

        // Example: released after 10 ticks gives 0.5; after 20 or more, 1.0.
        int held = this.m_8105_(stack) - timeLeft;
        float power01 = Math.min(1.0f, (float) held / FULL_CHARGE_TICKS);

        if (!level.f_46443_) {
            this.spawnProjectile(level, player, stack, power01);
        }

        // No item is used up when f_35937_ is set.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }
}
