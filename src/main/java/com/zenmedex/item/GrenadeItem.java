/*
 * Throwable item in two kinds, fixed at construction, that spawns the matching grenade projectile
 * when the charged throw is released. The parent class supplies the charge as power01. Speed is
 * derived from it, and both projectiles are launched the same way.
 */
package com.zenmedex.item;

import com.zenmedex.entity.projectile.FragGrenadeEntity;
import com.zenmedex.entity.projectile.NukaGrenadeEntity;
import com.zenmedex.registry.ModEntities;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Frag and Nuka grenades.
 * Both spawn a projectile entity on release.
 */
public class GrenadeItem extends ChargedThrowableItem {

    public enum Kind { FRAG, NUKA }
    private final Kind kind;

    public GrenadeItem(Properties props, Kind kind) {
        super(props);
        this.kind = kind;
    }

    @Override
    protected void spawnProjectile(Level level, Player player, ItemStack stack, float power01) {
        // Toss with charge-dependent range.
        float speed = 0.7f + power01;

        if (kind == Kind.FRAG) {
            FragGrenadeEntity e = new FragGrenadeEntity(ModEntities.FRAG_GRENADE.get(), level, player);
            e.setThrowPower(power01);
            // The projectile is aimed from the player's two rotation angles with zero extra angle,
            // the derived speed and a spread of 1.0, then added to the level.
            e.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, speed, 1.0f);
            level.m_7967_(e);
        } else {
            NukaGrenadeEntity e = new NukaGrenadeEntity(ModEntities.NUKA_GRENADE.get(), level, player);
            e.setThrowPower(power01);
            e.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, speed, 1.0f);
            level.m_7967_(e);
        }
    }
}
