// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodData: plain, written from the mod's calls.
package net.minecraft.world.food;

/**
 * Has no tick here, so exhaustion never drains saturation or food and nothing heals or starves,
 * unlike Minecraft.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5, exhaustion;

    /** eat(nutrition, saturationModifier) */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturation = Math.min(saturation + nutrition * saturationModifier * 2, foodLevel);
    }

    /** getFoodLevel */
    public int m_38702_() { return foodLevel; }
    /** setFoodLevel */
    public void m_38705_(int v) { foodLevel = v; }
    /** getSaturationLevel */
    public float m_38722_() { return saturation; }
    /** setSaturation */
    public void m_38717_(float v) { saturation = v; }
    /** getExhaustionLevel */
    public float m_150380_() { return exhaustion; }
    /** setExhaustion */
    public void m_150378_(float v) { exhaustion = v; }
    /** addExhaustion */
    public void m_38703_(float v) { exhaustion = Math.min(exhaustion + v, 40); }
    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
