/*
 * Adds a shared junk pool to a fixed group of built-in chest loot tables whenever one of them is
 * loaded. onLootTableLoad looks up the loaded table's id in TARGET_CHESTS and, on a match, builds
 * a LootPool named "zenmedex_junk" and appends it to the event's table with addPool. Every other
 * table passes through unchanged. The pool holds five mod items, each behind its own random-chance
 * condition and a count function.
 */
package com.zenmedex.event;

import com.zenmedex.registry.ModItems;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LootTableEvents {

    /**
     * The 19 chest table ids that receive the pool. Set.of makes the set immutable and throws at
     * class initialisation on a null or repeated element, so listing the same id twice makes the
     * class fail to load.
     */
    private static final Set<ResourceLocation> TARGET_CHESTS = Set.of(
            BuiltInLootTables.f_78759_,
            BuiltInLootTables.f_78742_,
            BuiltInLootTables.f_78764_,
            BuiltInLootTables.f_78686_,
            BuiltInLootTables.f_78694_,
            BuiltInLootTables.f_78695_,
            BuiltInLootTables.f_78701_,
            BuiltInLootTables.f_78763_,
            BuiltInLootTables.f_78762_,
            BuiltInLootTables.f_78761_,
            BuiltInLootTables.f_78745_,
            BuiltInLootTables.f_78754_,
            BuiltInLootTables.f_78747_,
            BuiltInLootTables.f_78755_,
            BuiltInLootTables.f_78758_,
            BuiltInLootTables.f_78757_,
            BuiltInLootTables.f_78756_,
            BuiltInLootTables.f_78744_,
            BuiltInLootTables.f_78743_
    );

    @SubscribeEvent
    public static void onLootTableLoad(final LootTableLoadEvent event) {
        ResourceLocation id = event.getName();
        // A null id or any table outside TARGET_CHESTS returns before anything is built, so the
        // pool is only constructed for matching tables.
        if (id == null || !TARGET_CHESTS.contains(id)) {
            return;
        }

        // Scrap metal passes its chance check half the time, with a uniform count from 1 to 4.
        // Circuitry passes a quarter of the time with 1 to 2. Box of nails passes a quarter of the
        // time with exactly 1. Lawnmower blade and duct tape pass at 0.18 each with exactly 1.
        LootPool pool = LootPool.m_79043_()
                .name("zenmedex_junk")
                .m_165133_(ConstantValue.m_165692_(1.0f))
                .m_79076_(LootItem.m_79579_(ModItems.SCRAP_METAL.get())
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.50f))
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 4.0f))))
                .m_79076_(LootItem.m_79579_(ModItems.CIRCUITRY.get())
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 2.0f))))
                .m_79076_(LootItem.m_79579_(ModItems.LAWNMOWER_BLADE.get())
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.18f))
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0f))))
                .m_79076_(LootItem.m_79579_(ModItems.BOX_OF_NAILS.get())
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.25f))
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0f))))
                .m_79076_(LootItem.m_79579_(ModItems.DUCT_TAPE.get())
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.18f))
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0f))))
                .m_79082_();

        // The table object is changed in place during loading, so the pool shows up in chests
        // generated from that table after the load.
        event.getTable().addPool(pool);
    }
}
