// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.LevelRenderer: plain, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.AABB;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class LevelRenderer {
    // A recorded line box: the bounds of the box's corners after the pose, and its colour.
    public record LineBox(Vector3f min, Vector3f max, float r, float g, float b, float a) {}

    /** renderLineBox */
    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        Matrix4f m = pose.m_85850_().matrix;
        Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
        for (int i = 0; i < 8; i++) {
            Vector3f c = m.transformPosition(new Vector3f(
                    (float) ((i & 1) == 0 ? box.f_82288_ : box.f_82291_),
                    (float) ((i & 2) == 0 ? box.f_82289_ : box.f_82292_),
                    (float) ((i & 4) == 0 ? box.f_82290_ : box.f_82293_)));
            min.min(c);
            max.max(c);
        }
        consumer.drawn.add(new LineBox(min, max, r, g, b, a));
    }
}
