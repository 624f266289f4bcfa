/*
 * Registers the mod's entity attribute sets and makes ordinary hostile mobs hunt the raider
 * faction. onEntityAttributes runs on the mod bus and pairs each mod entity type with the set
 * built from its class's createAttributes. The nested ForgeEvents class listens on the game bus
 * for entities joining a level. For each Monster that is not itself a BaseRaiderFactionEntity, it
 * adds one NearestAttackableTargetGoal aimed at that faction. A weak set of mobs that were already
 * handled keeps the goal from being added twice to the same object.
 */
package com.zenmedex.event;

import com.zenmedex.entity.BRuinEntity;
import com.zenmedex.entity.BaseEyebotEntity;
import com.zenmedex.entity.BaseRaiderFactionEntity;
import com.zenmedex.entity.BlightKnightEntity;
import com.zenmedex.entity.BloatflyEntity;
import com.zenmedex.entity.DeadeyeEntity;
import com.zenmedex.entity.FeralGhoulEntity;
import com.zenmedex.entity.GlowingOneEntity;
import com.zenmedex.entity.MirelurkEntity;
import com.zenmedex.entity.MirelurkHatchlingEntity;
import com.zenmedex.entity.MoleRatEntity;
import com.zenmedex.entity.ProtectronEntity;
import com.zenmedex.entity.RadroachEntity;
import com.zenmedex.entity.RaiderEntity;
import com.zenmedex.registry.ModEntities;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * Each listed type gets the set that m_22265_ builds from its own class's builder. EYEBOT and
     * ROGUE_EYEBOT both use BaseEyebotEntity.createAttributes(), so a change to that builder
     * affects both types.
     */
    @SubscribeEvent
    public static void onEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.RADROACH.get(), RadroachEntity.createAttributes().m_22265_());
        event.put(ModEntities.MOLE_RAT.get(), MoleRatEntity.createAttributes().m_22265_());
        event.put(ModEntities.FERAL_GHOUL.get(), FeralGhoulEntity.createAttributes().m_22265_());
        event.put(ModEntities.GLOWING_ONE.get(), GlowingOneEntity.createAttributes().m_22265_());
        event.put(ModEntities.EYEBOT.get(), BaseEyebotEntity.createAttributes().m_22265_());
        event.put(ModEntities.ROGUE_EYEBOT.get(), BaseEyebotEntity.createAttributes().m_22265_());
        event.put(ModEntities.BLOATFLY.get(), BloatflyEntity.createAttributes().m_22265_());
        event.put(ModEntities.MIRELURK.get(), MirelurkEntity.createAttributes().m_22265_());
        event.put(ModEntities.MIRELURK_HATCHLING.get(), MirelurkHatchlingEntity.createAttributes().m_22265_());
        event.put(ModEntities.PROTECTRON.get(), ProtectronEntity.createAttributes().m_22265_());
        event.put(ModEntities.RAIDER.get(), RaiderEntity.createAttributes().m_22265_());
        event.put(ModEntities.BLIGHT_KNIGHT.get(), BlightKnightEntity.createAttributes().m_22265_());
        event.put(ModEntities.B_RUIN.get(), BRuinEntity.createAttributes().m_22265_());
        event.put(ModEntities.DEADEYE.get(), DeadeyeEntity.createAttributes().m_22265_());
    }

    @Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {

        /**
         * Mobs that already received the raider target goal. The backing WeakHashMap holds its
         * keys weakly, so a mob that is no longer referenced anywhere else can be
         * garbage-collected and drops out of the set without any removal code.
         */
        private static final Set<Monster> RAIDER_TARGET_GOAL_ADDED = Collections.newSetFromMap(new WeakHashMap<>());

        @SubscribeEvent
        public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
            // Join events whose level reports m_5776_() as true are ignored, so the goal is added,
            // and the set filled, only on the other side.
            if (event.getLevel().m_5776_()) {
                return;
            }

            // Entities that are not a Monster, such as players, never get the goal.
            if (!(event.getEntity() instanceof Monster mob)) {
                return;
            }

            // Do not give them aggro on each other.
            if (mob instanceof BaseRaiderFactionEntity) {
                return;
            }

            // The mob object is remembered before the goal is added, so a repeated join event for
            // the same object adds no second goal. Goals are not saved, so the memory is not
            // either: a mob loaded from disk is a new object and gets the goal again.
            if (!RAIDER_TARGET_GOAL_ADDED.add(mob)) {
                return;
            }

            // The goal is registered at priority 5 on f_21346_, with 10 as the interval argument.
            // The predicate rejects targets that fail m_6084_ and targets for which mob.m_7307_
            // returns true. Any BaseRaiderFactionEntity subclass matches the class filter,
            // including every patrol member that RaiderPatrolEvents creates.
            mob.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(
                    mob,
                    BaseRaiderFactionEntity.class,
                    10,
                    true,
                    false,
                    target -> target != null && target.m_6084_() && !mob.m_7307_(target)));
        }
    }
}
