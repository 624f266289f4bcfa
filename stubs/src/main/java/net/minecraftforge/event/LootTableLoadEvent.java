// Stand-in for Forge 1.20.1 net.minecraftforge.event.LootTableLoadEvent: plain, written from the mod's calls.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.eventbus.api.Event;

public class LootTableLoadEvent extends Event {
    private final ResourceLocation name;
    /**
     * Final, with no setTable; Forge lets listeners replace the table.
     */
    private final LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public ResourceLocation getName() { return name; }

    public LootTable getTable() { return table; }
}
