/*
 * Draws a five-box padlock outline against the marked face of each block that LockVisualTracker
 * lists, and advances that tracker once per client tick. Both handlers share the tracker's static
 * map: ticks expire its entries, while each frame reads the map and each position's alpha. For
 * each lock, the facing comes from the block state, then the pose is moved to the block centre,
 * turned toward that face and pushed just past it before drawing.
 */
package com.zenmedex.client.lock;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", value = Dist.CLIENT)
public class LockVisualRenderer {

    /**
     * Client ticks fire a START and an END event; acting on END only advances the tracker once per
     * tick, so durations given to show count whole ticks.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            LockVisualTracker.tick();
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        // f_91073_ is read below for each block state, so nothing is drawn while either field is
        // null.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        double camX = event.getCamera().m_90583_().f_82479_;
        double camY = event.getCamera().m_90583_().f_82480_;
        double camZ = event.getCamera().m_90583_().f_82481_;

        for (Map.Entry<BlockPos, Long> entry : LockVisualTracker.getVisibleLocks().entrySet()) {
            BlockPos pos = entry.getKey();
            float alpha = LockVisualTracker.getAlpha(pos);
            if (alpha <= 0) continue;

            // The state is read every frame, so a block replaced since show was called takes its
            // new state's facing.
            BlockState state = mc.f_91073_.m_8055_(pos);
            Direction facing = getFacing(state);

            poseStack.m_85836_();
            // Camera-relative block centre: block x 10 with camera x 8.3 gives 10 - 8.3 + 0.5 =
            // 2.2, and likewise for y and z.
            poseStack.m_85837_(pos.m_123341_() - camX + 0.5, pos.m_123342_() - camY + 0.5, pos.m_123343_() - camZ + 0.5);

            orientToFace(poseStack, facing);
            // For NORTH, which gets no turn, this points toward -Z; 0.501 is a thousandth past the
            // half block, so the boxes sit just outside the face plane rather than in it.
            poseStack.m_85837_(0, 0, -0.501);
            // The outline's shackle lies toward -Y, so Y is flipped to stand the padlock upright.
            poseStack.m_85841_(1.0F, -1.0F, 1.0F);

            drawLockOutline(poseStack, bufferSource, alpha);

            poseStack.m_85849_();
        }

        bufferSource.m_109911_();
    }

    /**
     * Door, chest and barrel checks run before the generic property, and NORTH is the last
     * fallback; a barrel direction whose axis passes m_122478_ is replaced by NORTH.
     */
    private static Direction getFacing(BlockState state) {
        if (state.m_60734_() instanceof DoorBlock && state.m_61138_(BlockStateProperties.f_61374_)) {
            return state.m_61143_(BlockStateProperties.f_61374_);
        }
        if (state.m_60734_() instanceof ChestBlock && state.m_61138_(ChestBlock.f_51478_)) {
            return state.m_61143_(ChestBlock.f_51478_);
        }
        if (state.m_60734_() instanceof BarrelBlock && state.m_61138_(BarrelBlock.f_49042_)) {
            Direction dir = state.m_61143_(BarrelBlock.f_49042_);
            return dir.m_122434_().m_122478_() ? Direction.NORTH : dir;
        }
        if (state.m_61138_(HorizontalDirectionalBlock.f_54117_)) {
            return state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        }
        return Direction.NORTH;
    }

    /**
     * NORTH and every other unlisted direction keep the unturned pose.
     */
    private static void orientToFace(PoseStack poseStack, Direction facing) {
        switch (facing) {
            case SOUTH: poseStack.m_252781_(Axis.f_252436_.m_252977_(180f)); break;
            case WEST: poseStack.m_252781_(Axis.f_252436_.m_252977_(90f)); break;
            case EAST: poseStack.m_252781_(Axis.f_252436_.m_252977_(-90f)); break;
            default: break;
        }
    }

    /**
     * Boxes in block units: body y -0.02 to 0.16, shackle legs -0.16 to -0.02 meeting its edge, a
     * top bar at -0.19 to -0.14 overlapping the legs, and a keyhole inside the body; all start at
     * z 0.
     */
    private static void drawLockOutline(PoseStack poseStack, MultiBufferSource bufferSource, float alpha) {
        // Floor of 0.15: with 3 ticks left alpha is 3/70 ≈ 0.043, yet the outline still draws at
        // 0.15 until the entry expires.
        float a = Math.max(0.15f, alpha);
        float r = 0.78f;
        float g = 0.66f;
        float b = 0.34f;
        float cr = 0.72f;
        float cg = 0.72f;
        float cb = 0.76f;

        AABB body = new AABB(-0.10, -0.02, 0.0, 0.10, 0.16, 0.05);
        LevelRenderer.m_109646_(poseStack, bufferSource.m_6299_(RenderType.m_110504_()), body, r, g, b, a);

        AABB shackleLeft = new AABB(-0.07, -0.16, 0.0, -0.03, -0.02, 0.04);
        LevelRenderer.m_109646_(poseStack, bufferSource.m_6299_(RenderType.m_110504_()), shackleLeft, cr, cg, cb, a);

        AABB shackleRight = new AABB(0.03, -0.16, 0.0, 0.07, -0.02, 0.04);
        LevelRenderer.m_109646_(poseStack, bufferSource.m_6299_(RenderType.m_110504_()), shackleRight, cr, cg, cb, a);

        AABB shackleTop = new AABB(-0.07, -0.19, 0.0, 0.07, -0.14, 0.04);
        LevelRenderer.m_109646_(poseStack, bufferSource.m_6299_(RenderType.m_110504_()), shackleTop, cr, cg, cb, a);

        AABB keyhole = new AABB(-0.015, 0.03, 0.0, 0.015, 0.11, 0.05);
        LevelRenderer.m_109646_(poseStack, bufferSource.m_6299_(RenderType.m_110504_()), keyhole, 0.15f, 0.12f, 0.08f, a);
    }
}
