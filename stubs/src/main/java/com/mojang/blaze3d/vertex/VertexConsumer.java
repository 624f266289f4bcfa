// Stand-in for Minecraft 1.20.1 com.mojang.blaze3d.vertex.VertexConsumer: plain, written from the mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

// Nothing is drawn: what is sent to this buffer is recorded (line boxes, block models).
public class VertexConsumer {
    public final List<Record> drawn = new ArrayList<>();
}
