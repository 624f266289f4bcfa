package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.zenmedex.blockentity.WaterPurifierBlockEntity;
import com.zenmedex.item.CanteenItem;
import com.zenmedex.menu.WaterPurifierMenu;
import com.zenmedex.registry.ModBlocks;
import com.zenmedex.registry.ModItems;
import com.zenmedex.thirst.ThirstData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

/** Block jobs driven as a player drives them, in world x 900..999: J19 water purifier. */
class BlockJobsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private final Host host = TestHost.get();
    private ServerPlayer p;

    /** A player standing at (x+0.5, 64, z+0.5) on a 5x5 stone floor (top y=64), looking with yaw yRot. */
    private ServerPlayer playerAt(int x, int z, float yRot) {
        for (int i = -2; i <= 2; i++)
            for (int k = -2; k <= 2; k++) host.level.m_7731_(new BlockPos(x + i, 63, z + k), Blocks.f_50069_.m_49966_(), 2);
        p = host.login();
        p.m_7678_(x + 0.5, 64, z + 0.5, yRot, 0);
        return p;
    }

    private void hold(ItemLike item, int count) { p.m_21008_(MAIN, new ItemStack(item, count)); }

    /** Places the held block item on top of the floor block at (x, 63, z). */
    private BlockPos place(int x, int z) {
        host.useItemOn(p, MAIN, new BlockPos(x, 63, z), Direction.UP);
        return new BlockPos(x, 64, z);
    }

    @AfterEach
    void leave() { if (p != null) p.m_146870_(); }

    @Test
    void j19PurifierTurnsDirtyWaterAndFuelIntoAPurifiedCanteen() {
        playerAt(900, 900, 0);
        hold(ModItems.WATER_PURIFIER.get(), 1);
        BlockPos pos = place(900, 902);
        assertSame(ModBlocks.WATER_PURIFIER.get(), host.level.m_8055_(pos).m_60734_());
        p.m_21008_(MAIN, ItemStack.f_41583_);
        host.useItemOn(p, MAIN, pos, Direction.NORTH);
        WaterPurifierMenu menu = (WaterPurifierMenu) p.containerMenu;
        // Shift-clicks from the inventory (menu slots 2..28 are inventory slots 9..35).
        p.m_150109_().m_6836_(9, new ItemStack(ModItems.DIRTY_WATER.get(), 8));
        p.m_150109_().m_6836_(10, new ItemStack(Items.f_42414_, 1));
        menu.m_7648_(p, 2);
        menu.m_7648_(p, 3);
        host.tick(401);
        WaterPurifierBlockEntity be = (WaterPurifierBlockEntity) host.level.m_7702_(pos);
        assertEquals(4, be.getStoredPurifiedWater());
        assertEquals(4, menu.getStoredWater());
        ItemStack canteen = new ItemStack(ModItems.CANTEEN.get());
        CanteenItem.setEmpty(canteen);
        p.m_21008_(MAIN, canteen);
        host.useItemOn(p, MAIN, pos, Direction.NORTH);
        assertEquals(CanteenItem.TYPE_PURIFIED, CanteenItem.getWaterType(p.m_21120_(MAIN)));
        assertEquals(4, CanteenItem.getUses(p.m_21120_(MAIN)));
        assertEquals(0, be.getStoredPurifiedWater());
        ThirstData.setThirst(p, 10);
        host.useItem(p, MAIN);
        host.tick(32);
        assertEquals(18, ThirstData.getThirst(p));
        assertEquals(3, CanteenItem.getUses(p.m_21120_(MAIN)));
    }
}
