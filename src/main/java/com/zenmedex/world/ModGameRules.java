/*
 * Registers four boolean game rules in the player category, all defaulting to true, and gives one
 * static reader per rule that looks up its value in the given level's game rules. The keys are
 * created when the class's static fields initialize, so the class has to be loaded before those
 * rules exist.
 */
package com.zenmedex.world;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> RADIATION_ENABLED =
            GameRules.m_46189_("radiationEnabled", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> THIRST_ENABLED =
            GameRules.m_46189_("thirstEnabled", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> HUNGER_ENABLED =
            GameRules.m_46189_("hungerEnabled", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> LOCKPICKING_ENABLED =
            GameRules.m_46189_("lockpickingEnabled", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));

    public static boolean radiationEnabled(Level level) {
        return level.m_46469_().m_46207_(RADIATION_ENABLED);
    }

    /**
     * ThirstData consults this on each get, set and sync, so turning the rule off makes thirst
     * read as full.
     */
    public static boolean thirstEnabled(Level level) {
        return level.m_46469_().m_46207_(THIRST_ENABLED);
    }

    public static boolean hungerEnabled(Level level) {
        return level.m_46469_().m_46207_(HUNGER_ENABLED);
    }

    public static boolean lockpickingEnabled(Level level) {
        return level.m_46469_().m_46207_(LOCKPICKING_ENABLED);
    }
}
