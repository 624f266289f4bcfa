/*
 * Maps radioactive blocks to per-block values and totals them over a cube around a position.
 * Values are summed per source group, each group is capped on its own, and the groups are then
 * added together. So many weak blocks cannot pass their group's cap, while different groups still
 * stack.
 */
package com.zenmedex.radiation;

import com.zenmedex.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class RadiationSources {

    /**
     * Filled by the static block below, which calls get() on the ModBlocks entries when this class
     * first loads.
     */
    private static final Map<Block, Integer> BLOCK_RADS = new HashMap<>();

    private static final int CONTAMINATED_SOIL_RAD_VALUE = 1;
    /**
     * Six soil-type blocks already reach this cap of 6, and nine uranium ore blocks reach the cap
     * of 45.
     */
    private static final int CONTAMINATED_SOIL_RAD_CAP = 6;
    private static final int TOXIC_WASTE_BARREL_RAD_VALUE = 2;
    private static final int LEAKING_WASTE_BARREL_RAD_VALUE = 4;
    /**
     * Shared by both barrel kinds. For example, five leaking barrels (20) plus eight toxic barrels
     * (16) make 36, which is capped to 35.
     */
    private static final int WASTE_BARREL_RAD_CAP = 35;
    private static final int URANIUM_ORE_RAD_VALUE = 5;
    private static final int URANIUM_ORE_RAD_CAP = 45;
    private static final int NUCLEAR_WASTE_BLOCK_RAD_VALUE = 10;
    private static final int NUCLEAR_WASTE_BLOCK_RAD_CAP = 60;

    static {
        BLOCK_RADS.put(ModBlocks.TOXIC_WASTE_BARREL.get(), TOXIC_WASTE_BARREL_RAD_VALUE);
        BLOCK_RADS.put(ModBlocks.LEAKING_WASTE_BARREL.get(), LEAKING_WASTE_BARREL_RAD_VALUE);

        BLOCK_RADS.put(ModBlocks.CONTAMINATED_SOIL.get(), CONTAMINATED_SOIL_RAD_VALUE);
        BLOCK_RADS.put(ModBlocks.CONTAMINATED_SAND.get(), CONTAMINATED_SOIL_RAD_VALUE);
        BLOCK_RADS.put(ModBlocks.CONTAMINATED_RED_SAND.get(), CONTAMINATED_SOIL_RAD_VALUE);

        BLOCK_RADS.put(ModBlocks.URANIUM_ORE.get(), URANIUM_ORE_RAD_VALUE);
        BLOCK_RADS.put(ModBlocks.NUCLEAR_WASTE_BLOCK.get(), NUCLEAR_WASTE_BLOCK_RAD_VALUE);
    }

    // Sums radiation from blocks in a cube around the center, capping each source group separately
    public static int getRadiationAtPlayer(Level level, BlockPos center, int radius) {
        int contaminatedSoilTotal = 0;
        int wasteBarrelTotal = 0;
        int uraniumOreTotal = 0;
        int nuclearWasteBlockTotal = 0;
        int otherTotal = 0;

        // Each axis spans 2·radius+1 positions including the center, so a radius of 4 checks 729
        // blocks.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    Block block = level.m_8055_(pos).m_60734_();
                    Integer value = BLOCK_RADS.get(block);

                    // Blocks not in BLOCK_RADS contribute nothing.
                    if (value == null) {
                        continue;
                    }

                    if (block == ModBlocks.CONTAMINATED_SOIL.get()
                            || block == ModBlocks.CONTAMINATED_SAND.get()
                            || block == ModBlocks.CONTAMINATED_RED_SAND.get()) {
                        contaminatedSoilTotal += value;
                    } else if (block == ModBlocks.TOXIC_WASTE_BARREL.get()
                            || block == ModBlocks.LEAKING_WASTE_BARREL.get()) {
                        wasteBarrelTotal += value;
                    } else if (block == ModBlocks.URANIUM_ORE.get()) {
                        uraniumOreTotal += value;
                    } else if (block == ModBlocks.NUCLEAR_WASTE_BLOCK.get()) {
                        nuclearWasteBlockTotal += value;
                    } else {
                        // Takes any mapped block outside the four groups and is never capped. With
                        // the current map it stays 0.
                        otherTotal += value;
                    }
                }
            }
        }

        contaminatedSoilTotal = Math.min(contaminatedSoilTotal, CONTAMINATED_SOIL_RAD_CAP);
        wasteBarrelTotal = Math.min(wasteBarrelTotal, WASTE_BARREL_RAD_CAP);
        uraniumOreTotal = Math.min(uraniumOreTotal, URANIUM_ORE_RAD_CAP);
        nuclearWasteBlockTotal = Math.min(nuclearWasteBlockTotal, NUCLEAR_WASTE_BLOCK_RAD_CAP);

        // For example, 10 soil blocks (10 capped to 6), 3 leaking barrels (12) and 1 nuclear waste
        // block (10) give 6 + 12 + 0 + 10 + 0 = 28.
        return contaminatedSoilTotal + wasteBarrelTotal + uraniumOreTotal + nuclearWasteBlockTotal + otherTotal;
    }
}
