// Stand-in for Minecraft 1.20.1 net.minecraft.network.FriendlyByteBuf: plain, written from the mod's calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

/** Writes and reads packet fields over a netty ByteBuf. */
public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }

    public FriendlyByteBuf writeInt(int v) { buf.writeInt(v); return this; }
    public int readInt() { return buf.readInt(); }
    public FriendlyByteBuf writeFloat(float v) { buf.writeFloat(v); return this; }
    public float readFloat() { return buf.readFloat(); }
    public FriendlyByteBuf writeBoolean(boolean v) { buf.writeBoolean(v); return this; }
    public boolean readBoolean() { return buf.readBoolean(); }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos p) { return writeInt(p.m_123341_()).writeInt(p.m_123342_()).writeInt(p.m_123343_()); }

    /** readBlockPos */
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        // Writes the byte count as a fixed four-byte int with no length limit, unlike Minecraft,
        // which writes a VarInt and rejects overlong strings.
        writeInt(b.length);
        buf.writeBytes(b);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        byte[] b = new byte[readInt()];
        buf.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
