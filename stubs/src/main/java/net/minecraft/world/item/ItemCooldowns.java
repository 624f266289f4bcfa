// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemCooldowns: plain, written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Per-player item cooldowns in ticks; the player's tick calls tick(). */
public class ItemCooldowns {
    private final Map<Item, Integer> left = new HashMap<>();

    /** addCooldown */
    public void m_41524_(Item item, int ticks) { left.put(item, ticks); }

    /** isOnCooldown */
    public boolean m_41519_(Item item) { return left.getOrDefault(item, 0) > 0; }

    public void tick() { left.replaceAll((i, t) -> t - 1); left.values().removeIf(t -> t <= 0); }
}
