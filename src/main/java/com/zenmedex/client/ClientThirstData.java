package com.zenmedex.client;

public class ClientThirstData {
    /**
     * Starts at 20, a full bar, so the HUD shows full until the first update arrives.
     */
    private static int thirst = 20;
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
