// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.BuiltInLootTables: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/** The vanilla chest tables the mod names (empty in the stand-in); ids are their SRG names. */
public class BuiltInLootTables {
    public static final Set<ResourceLocation> ALL = new HashSet<>();
    /** vanilla chest loot tables */
    public static final ResourceLocation f_78686_ = chest("f_78686_"), f_78694_ = chest("f_78694_"), f_78695_ = chest("f_78695_"),
            f_78701_ = chest("f_78701_"), f_78742_ = chest("f_78742_"), f_78743_ = chest("f_78743_"), f_78744_ = chest("f_78744_"),
            f_78745_ = chest("f_78745_"), f_78747_ = chest("f_78747_"), f_78754_ = chest("f_78754_"), f_78755_ = chest("f_78755_"),
            f_78756_ = chest("f_78756_"), f_78757_ = chest("f_78757_"), f_78758_ = chest("f_78758_"), f_78759_ = chest("f_78759_"),
            f_78761_ = chest("f_78761_"), f_78762_ = chest("f_78762_"), f_78763_ = chest("f_78763_"), f_78764_ = chest("f_78764_");

    private static ResourceLocation chest(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", "chests/" + name);
        ALL.add(id);
        return id;
    }
}
