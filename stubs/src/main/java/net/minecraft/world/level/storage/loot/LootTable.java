// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootTable: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.LootModifierManager;
import org.jetbrains.annotations.Nullable;

/** Pools rolled in order; the loot then passes through Forge's global loot modifiers. */
public class LootTable {
    private final ResourceLocation id;
    private final List<LootPool> pools;

    public LootTable(ResourceLocation id, List<LootPool> pools) { this.id = id; this.pools = new ArrayList<>(pools); }

    public void addPool(LootPool pool) { pools.add(pool); }

    @Nullable public LootPool getPool(String name) { return pools.stream().filter(p -> name.equals(p.getName())).findFirst().orElse(null); }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext ctx) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Stacks are added exactly as created; Minecraft first splits any stack larger than its
        // item's maximum stack size.
        for (LootPool p : pools) p.addRandomItems(loot::add, ctx);
        return LootModifierManager.apply(id, loot, ctx);
    }

    /** Host (RandomizableContainer unpack): rolls the table with the seed into random empty slots of the container. */
    public static void fill(ServerLevel level, ResourceLocation table, long seed, Container container, BlockPos pos, @Nullable Player player) {
        RandomSource random = RandomSource.m_216327_();
        if (seed != 0) random.setSeed(seed);
        List<Integer> empty = new ArrayList<>(IntStream.range(0, container.m_6643_()).filter(i -> container.m_8020_(i).m_41619_()).boxed().toList());
        for (ItemStack s : LootDataManager.get(table).getRandomItems(new LootContext(random))) {
            if (empty.isEmpty()) break;
            // Each stack goes whole into one random empty slot; Minecraft also splits stacks
            // across spare empty slots before placing them.
            container.m_6836_(empty.remove(random.m_188503_(empty.size())), s);
        }
    }
}
