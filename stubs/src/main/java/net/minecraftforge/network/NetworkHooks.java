// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkHooks: plain, written from the mod's calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int containerId;

    /** Opens the menu on the server, then on the client through the menu type's factory and its screen. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // One static counter serves all players, unlike Forge's per-player counter.
        int id = ++containerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.containerMenu = menu;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer local = mc == null ? null : mc.f_91074_;
        if (local == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        MenuType<?> type = menu.menuType();
        // Built here at once, where Forge sends a packet to the client.
        AbstractContainerMenu clientMenu = type.create(id, local.m_150109_(), buf);
        menu.linkClient(clientMenu);
        local.containerMenu = clientMenu;
        MenuScreens.openScreenFor(type, clientMenu, local.m_150109_(), provider.m_5446_());
    }
}
