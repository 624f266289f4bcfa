// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.SynchedEntityData: plain, written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/** An entity's synced values, stored per instance. */
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {}

    /** defineId */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalStateException("Synced data not defined");
        return (T) values.get(key);
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }
}
