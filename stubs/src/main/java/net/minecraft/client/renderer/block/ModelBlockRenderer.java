// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.block.ModelBlockRenderer: plain, written from the mod's calls.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class ModelBlockRenderer {
    // A recorded model draw: a copy of the pose matrix, the state and model, colour, light and overlay.
    public record ModelDraw(Matrix4f pose, BlockState state, BakedModel model, float r, float g, float b, int light, int overlay) {}

    /** renderModel */
    public void m_111067_(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model,
                          float r, float g, float b, int light, int overlay) {
        consumer.drawn.add(new ModelDraw(new Matrix4f(pose.matrix), state, model, r, g, b, light, overlay));
    }
}
