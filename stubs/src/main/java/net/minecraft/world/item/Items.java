// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Items: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * The vanilla items the mod names. Ids the mod's data does not name are the SRG names.
 */
public class Items {
    /** AIR (the registry's default for unknown ids) */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /** POTION (a drinkable bottle; its potion is in the stack's NBT) */
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    /** BOWL */
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    /** a fuel item (the water purifier's "Brennstoff") */
    public static final Item f_42414_ = register("charcoal", new Item(new Item.Properties()));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    // Vanilla hydrating items (FoodThirstTooltipEvents, ConsumableThirstEvents).
    /** APPLE */
    public static final Item f_42410_ = plain("apple");
    /** GOLDEN_APPLE */
    public static final Item f_42436_ = plain("golden_apple");
    /** ENCHANTED_GOLDEN_APPLE */
    public static final Item f_42437_ = plain("enchanted_golden_apple");
    /** MELON_SLICE */
    public static final Item f_42575_ = plain("melon_slice");
    /** BEETROOT_SOUP */
    public static final Item f_42734_ = plain("beetroot_soup");
    /** MUSHROOM_STEW */
    public static final Item f_42400_ = plain("mushroom_stew");
    /** RABBIT_STEW */
    public static final Item f_42699_ = plain("rabbit_stew");
    /** SUSPICIOUS_STEW */
    public static final Item f_42718_ = plain("suspicious_stew");
    // Vanilla scrap (ScrapPileBlock).
    /** a vanilla scrap item */
    public static final Item f_42401_ = plain("f_42401_");
    /** a vanilla scrap item */
    public static final Item f_42500_ = plain("f_42500_");
    /** a vanilla scrap item */
    public static final Item f_42583_ = plain("f_42583_");
    /** a vanilla scrap item */
    public static final Item f_42454_ = plain("f_42454_");
    /** a vanilla scrap item */
    public static final Item f_42403_ = plain("f_42403_");
    /** a vanilla scrap item */
    public static final Item f_42484_ = plain("f_42484_");

    private static Item plain(String id) { return register(id, new Item(new Item.Properties())); }

    private static <T extends Item> T register(String id, T item) {
        BuiltInRegistries.ITEM.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
