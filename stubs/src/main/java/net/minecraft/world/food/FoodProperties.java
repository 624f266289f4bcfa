// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodProperties: plain, written from the mod's calls.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Unlike Minecraft's, these keep no meat or fast-food flag, only nutrition, saturation, always-eat
 * and effects.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition;
        saturationModifier = b.saturationModifier;
        canAlwaysEat = b.canAlwaysEat;
        effects = List.copyOf(b.effects);
    }

    /** getNutrition */
    public int m_38744_() { return nutrition; }

    /** getSaturationModifier */
    public float m_38745_() { return saturationModifier; }

    public boolean canAlwaysEat() { return canAlwaysEat; }

    /** getEffects: each effect (a fresh instance) with the chance it is applied when eaten */
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream().map(p -> Pair.of(p.getFirst().get(), p.getSecond())).toList();
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        /** nutrition */
        public Builder m_38760_(int n) { nutrition = n; return this; }

        /** saturationMod */
        public Builder m_38758_(float s) { saturationModifier = s; return this; }

        /** alwaysEat */
        public Builder m_38765_() { canAlwaysEat = true; return this; }

        /** meat (no effect in the stand-in) */
        public Builder m_38757_() { return this; }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }

        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
