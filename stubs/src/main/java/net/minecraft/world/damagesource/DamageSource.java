// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSource: plain, written from the mod's calls.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    /** Types that armour does not reduce. */
    private static final Set<String> BYPASSES_ARMOR = Set.of("magic", "indirectMagic", "generic", "genericKill", "starve", "outOfWorld", "drown", "wither");
    private final Holder<DamageType> type;
    @Nullable private final Entity direct, causing;

    public DamageSource(Holder<DamageType> type) { this(type, null, null); }
    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    /** type */
    public DamageType m_269150_() { return type.m_203334_(); }
    /** getMsgId */
    public String m_19385_() { return m_269150_().msgId(); }
    /** getDirectEntity */
    @Nullable public Entity m_7640_() { return direct; }
    /** getEntity (the causing entity) */
    @Nullable public Entity m_7639_() { return causing; }

    /** Host: whether armour reduces this damage. */
    public boolean appliesArmor() { return !BYPASSES_ARMOR.contains(m_19385_()); }
}
