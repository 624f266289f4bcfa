// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: plain, written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {}
}
