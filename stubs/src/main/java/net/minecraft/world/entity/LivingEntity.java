// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LivingEntity: plain, written from the mod's calls.
package net.minecraft.world.entity;

import com.mojang.datafixers.util.Pair;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private float health, lastHurt;
    private int invulnerableTime;
    private boolean dead;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;
    /** Host: the living entity that last hurt this one (for HurtByTargetGoal) and when. */
    @Nullable public LivingEntity lastHurtByMob;
    public int lastHurtByMobTime;
    /** Host: the source of the last hit that landed. */
    @Nullable public DamageSource lastHurtSource;
    /** Host: the arm of the last swing (null before any). */

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.get(type));
        health = m_21233_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    /** getAttribute */
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    /** getAttributeValue */
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    /** getArmorValue: ARMOR plus the defence of worn armour items */
    public int m_21230_() {
        // Worn armour items add their defence directly here, whereas in Minecraft they reach the
        // total only through ARMOR attribute modifiers.
        int v = m_21051_(Attributes.f_22284_) == null ? 0 : (int) m_21133_(Attributes.f_22284_);
        for (ItemStack s : m_6168_()) if (s.m_41720_() instanceof ArmorItem a) v += a.getDefense();
        return v;
    }

    /** getHealth */
    public float m_21223_() { return health; }
    /** setHealth (0..max) */
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    /** getMaxHealth */
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /** heal */
    public void m_5634_(float amount) { if (m_21223_() > 0) m_21153_(m_21223_() + amount); }
    /** isDeadOrDying */
    public boolean m_21224_() { return health <= 0; }
    /** isAlive */
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }

    /** hurt: 20 invulnerable ticks after a hit (only a bigger hit lands in the first 10), armour for armour-applying types */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_20147_() || m_21224_()) return false;
        float dealt = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
        } else invulnerableTime = 20;
        lastHurt = amount;
        lastHurtSource = source;
        if (source.m_7639_() instanceof LivingEntity l) {
            lastHurtByMob = l;
            lastHurtByMobTime = f_19797_;
        }
        // Armour here cuts damage by min(20, armour)/25 alone, unlike Minecraft's CombatRules,
        // which first subtracts damage/(2 + toughness/4) from the armour, keeping at least a fifth
        // of it. Example: armour 10 against a 10 hit leaves 6 here but 8 in Minecraft.
        if (source.appliesArmor()) dealt *= 1 - Math.min(20, m_21230_()) / 25F;
        m_21153_(health - dealt);
        if (m_21224_()) m_6667_(source);
        else sound(m_7975_(source));
        return true;
    }

    /** kill */
    public void m_6074_() {
        health = 0;
        m_6667_(m_269291_().m_269341_());
    }

    /** die: death sound, custom death loot, then (not players) removal */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        sound(m_5592_());
        // Looting is always 0 here and recentlyHit means the killer is a player, unlike Minecraft,
        // which takes looting from the killer's enchantments and recentlyHit from a player hit
        // within the last 100 ticks; no loot table or experience drops here.
        if (!m_9236_().f_46443_) m_7472_(source, 0, source.m_7639_() instanceof Player);
        // Removal is immediate in this stub, whereas Minecraft keeps a dead mob for a 20-tick
        // death animation before removing it.
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
    }

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
    /** getHurtSound */
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    /** getDeathSound */
    @Nullable protected SoundEvent m_5592_() { return null; }
    void sound(@Nullable SoundEvent s) { if (s != null) m_5496_(s, 1, 1); }

    /** causeFallDamage (no falls here) */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
    /** canBreatheUnderwater */
    public boolean m_6040_() { return false; }

    /** hasLineOfSight: no colliding block between the eyes */
    public boolean m_142582_(Entity e) {
        if (e.m_9236_() != m_9236_() || e.m_146892_().m_82557_(m_146892_()) > 128 * 128) return false;
        return m_9236_().m_45547_(new ClipContext(m_146892_(), e.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .m_6662_() == HitResult.Type.MISS;
    }

    /** addEffect: instant effects apply at once; a weaker or shorter one does not replace */
    public boolean m_7292_(MobEffectInstance inst) {
        MobEffect e = inst.m_19544_();
        if (e.m_8093_()) {
            e.m_6742_(this, inst.m_19564_());
            return true;
        }
        MobEffectInstance old = effects.get(e);
        if (old != null && (old.m_19564_() > inst.m_19564_() || old.m_19564_() == inst.m_19564_() && old.m_19557_() >= inst.m_19557_())) return false;
        if (old != null) e.m_6386_(this);
        effects.put(e, inst);
        e.m_6385_(this, inst.m_19564_());
        return true;
    }
    /** getEffect */
    @Nullable public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    /** hasEffect */
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    /** removeEffect */
    public boolean m_21195_(MobEffect e) {
        if (effects.remove(e) == null) return false;
        e.m_6386_(this);
        return true;
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) { return (slot.m_20743_() == EquipmentSlot.Type.HAND ? hands : armor)[slot.m_20749_()]; }
    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { (slot.m_20743_() == EquipmentSlot.Type.HAND ? hands : armor)[slot.m_20749_()] = stack; }
    /** getArmorSlots (feet to head) */
    public Iterable<ItemStack> m_6168_() { return Arrays.asList(armor); }
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

    /** swing(hand) */
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
    /** swing(hand, fromServerPlayer) */
    public void m_21011_(InteractionHand hand, boolean fromServerPlayer) {}

    /** startUsingItem: the hand's stack counts down its use duration */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
        usingHand = hand;
    }
    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }
    /** stopUsingItem */
    public void m_5184_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }
    /** releaseUsingItem: the item's releaseUsing with the ticks left */
    public void m_5810_() {
        if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5184_();
    }

    private void updateUsingItem() {
        if (!m_6117_()) return;
        ItemStack held = m_21120_(usingHand);
        if (held.m_41720_() != useItem.m_41720_()) {
            m_5184_();
            return;
        }
        useItem = held;
        if (--useItemRemaining > 0 || m_9236_().f_46443_) return;
        ItemStack copy = useItem.m_41777_();
        ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
        LivingEntityUseItemEvent.Finish ev = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
        MinecraftForge.EVENT_BUS.post(ev);
        InteractionHand hand = usingHand;
        ItemStack used = useItem;
        m_5184_();
        if (ev.getResultStack() != used) m_21008_(hand, ev.getResultStack());
    }

    /** eat: the food's effects each by chance, then the stack shrinks unless creative */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food == null) return stack;
        if (!level.f_46443_)
            for (Pair<MobEffectInstance, Float> p : food.m_38749_())
                if (p.getFirst() != null && f_19796_.m_188501_() < p.getSecond()) m_7292_(new MobEffectInstance(p.getFirst()));
        if (!(this instanceof Player pl && pl.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    /** tick: invulnerability, effects, item use, then aiStep */
    @Override public void m_8119_() {
        baseTick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (dead) return;
        for (MobEffectInstance i : List.copyOf(effects.values()))
            if (!i.m_19552_(this) && effects.remove(i.m_19544_(), i)) i.m_19544_().m_6386_(this);
        updateUsingItem();
        if (!dead) m_8107_();
    }

    /** aiStep: server AI, then the move by the motion */
    public void m_8107_() {
        if (!m_9236_().f_46443_) serverAiStep();
        travel();
    }

    protected void serverAiStep() {}

    /** Moves by the motion; horizontal motion then fades. */
    protected void travel() {
        Vec3 d = m_20184_();
        move(d);
        // No gravity or block friction here: horizontal motion keeps 0.6 of itself each tick and
        // vertical motion is kept whole, unlike Minecraft's travel, which subtracts gravity and
        // scales by the friction of the block below.
        m_20334_(d.f_82479_ * 0.6, d.f_82480_, d.f_82481_ * 0.6);
    }

    /** addAdditionalSaveData */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    /** readAdditionalSaveData */
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
