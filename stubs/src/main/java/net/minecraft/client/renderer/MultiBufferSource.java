// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.MultiBufferSource: plain, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        // One recording buffer per render type; endBatch counts the flushes.
        public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();
        public int batchesEnded;

        /** getBuffer */
        @Override
        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }

        /** endBatch */
        public void m_109911_() { batchesEnded++; }
    }
}
