// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.Attributes: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only nine of the game's attributes are here; the game also has attack knockback, luck, horse
 * jump strength and zombie reinforcement chance.
 */
public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20);
    /** FOLLOW_RANGE */
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32);
    /** KNOCKBACK_RESISTANCE */
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0);
    /** MOVEMENT_SPEED */
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7);
    /** FLYING_SPEED */
    public static final Attribute f_22280_ = new Attribute("attribute.name.generic.flying_speed", 0.4);
    /** ATTACK_DAMAGE */
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2);
    /** ATTACK_SPEED */
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4);
    /** ARMOR */
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0);
    /** ARMOR_TOUGHNESS */
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0);
}
