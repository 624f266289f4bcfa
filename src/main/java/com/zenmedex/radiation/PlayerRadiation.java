/*
 * Stores one player's radiation state in memory. Radiation is clamped to 0..1000, and both
 * countdowns are kept at zero or above. Each active flag is true when its counter is above zero.
 */
package com.zenmedex.radiation;

public class PlayerRadiation implements IPlayerRadiation {

    private int radiation = 0;
    private int lastWarningTier = 0;
    private int radawayRemaining = 0;
    private int radXTicks = 0;

    @Override
    public int getRadiation() {
        return radiation;
    }

    @Override
    public void setRadiation(int value) {
        // Both addRadiation and removeRadiation go through this clamp, so 990 plus 25 becomes 1000
        // and 10 minus 25 becomes 0.
        this.radiation = Math.max(0, Math.min(1000, value));
    }

    @Override
    public void addRadiation(int amount) {
        setRadiation(radiation + amount);
    }

    @Override
    public void removeRadiation(int amount) {
        setRadiation(radiation - amount);
    }

    @Override
    public int getLastWarningTier() {
        return lastWarningTier;
    }

    @Override
    public void setLastWarningTier(int tier) {
        // The tier is stored as given, with no clamping.
        this.lastWarningTier = tier;
    }

    @Override
    public int getRadawayRemaining() {
        return radawayRemaining;
    }

    @Override
    public void setRadawayRemaining(int amount) {
        // A negative amount becomes 0, so isRadawayActive turns false once the remainder is spent.
        this.radawayRemaining = Math.max(0, amount);
    }

    @Override
    public boolean isRadawayActive() {
        return radawayRemaining > 0;
    }

    @Override
    public int getRadXTicks() {
        return radXTicks;
    }

    @Override
    public void setRadXTicks(int ticks) {
        this.radXTicks = Math.max(0, ticks);
    }

    @Override
    public boolean isRadXActive() {
        return radXTicks > 0;
    }
}
