// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.EntityType: plain, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    /** ZOMBIE */
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, 0.6F, 1.95F);
    /** PILLAGER */
    public static final EntityType<Pillager> f_20513_ = vanilla("pillager", Pillager::new, 0.6F, 1.95F);
    /** VINDICATOR */
    public static final EntityType<Vindicator> f_20493_ = vanilla("vindicator", Vindicator::new, 0.6F, 1.95F);
    /** PLAYER (players are built by their own constructors) */
    public static final EntityType<ServerPlayer> f_20532_ = vanilla("player", null, 0.6F, 1.8F);
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", ItemEntity::new, 0.25F, 0.25F);

    private final EntityFactory<T> factory;
    final float width, height;

    EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> f, float w, float h) {
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation(id), new EntityType<>(f, w, h));
    }

    /** create: calls the factory */
    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return id == null ? "entity_type" : id.toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // The category is dropped in this stub, unlike Minecraft's Builder.of, which keeps it
            // as the built type's MobCategory.
            return new Builder<>(factory);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange (no tracking here) */
        public Builder<T> m_20702_(int range) { return this; }

        /** build */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
