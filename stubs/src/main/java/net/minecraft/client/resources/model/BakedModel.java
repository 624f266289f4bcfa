// Stand-in for Minecraft 1.20.1 net.minecraft.client.resources.model.BakedModel: plain, written from the mod's calls.
package net.minecraft.client.resources.model;

import net.minecraft.world.level.block.state.BlockState;

public record BakedModel(BlockState state) {}
