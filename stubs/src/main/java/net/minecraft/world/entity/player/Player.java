// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Player: plain, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    protected Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** Host: the open menu (null when none). */
    @Nullable public AbstractContainerMenu containerMenu;
    /** Host: the messages shown (m_5661_) and the stats awarded (m_36246_). */
    public final List<Component> messages = new ArrayList<>();
    public final List<Stat<?>> stats = new ArrayList<>();
    /** Host: spectator mode. */
    public boolean spectator;

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }
    /** isSpectator */
    public boolean m_5833_() { return spectator; }
    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }
    /** getFoodData */
    public FoodData m_36324_() { return foodData; }
    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** getItemBySlot */
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : slot == EquipmentSlot.OFFHAND ? inventory.f_35976_.get(0) : inventory.f_35975_.get(slot.m_20749_());
    }

    /** setItemSlot */
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.f_35976_.set(0, stack);
        else inventory.f_35975_.set(slot.m_20749_(), stack);
    }

    /** getArmorSlots */
    @Override public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }

    /** displayClientMessage (recorded) */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    /** awardStat (recorded) */
    public void m_36246_(Stat<?> stat) { stats.add(stat); }

    /** drop(stack, withThrower): an item entity below the eyes */
    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean withThrower) {
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(e);
        return e;
    }

    /** openMenu (the server player opens it) */
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    /** closeContainer */
    public void m_6915_() {
        if (containerMenu != null) containerMenu.m_6877_(this);
        containerMenu = null;
    }

    /** canEat */
    public boolean m_36391_(boolean alwaysEat) { return abilities.f_35934_ || alwaysEat || foodData.m_38721_(); }

    /** eat: nutrition and saturation to the food data, then the living entity's eat */
    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }

    /** hurt */
    @Override public boolean m_6469_(DamageSource source, float amount) { return !abilities.f_35934_ && super.m_6469_(source, amount); }

    /** tick: the living tick, cooldowns, and an open menu that is no longer valid closes */
    @Override public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        if (containerMenu != null && !containerMenu.m_6875_(this)) m_6915_();
    }

    /** The game does not move players: only block contact is checked. */
    @Override protected void travel() { move(Vec3.f_82478_); }

    /** getEyeHeight */
    @Override public float m_20192_() { return 1.62F; }
    /** getSoundSource */
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
}
