// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Item: plain, written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    /** Block -> its BlockItem (filled by BlockItem), read by Block.asItem through byBlock. */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize, maxDamage;
    @Nullable private final FoodProperties food;

    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; food = p.food; }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    /** asItem */
    @Override public Item m_5456_() { return this; }

    /** getDefaultInstance */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** getFoodProperties */
    @Nullable public FoodProperties m_41473_() { return food; }

    /** isEdible */
    public boolean m_41472_() { return food != null; }

    /** use: food starts eating when the player can eat, anything else passes */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(food.canAlwaysEat())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** finishUsingItem: food is eaten by the entity, anything else is returned as is */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** releaseUsing (timeLeft = use ticks left when released) */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** getName */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

    public String getDescriptionId() {
        return descriptionId("item", BuiltInRegistries.ITEM.getKey(this));
    }

    /**
     * An unregistered item gives kind.unregistered here, and a slash in the path is kept. Vanilla
     * gives kind.unregistered_sadface and turns each slash in the path into a dot.
     */
    static String descriptionId(String kind, @Nullable ResourceLocation id) {
        return kind + "." + (id == null ? "unregistered" : id.toString().replace(':', '.'));
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;

        /** stacksTo */
        public Properties m_41487_(int n) { maxStackSize = n; return this; }

        /** durability (also stacksTo 1) */
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }

        /** food */
        public Properties m_41489_(FoodProperties f) { food = f; return this; }

        Properties defaultDurability(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
    }
}
