/*
 * Holds the client's last known radiation value and whether the radiation display is on; the
 * overlays read it, and set replaces both values together.
 */
package com.zenmedex.client;

public class ClientRadiationData {
    private static int radiation = 0;
    private static boolean enabled = true;

    public static int getRadiation() { return radiation; }
    public static boolean isEnabled() { return enabled; }

    public static void set(int value, boolean isEnabled) {
        radiation = value;
        enabled = isEnabled;
    }
}
