/*
 * Thrown fire bottle that acts on its first hit when f_46443_ is false. On any hit it plays the
 * crash sound, places fire around the impact through ignite, and discards itself. Entity hits also
 * damage a living target and pass 5 to its m_20254_. ignite always tries a 5 by 5 square of ground
 * fire, and for side-face hits it also tries a 3 by 3 patch on the wall.
 */
package com.zenmedex.entity.projectile;

import com.zenmedex.registry.ModItems;
import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Molotov Cocktail: on impact, ignites an area and applies fire.
 */
public class MolotovEntity extends ThrowableItemProjectile {

    public MolotovEntity(EntityType<MolotovEntity> type, Level level) {
        super(type, level);
    }

    public MolotovEntity(EntityType<MolotovEntity> type, Level level, LivingEntity owner) {
        super(type, owner, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.MOLOTOV_COCKTAIL.get();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        Level lvl = this.m_9236_();
        if (!lvl.f_46443_) {
            // Sound on crash
            lvl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.EXPLOSION_MOLOTOV.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            // Passes the struck block and its face, so ignite starts from the block in front of
            // that face.
            ignite(hit.m_82425_(), hit.m_82434_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        Level lvl = this.m_9236_();
        if (lvl.f_46443_) return;

        if (hit.m_82443_() instanceof LivingEntity target) {
            // Deals 6 damage, three times the maggot's 2, attributed to this projectile and its
            // owner.
            target.m_6469_(lvl.m_269111_().m_269390_(this, this.m_19749_()), 6.0F);
            target.m_20254_(5);
        }

        // Sound on crash (even if we hit an entity)
        lvl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.EXPLOSION_MOLOTOV.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        // Entity hits always use Direction.UP, so only the ground patch is placed, and it sits at
        // m_20183_, on the ground the entity stands on.
        ignite(hit.m_82443_().m_20183_().m_7495_(), Direction.UP);
        this.m_146870_();
    }

    private void ignite(BlockPos pos, Direction face) {
        Level lvl = this.m_9236_();
        // The neighbour across the hit face: for a top-face hit this is the block above the one
        // struck.
        BlockPos base = pos.m_121945_(face);

        // Ground / top-face fire: don't create floating flames.
        int r = 2;
        // With r = 2 this covers 25 positions, from -2 to +2 on x and z, all at base's height.
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                BlockPos p = base.m_7918_(dx, 0, dz);
                BlockPos below = p.m_7495_();
                // A spot gets fire only if its own state passes m_60795_ and the block below
                // passes m_60804_, which keeps the flames resting on ground.
                if (!lvl.m_8055_(p).m_60795_()) continue;
                if (!lvl.m_8055_(below).m_60804_(lvl, below)) continue;
                // The fire state comes from BaseFireBlock.m_49245_ for that spot and is set with
                // flag value 11.
                lvl.m_7731_(p, BaseFireBlock.m_49245_(lvl, p), 11);
            }
        }

        // Side-face hit: spread a 3x3 patch of fire along the wall.
        if (face.m_122434_() != Direction.Axis.Y) {
            // Same block as base: the one in front of the struck wall face.
            BlockPos wallCenter = pos.m_121945_(face);
            // East and west faces spread the patch along the north axis, and north and south faces
            // along the east axis, so it runs across the wall face and not into it.
            Direction sideways = face != Direction.NORTH && face != Direction.SOUTH ? Direction.NORTH : Direction.EAST;
            for (int dy = -1; dy <= 1; dy++) {
                for (int s = -1; s <= 1; s++) {
                    // dy and s each run from -1 to 1, giving nine spots centred on wallCenter.
                    BlockPos wp = wallCenter.m_7918_(0, dy, 0).m_5484_(sideways, s);
                    if (!lvl.m_8055_(wp).m_60795_()) continue;
                    // Wall spots skip the floor test and instead ask m_60710_ of the default fire
                    // state, so they can hold flames with nothing underneath.
                    if (!Blocks.f_50083_.m_49966_().m_60710_(lvl, wp)) continue;
                    lvl.m_7731_(wp, BaseFireBlock.m_49245_(lvl, wp), 11);
                }
            }
        }
    }

}
