/*
 * Spawns a molotov entity owned by the thrower, with a launch speed derived from the charge power
 * passed in by the charged-throwable parent, then adds it to the level.
 */
package com.zenmedex.item;

import com.zenmedex.entity.projectile.MolotovEntity;
import com.zenmedex.registry.ModEntities;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MolotovItem extends ChargedThrowableItem {

    public MolotovItem(Properties props) {
        super(props);
    }

    @Override
    protected void spawnProjectile(Level level, Player player, ItemStack stack, float power) {
        MolotovEntity e = new MolotovEntity(ModEntities.MOLOTOV.get(), level, player);

        // quick → heavy:
        //  power 0.0 -> speed 0.8b/t (light arc)
        //  power 1.0 -> speed 2.0b/t (harder throw)
        float speed = 0.8f + 1.2f * power;

        // Speed rises linearly with power; power 0.5 gives 0.8 + 0.6 = 1.4.
        e.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, speed, 1.0f);
        level.m_7967_(e);
    }
}
