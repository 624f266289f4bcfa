/*
 * Registers the mod's sound events under the zenmedex namespace through one deferred register.
 * Most entries go through the private register(id) helper, which uses the id both as the registry
 * name and as the ResourceLocation path given to the SoundEvent. RADIATION_TICK and RADAWAY_USE
 * repeat that same construction inline. The entries exist only after register(modBus) attaches
 * SOUND_EVENTS to the mod event bus, and game code reaches each sound through its RegistryObject
 * field.
 */
package com.zenmedex.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * SOUND_EVENTS must stay declared above every field that calls register(id). Static fields
     * initialize in textual order, so a sound field placed higher would reach the helper while
     * SOUND_EVENTS is still null, and class initialization would fail.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zenmedex");

    /**
     * Each id is both the registry name and the ResourceLocation path under "zenmedex". For
     * example, "entity.radroach.ambient" becomes zenmedex:entity.radroach.ambient and must
     * match the sound definition key exactly for the sound to play.
     */
    public static final RegistryObject<SoundEvent> RADROACH_AMBIENT = register("entity.radroach.ambient");
    public static final RegistryObject<SoundEvent> RADROACH_HURT    = register("entity.radroach.hurt");
    public static final RegistryObject<SoundEvent> RADROACH_DEATH   = register("entity.radroach.death");
    public static final RegistryObject<SoundEvent> RADROACH_STEP    = register("entity.radroach.step");
    public static final RegistryObject<SoundEvent> RADROACH_ATTACK  = register("entity.radroach.attack");

    /**
     * Radroach, mole rat, feral ghoul, mirelurk and mirelurk hatchling each get the same five
     * suffixes: ambient, hurt, death, step and attack. The glowing one swaps attack for summon.
     */
    public static final RegistryObject<SoundEvent> MOLE_RAT_AMBIENT = register("entity.mole_rat.ambient");
    public static final RegistryObject<SoundEvent> MOLE_RAT_HURT    = register("entity.mole_rat.hurt");
    public static final RegistryObject<SoundEvent> MOLE_RAT_DEATH   = register("entity.mole_rat.death");
    public static final RegistryObject<SoundEvent> MOLE_RAT_STEP    = register("entity.mole_rat.step");
    public static final RegistryObject<SoundEvent> MOLE_RAT_ATTACK  = register("entity.mole_rat.attack");

    public static final RegistryObject<SoundEvent> FERAL_GHOUL_AMBIENT = register("entity.feral_ghoul.ambient");
    public static final RegistryObject<SoundEvent> FERAL_GHOUL_HURT    = register("entity.feral_ghoul.hurt");
    public static final RegistryObject<SoundEvent> FERAL_GHOUL_DEATH   = register("entity.feral_ghoul.death");
    public static final RegistryObject<SoundEvent> FERAL_GHOUL_STEP    = register("entity.feral_ghoul.step");
    public static final RegistryObject<SoundEvent> FERAL_GHOUL_ATTACK  = register("entity.feral_ghoul.attack");
    
    public static final RegistryObject<SoundEvent> GLOWING_ONE_AMBIENT = register("entity.glowing_one.ambient");
    public static final RegistryObject<SoundEvent> GLOWING_ONE_HURT    = register("entity.glowing_one.hurt");
    public static final RegistryObject<SoundEvent> GLOWING_ONE_DEATH   = register("entity.glowing_one.death");
    public static final RegistryObject<SoundEvent> GLOWING_ONE_STEP    = register("entity.glowing_one.step");
    public static final RegistryObject<SoundEvent> GLOWING_ONE_SUMMON  = register("entity.glowing_one.summon");

    /**
     * Each numbered variant is a separate event with its own id, such as
     * zenmedex:entity.eyebot.ambient_2. Nothing in this class groups them, so code that plays one
     * must name the specific field.
     */
    public static final RegistryObject<SoundEvent> EYEBOT_AMBIENT_1   = register("entity.eyebot.ambient_1");
    public static final RegistryObject<SoundEvent> EYEBOT_AMBIENT_2   = register("entity.eyebot.ambient_2");
    public static final RegistryObject<SoundEvent> EYEBOT_AMBIENT_3   = register("entity.eyebot.ambient_3");
    public static final RegistryObject<SoundEvent> EYEBOT_HURT_1      = register("entity.eyebot.hurt_1");
    public static final RegistryObject<SoundEvent> EYEBOT_HURT_2      = register("entity.eyebot.hurt_2");
    public static final RegistryObject<SoundEvent> EYEBOT_HURT_3      = register("entity.eyebot.hurt_3");
    public static final RegistryObject<SoundEvent> EYEBOT_DEATH_1     = register("entity.eyebot.death_1");
    public static final RegistryObject<SoundEvent> EYEBOT_DEATH_2     = register("entity.eyebot.death_2");
    public static final RegistryObject<SoundEvent> EYEBOT_DEATH_3     = register("entity.eyebot.death_3");
    public static final RegistryObject<SoundEvent> EYEBOT_LASER       = register("entity.eyebot.laser");

    /**
     * These three ids lack the "entity." prefix used elsewhere. The full id is exactly the given
     * string, for example zenmedex:explosion_frag.
     */
    public static final RegistryObject<SoundEvent> EXPLOSION_FRAG   = register("explosion_frag");
    public static final RegistryObject<SoundEvent> EXPLOSION_NUKA   = register("explosion_nuka");
    public static final RegistryObject<SoundEvent> EXPLOSION_MOLOTOV = register("explosion_molotov");

    /**
     * The bloatfly set has a shoot event in place of step and attack.
     */
    public static final RegistryObject<SoundEvent> BLOATFLY_AMBIENT  = register("entity.bloatfly.ambient");
    public static final RegistryObject<SoundEvent> BLOATFLY_HURT     = register("entity.bloatfly.hurt");
    public static final RegistryObject<SoundEvent> BLOATFLY_DEATH    = register("entity.bloatfly.death");
    public static final RegistryObject<SoundEvent> BLOATFLY_SHOOT    = register("entity.bloatfly.shoot");

    public static final RegistryObject<SoundEvent> MIRELURK_AMBIENT = register("entity.mirelurk.ambient");
    public static final RegistryObject<SoundEvent> MIRELURK_HURT    = register("entity.mirelurk.hurt");
    public static final RegistryObject<SoundEvent> MIRELURK_DEATH   = register("entity.mirelurk.death");
    public static final RegistryObject<SoundEvent> MIRELURK_STEP    = register("entity.mirelurk.step");
    public static final RegistryObject<SoundEvent> MIRELURK_ATTACK  = register("entity.mirelurk.attack");

    public static final RegistryObject<SoundEvent> MIRELURK_HATCHLING_AMBIENT = register("entity.mirelurk_hatchling.ambient");
    public static final RegistryObject<SoundEvent> MIRELURK_HATCHLING_HURT    = register("entity.mirelurk_hatchling.hurt");
    public static final RegistryObject<SoundEvent> MIRELURK_HATCHLING_DEATH   = register("entity.mirelurk_hatchling.death");
    public static final RegistryObject<SoundEvent> MIRELURK_HATCHLING_STEP    = register("entity.mirelurk_hatchling.step");
    public static final RegistryObject<SoundEvent> MIRELURK_HATCHLING_ATTACK  = register("entity.mirelurk_hatchling.attack");

    /**
     * Protectron ids mix an unnumbered spawn event with numbered pairs for ambient, attack and
     * death.
     */
    public static final RegistryObject<SoundEvent> PROTECTRON_SPAWN = register("entity.protectron.spawn");
    public static final RegistryObject<SoundEvent> PROTECTRON_AMBIENT_1 = register("entity.protectron.ambient_1");
    public static final RegistryObject<SoundEvent> PROTECTRON_AMBIENT_2 = register("entity.protectron.ambient_2");
    public static final RegistryObject<SoundEvent> PROTECTRON_ATTACK_1 = register("entity.protectron.attack_1");
    public static final RegistryObject<SoundEvent> PROTECTRON_ATTACK_2 = register("entity.protectron.attack_2");
    public static final RegistryObject<SoundEvent> PROTECTRON_DEATH_1 = register("entity.protectron.death_1");
    public static final RegistryObject<SoundEvent> PROTECTRON_DEATH_2 = register("entity.protectron.death_2");

    /**
     * These ids use the path segment raider_gun, not raider. RAIDER_AUTO_RIFLE_FIRE maps to
     * fullauto_rifle_fire, so field name and id differ here, and sound definitions must match the
     * id, not the field.
     */
    public static final RegistryObject<SoundEvent> RAIDER_PISTOL_FIRE  = register("entity.raider_gun.pistol_fire");
    public static final RegistryObject<SoundEvent> RAIDER_REVOLVER_FIRE = register("entity.raider_gun.revolver_fire");
    public static final RegistryObject<SoundEvent> RAIDER_SEMIAUTO_RIFLE_FIRE = register("entity.raider_gun.semiauto_rifle_fire");
    public static final RegistryObject<SoundEvent> RAIDER_AUTO_RIFLE_FIRE    = register("entity.raider_gun.fullauto_rifle_fire");
    public static final RegistryObject<SoundEvent> RAIDER_SHOTGUN_FIRE       = register("entity.raider_gun.shotgun_fire");


    /**
     * Registered inline instead of through register(id), with the same result: the name and the
     * path are both the given string, giving zenmedex:radiation_tick, and the supplier still runs
     * only at registration time.
     */
    public static final RegistryObject<SoundEvent> RADIATION_TICK = SOUND_EVENTS.register("radiation_tick", () ->SoundEvent.m_262824_(new ResourceLocation("zenmedex", "radiation_tick")));
    public static final RegistryObject<SoundEvent> RADAWAY_USE    = SOUND_EVENTS.register("radaway_use",    () -> SoundEvent.m_262824_(new ResourceLocation("zenmedex", "radaway_use")));

    /**
     * Shares its name with the public register(IEventBus), and Java picks the overload by argument
     * type, so a String call always lands here. The lambda captures id, so each supplier builds
     * its own ResourceLocation when it runs. Reusing an id already queued makes
     * DeferredRegister.register throw IllegalArgumentException during class initialization.
     */
    private static RegistryObject<SoundEvent> register(String id) {
        return SOUND_EVENTS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation("zenmedex", id)));
    }

    /**
     * Must run during mod setup, before the registry event fires, or none of the sound events
     * above are created.
     */
    public static void register(IEventBus modBus) {
        SOUND_EVENTS.register(modBus);
    }
}
