/*
 * Holds the client's last known thirst, exhaustion and enabled flag for the thirst bar; until set
 * is first called it reports full thirst, zero exhaustion and enabled.
 */
package com.zenmedex.client;

import com.zenmedex.thirst.ThirstData;

public class ClientThirstData {
    private static int thirst = ThirstData.MAX_THIRST;
    private static float exhaustion = 0f;
    private static boolean enabled = true;

    public static int getThirst() { return thirst; }
    public static float getExhaustion() { return exhaustion; }
    public static boolean isEnabled() { return enabled; }

    public static void set(int newThirst, float newExhaustion, boolean isEnabled) {
        thirst = newThirst;
        exhaustion = newExhaustion;
        enabled = isEnabled;
    }
}
