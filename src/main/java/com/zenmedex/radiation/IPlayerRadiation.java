/*
 * Defines one player's radiation state: a radiation level, the last warning tier shown, the
 * Radaway amount left to apply and the Rad-X ticks remaining, each with accessors.
 */
package com.zenmedex.radiation;

public interface IPlayerRadiation {

    int getRadiation();

    void setRadiation(int value);

    void addRadiation(int amount);

    void removeRadiation(int amount);

    int getLastWarningTier();

    void setLastWarningTier(int tier);

    int getRadawayRemaining();

    void setRadawayRemaining(int remaining);

    boolean isRadawayActive();

    int getRadXTicks();

    void setRadXTicks(int ticks);

    boolean isRadXActive();
}
