// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.EntityRenderersEvent: plain, written from the mod's calls.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        // The providers registered so far; they are stored, and called only when the host builds a renderer.
        public static final Map<EntityType<?>, EntityRendererProvider<?>> ENTITIES = new LinkedHashMap<>();
        public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_ENTITIES = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // Forge's event passes each registration on to Minecraft's renderer registry rather
            // than keeping it in static maps.
            ENTITIES.put(type, provider);
        }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            BLOCK_ENTITIES.put(type, provider);
        }

        // A new renderer from the provider registered for the type, or null.
        @SuppressWarnings("unchecked")
        public static <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> type) {
            EntityRendererProvider<T> p = (EntityRendererProvider<T>) ENTITIES.get(type);
            // The context carries nothing in this stub; Minecraft's context supplies the render
            // dispatcher, item renderer, model set, resource manager and font.
            return p == null ? null : p.create(new EntityRendererProvider.Context());
        }

        @SuppressWarnings("unchecked")
        public static <T extends BlockEntity> BlockEntityRenderer<T> createRenderer(BlockEntityType<T> type) {
            BlockEntityRendererProvider<T> p = (BlockEntityRendererProvider<T>) BLOCK_ENTITIES.get(type);
            return p == null ? null : p.create(new BlockEntityRendererProvider.Context());
        }
    }
}
