/*
 * Declares the mod's entity types in one deferred register, each entry pairing a registry name
 * with a constructor reference, a MobCategory and a builder chain. The static fields are created
 * in textual order when the class loads, but none of the entries reaches the game until
 * register(modBus) attaches ENTITIES to the mod event bus. Other code reads each type through its
 * RegistryObject field.
 */
package com.zenmedex.registry;

import com.zenmedex.entity.BRuinEntity;
import com.zenmedex.entity.BlightKnightEntity;
import com.zenmedex.entity.BloatflyEntity;
import com.zenmedex.entity.DeadeyeEntity;
import com.zenmedex.entity.EyebotEntity;
import com.zenmedex.entity.FeralGhoulEntity;
import com.zenmedex.entity.GlowingOneEntity;
import com.zenmedex.entity.MirelurkEntity;
import com.zenmedex.entity.MirelurkHatchlingEntity;
import com.zenmedex.entity.MoleRatEntity;
import com.zenmedex.entity.ProtectronEntity;
import com.zenmedex.entity.RadroachEntity;
import com.zenmedex.entity.RaiderEntity;
import com.zenmedex.entity.RogueEyebotEntity;
import com.zenmedex.entity.projectile.BloatflyMaggotEntity;
import com.zenmedex.entity.projectile.FragGrenadeEntity;
import com.zenmedex.entity.projectile.MolotovEntity;
import com.zenmedex.entity.projectile.NukaGrenadeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * All entity types go under the "zenmedex" namespace. The suppliers below run only when
     * the registry event fires, so a RegistryObject here holds no value before then.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "zenmedex");

    /**
     * Creature entries use MobCategory.MONSTER, while the maggot and the thrown projectiles use
     * MISC. In every entry the name given to ENTITIES.register and the string passed to the last
     * builder call are the same, so renaming one means renaming both.
     */
    public static final RegistryObject<EntityType<RadroachEntity>>  RADROACH  = ENTITIES.register("radroach",
            () -> EntityType.Builder.<RadroachEntity>m_20704_(RadroachEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 0.6f).m_20712_("radroach"));

    /**
     * Each chain passes a pair of floats to m_20699_. Entries that share a pair, such as
     * FERAL_GHOUL and GLOWING_ONE at 0.6f and 1.8f, are set up identically apart from class and
     * name.
     */
    public static final RegistryObject<EntityType<MoleRatEntity>>   MOLE_RAT   = ENTITIES.register("mole_rat",
            () -> EntityType.Builder.<MoleRatEntity>m_20704_(MoleRatEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 0.8f).m_20712_("mole_rat"));

    public static final RegistryObject<EntityType<FeralGhoulEntity>> FERAL_GHOUL = ENTITIES.register("feral_ghoul",
            () -> EntityType.Builder.<FeralGhoulEntity>m_20704_(FeralGhoulEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20712_("feral_ghoul"));

    public static final RegistryObject<EntityType<GlowingOneEntity>> GLOWING_ONE = ENTITIES.register("glowing_one",
            () -> EntityType.Builder.<GlowingOneEntity>m_20704_(GlowingOneEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20712_("glowing_one"));

    /**
     * EYEBOT and ROGUE_EYEBOT have identical settings but distinct classes and names, so they stay
     * separate registry entries that can be told apart.
     */
    public static final RegistryObject<EntityType<EyebotEntity>> EYEBOT = ENTITIES.register("eyebot",
            () -> EntityType.Builder.<EyebotEntity>m_20704_(EyebotEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 0.8f).m_20712_("eyebot"));
    public static final RegistryObject<EntityType<RogueEyebotEntity>> ROGUE_EYEBOT = ENTITIES.register("rogue_eyebot",
            () -> EntityType.Builder.<RogueEyebotEntity>m_20704_(RogueEyebotEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 0.8f).m_20712_("rogue_eyebot"));
    public static final RegistryObject<EntityType<BloatflyEntity>> BLOATFLY = ENTITIES.register("bloatfly",
            () -> EntityType.Builder.<BloatflyEntity>m_20704_(BloatflyEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 0.9f).m_20712_("bloatfly"));
    /**
     * The maggot is built from a class in the projectile package and uses MISC with the 0.25f pair
     * shared by the thrown items, not the creature settings of BLOATFLY.
     */
    public static final RegistryObject<EntityType<BloatflyMaggotEntity>> BLOATFLY_MAGGOT = ENTITIES.register("bloatfly_maggot",
            () -> EntityType.Builder.<BloatflyMaggotEntity>m_20704_(BloatflyMaggotEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20712_("bloatfly_maggot"));
    /**
     * Only the chains from MIRELURK through DEADEYE add m_20702_(8) before the last call. The
     * entries above and the projectiles below skip it and keep whatever the builder holds by
     * default.
     */
    public static final RegistryObject<EntityType<MirelurkEntity>> MIRELURK = ENTITIES.register("mirelurk",
            () -> EntityType.Builder.<MirelurkEntity>m_20704_(MirelurkEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.6f, 1.25f).m_20702_(8).m_20712_("mirelurk"));
    public static final RegistryObject<EntityType<MirelurkHatchlingEntity>> MIRELURK_HATCHLING = ENTITIES.register("mirelurk_hatchling",
            () -> EntityType.Builder.<MirelurkHatchlingEntity>m_20704_(MirelurkHatchlingEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.7f, 0.55f).m_20702_(8).m_20712_("mirelurk_hatchling"));
    public static final RegistryObject<EntityType<ProtectronEntity>> PROTECTRON = ENTITIES.register("protectron",
            () -> EntityType.Builder.<ProtectronEntity>m_20704_(ProtectronEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 1.7f).m_20702_(8).m_20712_("protectron"));
    /**
     * RAIDER, BLIGHT_KNIGHT, B_RUIN and DEADEYE share 0.6f, 1.95f and 8, and differ only in class
     * and name.
     */
    public static final RegistryObject<EntityType<RaiderEntity>> RAIDER = ENTITIES.register("raider",
            () -> EntityType.Builder.<RaiderEntity>m_20704_(RaiderEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("raider"));
    public static final RegistryObject<EntityType<BlightKnightEntity>> BLIGHT_KNIGHT = ENTITIES.register("blight_knight",
            () -> EntityType.Builder.<BlightKnightEntity>m_20704_(BlightKnightEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("blight_knight"));
    public static final RegistryObject<EntityType<BRuinEntity>> B_RUIN = ENTITIES.register("b_ruin",
            () -> EntityType.Builder.<BRuinEntity>m_20704_(BRuinEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("b_ruin"));
    public static final RegistryObject<EntityType<DeadeyeEntity>> DEADEYE = ENTITIES.register("deadeye",
            () -> EntityType.Builder.<DeadeyeEntity>m_20704_(DeadeyeEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("deadeye"));

    /**
     * The three thrown items all use MISC and the 0.25f pair, with no m_20702_ call.
     */
    public static final RegistryObject<EntityType<MolotovEntity>> MOLOTOV = ENTITIES.register("molotov",
            () -> EntityType.Builder.<MolotovEntity>m_20704_(MolotovEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20712_("molotov"));
    public static final RegistryObject<EntityType<FragGrenadeEntity>> FRAG_GRENADE = ENTITIES.register("frag_grenade",
            () -> EntityType.Builder.<FragGrenadeEntity>m_20704_(FragGrenadeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20712_("frag_grenade"));
    public static final RegistryObject<EntityType<NukaGrenadeEntity>> NUKA_GRENADE = ENTITIES.register("nuka_grenade",
            () -> EntityType.Builder.<NukaGrenadeEntity>m_20704_(NukaGrenadeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20712_("nuka_grenade"));

    /**
     * Must be called with the mod event bus during mod setup. Without it no supplier above ever
     * runs, and every RegistryObject stays empty, with no value for get() to return.
     */
    public static void register(IEventBus modBus) {
        // Calling this static method forces class initialization first, so every field above has
        // already queued its entry on ENTITIES by the time the listeners are attached.
        ENTITIES.register(modBus);
    }
}
