// Stand-in for Minecraft 1.20.1 net.minecraft.stats.Stats: plain, written from the mod's calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>();
}
