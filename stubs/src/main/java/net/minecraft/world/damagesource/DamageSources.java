// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSources: plain, written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

/** Sources whose types are the vanilla minecraft:* damage types, registered here in the DAMAGE_TYPE store. */
public class DamageSources {
    private static final Registry<DamageType> TYPES = BuiltInRegistries.get(Registries.f_268580_);

    static {
        // Every type gets exhaustion 0.1, where Minecraft gives magic, generic and generic_kill
        // 0.0.
        String[][] vanilla = {{"magic", "magic"}, {"generic", "generic"}, {"generic_kill", "genericKill"}, {"cactus", "cactus"},
                {"mob_attack", "mob"}, {"player_attack", "player"}, {"thrown", "thrown"}, {"explosion", "explosion"}};
        for (String[] v : vanilla) TYPES.register(new ResourceLocation(v[0]), new DamageType(v[1], 0.1F));
    }

    /**
     * explosion comes through here with the explosion type even when both entities are set, where
     * Minecraft picks player_explosion.
     */
    private static DamageSource source(String id, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(TYPES.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id))), direct, causing);
    }

    /** magic */
    public DamageSource m_269425_() { return source("magic", null, null); }
    /** genericKill */
    public DamageSource m_269341_() { return source("generic_kill", null, null); }
    /** cactus */
    public DamageSource m_269325_() { return source("cactus", null, null); }
    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return source("mob_attack", mob, mob); }
    /** playerAttack */
    public DamageSource m_269075_(Player player) { return source("player_attack", player, player); }
    /** thrown(projectile, owner) */
    public DamageSource m_269390_(Entity projectile, @Nullable Entity owner) { return source("thrown", projectile, owner); }
    /** explosion(direct, causing) */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { return source("explosion", direct, causing); }
}
