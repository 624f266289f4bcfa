package com.zenmedex.worldgen;

import com.mojang.datafixers.util.Pair;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.LegacySinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Adds our soda machine into the vanilla plains village decor pool at runtime.
 */
public class VillagePoolAdditions {

    /**
     * The registry access last injected into, so each world's fresh pools are injected once.
     */
    private static RegistryAccess injectedRegistryAccess = null;

    /**
     * Resolved at class load; a missing field fails there, before any pool is touched.
     */
    private static final Field TEMPLATES =
            ObfuscationReflectionHelper.findField(StructureTemplatePool.class, "templates");

    private static final Field RAW_TEMPLATES =
            ObfuscationReflectionHelper.findField(StructureTemplatePool.class, "rawTemplates");

    private static void addToPool(RegistryAccess registryAccess,
                                 ResourceLocation poolId,
                                 ResourceLocation nbtId,
                                 int weight) {

        Registry<StructureTemplatePool> poolRegistry =
                registryAccess.m_175515_(Registries.f_256948_);

        StructureTemplatePool pool = poolRegistry.m_7745_(poolId);
        // A missing pool is logged and skipped, not thrown, so bootstrap still completes.
        if (pool == null) {
            System.out.println("[ZenmeDex] Pool NOT FOUND: " + poolId);
            return;
        }

        System.out.println("[ZenmeDex] Found pool: " + poolId);

        // Rigid legacy single element for the template
        StructurePoolElement element =
                LegacySinglePoolElement.m_210507_(nbtId.toString())
                        .apply(StructureTemplatePool.Projection.RIGID);

        // templates gets the element once, while rawTemplates holds it paired with its weight;
        // both lists of the live pool are changed. rawTemplates comes from the pool codec as an
        // immutable list, so the pool is given a mutable copy first.
        try {
            @SuppressWarnings("unchecked")
            List<StructurePoolElement> templates =
                    (List<StructurePoolElement>) TEMPLATES.get(pool);

            @SuppressWarnings("unchecked")
            List<Pair<StructurePoolElement, Integer>> rawTemplates =
                    new ArrayList<>((List<Pair<StructurePoolElement, Integer>>) RAW_TEMPLATES.get(pool));
            RAW_TEMPLATES.set(pool, rawTemplates);

            int beforeTemplates = templates.size();
            int beforeRaw = rawTemplates.size();

            // Mutate the pool's lists in-place
            templates.add(element);
            rawTemplates.add(Pair.of(element, weight));

            int afterTemplates = templates.size();
            int afterRaw = rawTemplates.size();

            // Verify the element is now present in the raw list
            boolean found = false;
            // Matching uses the element's string form containing the id, e.g.
            // "zenmedex:village/soda_machine_nuka".
            String needle = nbtId.toString();
            for (Pair<?, ?> p : rawTemplates) {
                if (p.getFirst().toString().contains(needle)) {
                    found = true;
                    break;
                }
            }

            System.out.println("[ZenmeDex] Injected " + needle + " into " + poolId
                    + " | templates " + beforeTemplates + "->" + afterTemplates
                    + " | raw " + beforeRaw + "->" + afterRaw
                    + " | verify=" + found);

        } catch (IllegalAccessException e) {
            // Reflection access failure aborts with the pool id in the message.
            throw new RuntimeException("Failed to inject into village pool: " + poolId, e);
        }
    }

    /**
     * Later calls with the same registryAccess return at once; a new one (a later world) is
     * injected again.
     */
    public static void bootstrap(RegistryAccess registryAccess) {
        if (registryAccess == injectedRegistryAccess) return;
        injectedRegistryAccess = registryAccess;

        System.out.println("[ZenmeDex] VillagePoolAdditions.bootstrap() running");

        ResourceLocation decor = new ResourceLocation("minecraft", "village/plains/decor");
        ResourceLocation nuka = new ResourceLocation("zenmedex", "village/soda_machine_nuka");
        // Weight 1 sits alongside the pool's existing entries' weights.
        int weight = 1;

        addToPool(registryAccess, decor, nuka, weight);
    }
}
