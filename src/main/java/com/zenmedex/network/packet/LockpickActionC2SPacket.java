/*
 * Carries a client's lockpicking outcome for a block position to the server, which acts on it.
 * handle queues the work onto the server thread. On success it checks reach and the presence of a
 * bobby pin, then asks LockSavedData.tryUnlock to unlock the position, and only if that returns
 * true it shows a message, plays a sound and opens the block. On break it removes one pin and
 * notifies the player. Other action values do nothing.
 */
package com.zenmedex.network.packet;

import com.zenmedex.registry.ModItems;
import com.zenmedex.world.LockSavedData;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.network.NetworkEvent;

public class LockpickActionC2SPacket {
    /**
     * Values carried in the action int; handle compares against exactly these two and ignores any
     * other number.
     */
    public static final int ACTION_SUCCESS = 0;
    public static final int ACTION_BREAK = 1;

    private final BlockPos pos;
    private final int action;

    public LockpickActionC2SPacket(BlockPos pos, int action) {
        this.pos = pos;
        this.action = action;
    }

    /**
     * Reads pos then action, the same order encode writes them; reordering either side alone would
     * misread the buffer.
     */
    public LockpickActionC2SPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.action = buf.readInt();
    }

    public static void encode(LockpickActionC2SPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.writeInt(packet.action);
    }

    public static LockpickActionC2SPacket decode(FriendlyByteBuf buf) {
        return new LockpickActionC2SPacket(buf);
    }

    public static void handle(LockpickActionC2SPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // World and inventory changes run inside enqueueWork on the main thread, while
        // setPacketHandled is called right away, before that work runs.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no world or inventory to act on, so the packet is
            // dropped.
            if (player == null) {
                return;
            }

            LockSavedData lockData = LockSavedData.get(player.m_284548_());
            if (packet.action == ACTION_SUCCESS) {
                // Both checks run before tryUnlock, so lock data is only changed for a client
                // within range and carrying a pin.
                if (!isWithinReach(player, packet.pos) || !hasBobbyPin(player)) {
                    return;
                }
                if (lockData.tryUnlock(packet.pos)) {
                    player.m_5661_(Component.m_237113_("Unlocked."), true);
                    player.m_9236_().m_5594_(null, packet.pos, SoundEvents.f_12012_, SoundSource.BLOCKS, 0.8F, 1.15F);
                    openUnlockedBlock(player, packet.pos);
                }
            } else if (packet.action == ACTION_BREAK) {
                // This path checks neither reach nor lock state; consumeOneBobbyPin does nothing
                // when no pin is found, yet the message and sound still play.
                consumeOneBobbyPin(player);
                player.m_5661_(Component.m_237113_("Bobby pin broke."), true);
                player.m_9236_().m_5594_(null, packet.pos, SoundEvents.f_12018_, SoundSource.PLAYERS, 0.8F, 0.95F);
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * A door with the f_61446_ property has it set to true, with flag 10, if it was false; a chest
     * or barrel has its menu opened for the player; any other block is left as it is after
     * unlocking.
     */
    private static void openUnlockedBlock(ServerPlayer player, BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        if (state.m_60734_() instanceof DoorBlock && state.m_61138_(BlockStateProperties.f_61446_)) {
            if (!state.m_61143_(BlockStateProperties.f_61446_)) {
                player.m_9236_().m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, true), 10);
            }
            // Returns for every door that has the property, so the container branch below never
            // runs for it.
            return;
        }

        if (state.m_60734_() instanceof ChestBlock || state.m_60734_() instanceof BarrelBlock) {
            MenuProvider provider = state.m_60750_(player.m_9236_(), pos);
            if (provider != null) {
                player.m_5893_(provider);
            }
        }
    }

    /**
     * Measures from the block's centre by adding 0.5 to each coordinate, so a block at (10, 64,
     * -3) is measured at (10.5, 64.5, -2.5), and compares the result against 64.0.
     */
    private static boolean isWithinReach(ServerPlayer player, BlockPos pos) {
        return player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }

    /**
     * Scans slot indexes from 0 up to the inventory size and returns true at the first matching
     * stack.
     */
    private static boolean hasBobbyPin(ServerPlayer player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_150930_(ModItems.BOBBY_PIN.get())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shrinks only the first matching stack by one; later stacks stay as they are.
     */
    private static void consumeOneBobbyPin(ServerPlayer player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.BOBBY_PIN.get())) {
                stack.m_41774_(1);
                return;
            }
        }
    }
}
