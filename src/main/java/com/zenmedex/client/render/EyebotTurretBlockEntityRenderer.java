/*
 * Draws the turret block entity each frame by rendering the baked model of its own block state,
 * rotated by the angle from getTurretYaw. The model, the block renderer and the render type are
 * fetched fresh from the client on every call, so this class stores nothing. The turret therefore
 * looks like its block, only turned.
 */
package com.zenmedex.client.render;

import com.zenmedex.blockentity.EyebotTurretBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class EyebotTurretBlockEntityRenderer implements BlockEntityRenderer<EyebotTurretBlockEntity> {
    /**
     * Nothing from the context is kept; every lookup happens inside the render method.
     */
    public EyebotTurretBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void m_6922_(EyebotTurretBlockEntity blockEntity, float partialTick,
                        PoseStack poseStack, MultiBufferSource bufferSource,
                        int packedLight, int packedOverlay) {
        BlockState state = blockEntity.m_58900_();
        poseStack.m_85836_();
        // Shifting by 0.5 on each axis, rotating, and then shifting back by -0.5 makes the yaw
        // pivot on the block's centre instead of its corner.
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(blockEntity.getTurretYaw()));
        poseStack.m_85837_(-0.5D, -0.5D, -0.5D);

        Minecraft mc = Minecraft.m_91087_();
        // The baked model comes from the block state, so the drawn shape always matches the block
        // as registered.
        BakedModel model = mc.m_91289_().m_110910_(state);
        ModelBlockRenderer renderer = mc.m_91289_().m_110937_();
        // The render type is derived from the same state, so the model goes into the buffer that
        // matches that block.
        RenderType rt = ItemBlockRenderTypes.m_109284_(state, false);
        renderer.m_111067_(
                poseStack.m_85850_(),
                bufferSource.m_6299_(rt),
                state,
                model,
                1.0F, 1.0F, 1.0F,
                packedLight,
                packedOverlay
        );

        // This call pairs with the m_85836_ call at the start, so the rotation does not carry over
        // into whatever is drawn next.
        poseStack.m_85849_();
    }
}
