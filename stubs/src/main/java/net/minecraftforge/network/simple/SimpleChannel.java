// Stand-in for Forge 1.20.1 net.minecraftforge.network.simple.SimpleChannel: plain, written from the mod's calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** In-process channel: a message is encoded, decoded and handled on the receiving side at once. */
public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    /** Host: the registered message classes in id order. */
    public final List<Class<?>> messages = new ArrayList<>();
    /** Host: every message sent, in order. */
    public final List<Object> sent = new ArrayList<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(type);
        // The id argument is unused; delivery looks messages up by their exact class.
        byClass.put(type, new Message<>(encoder, decoder, handler));
    }

    /**
     * Ignores the target: the message is handled at once with a null sender, not sent over the
     * network.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, null); }

    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer local = mc == null ? null : mc.f_91074_;
        // Handled at once, the local player's server entity as sender.
        deliver(message, local == null ? null : local.serverPlayer);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        sent.add(message);
        Message<M> m = (Message<M>) byClass.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        m.handler.accept(m.decoder.apply(buf), () -> ctx);
    }
}
