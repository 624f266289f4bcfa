/*
 * Runs a server-side turret that finds the nearest hostile mob within a 16-block box and turns its
 * yaw toward it at a limited rate. It fires a laser once the cooldown has run out and nothing
 * solid stands between them. Yaw and cooldown are the only state. Both are saved with the block
 * and sent to clients through the update tag and packet, and the block is flagged for update on
 * every aim. serverTick does nothing unless it runs in a server level.
 */
package com.zenmedex.blockentity;

import com.zenmedex.registry.ModBlockEntities;
import com.zenmedex.util.EyebotLaserUtil;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EyebotTurretBlockEntity extends BlockEntity {

    /**
     * Ticks left before the next shot. It is set to 20 after firing and counts down only on ticks
     * that have a target, so it does not drain while the turret is idle.
     */
    private int cooldown = 0;
    /**
     * Current yaw in degrees, moved at most 12 per tick toward the target.
     */
    private float turretYaw = 0f;

    public EyebotTurretBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EYEBOT_TURRET.get(), pos, state);
    }

    public float getTurretYaw() {
        return this.turretYaw;
    }

    public void serverTick() {
        if (this.f_58857_ == null) {
            return;
        }
        if (this.f_58857_.f_46443_) {
            return;
        }

        if (!(this.f_58857_ instanceof ServerLevel server)) {
            return;
        }

        // Aiming, target ranking and the line-of-sight check all measure from 0.35 above the block
        // centre.
        Vec3 origin = Vec3.m_82512_(this.f_58858_).m_82520_(0.0D, 0.35D, 0.0D);

        double range = 16.0D;
        // The search area is a cube reaching 16 blocks each way, so a mob near a corner can be up
        // to about 27.7 blocks away in a straight line.
        AABB box = new AABB(this.f_58858_).m_82400_(range);

        List<Monster> hostiles = this.f_58857_.m_6443_(
                Monster.class,
                box,
                e -> e.m_6084_() && !e.m_20147_()
        );

        // The nearest mob is picked by squared distance to the origin, which gives the same order
        // as true distance.
        LivingEntity target = hostiles.stream()
                .min(Comparator.comparingDouble(e ->
                        e.m_20275_(origin.f_82479_, origin.f_82480_, origin.f_82481_)
                        )
                )
                .orElse(null);

        if (target == null) {
            return;
        }

        // Aiming runs every tick that has a target, even during cooldown, so the turret keeps
        // tracking between shots.
        aimAt(target, origin);

        if (this.cooldown > 0) {
            this.cooldown--;
            return;
        }

        // Line of sight runs from the target's eyes back to the origin, which lies inside the
        // turret's own block, so a wall between them is met first. Block collision shapes stop it
        // and fluids do not.
        BlockHitResult hit = this.f_58857_.m_45547_(
                new ClipContext(
                        target.m_146892_(),
                        origin,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        null
                )
        );

        // Only fire with a clear line of sight (the turret's own block doesn't count)
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = hit.m_82425_();
            if (!blockPos.equals(this.f_58858_)) {
                return;
            }
        } else if (hit.m_6662_() != HitResult.Type.MISS) {
            return;
        }

        fireAt(server, target, origin);

        // Allows 20 ticks between shots, and the change is marked so the new cooldown is saved.
        this.cooldown = 20;
        m_6596_();
    }


    private void aimAt(LivingEntity target, Vec3 origin) {
        Vec3 aim = target.m_146892_();
        double dx = aim.f_82479_ - origin.f_82479_;
        double dz = aim.f_82481_ - origin.f_82481_;

        // atan2 measures angles from +X, and subtracting 90 turns that into a yaw where 0 faces
        // +Z. For example, a target straight along +Z (dx=0, dz=1) gives 90 − 90 = 0.
        float desiredYaw = (float)(Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        desiredYaw = Mth.m_14177_(desiredYaw);

        this.turretYaw = rotStep(this.turretYaw, desiredYaw, 12.0f);

        if (this.f_58857_ != null) {
            // Re-sends the unchanged state with flag 3 so clients receive the new yaw on every
            // tick the turret tracks a target.
            this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    private static float rotStep(float current, float target, float maxStep) {
        // Wrapping the difference makes the turret turn the short way. From 170 toward −170 the
        // delta is 20, clamped to 12, so the yaw goes to 182 instead of sweeping back 340 degrees.
        float delta = Mth.m_14177_(target - current);
        if (delta > maxStep) {
            delta = maxStep;
        }
        if (delta < -maxStep) {
            delta = -maxStep;
        }
        return current + delta;
    }

    private void fireAt(ServerLevel server, LivingEntity target, Vec3 origin) {
        EyebotLaserUtil.fire(server, origin, target, 4.0f, SoundSource.BLOCKS, 1.0f, 1.3f);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys read as 0, so a tag without them starts at yaw 0 with no cooldown.
        this.turretYaw = tag.m_128457_("TurretYaw");
        this.cooldown = tag.m_128451_("Cooldown");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128350_("TurretYaw", this.turretYaw);
        tag.m_128405_("Cooldown", this.cooldown);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the full saved data, so both yaw and cooldown reach the client.
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
