// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.IEventBus: plain, written from the mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the @SubscribeEvent methods of an object, or the static ones of a Class. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Calls the listeners of the event's type in registration order; true when cancelled. */
    boolean post(Event event);
}
