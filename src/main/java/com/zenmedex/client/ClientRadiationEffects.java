/*
 * Maps radiation to a gray-wash strength: none below 500, then two linear ramps, then a flat 0.60
 * from 850 up.
 */
package com.zenmedex.client;

public class ClientRadiationEffects {

    // 0.0 = fully colored, higher = stronger gray wash
    public static float getDesaturationStrength(int radiation) {
        if (radiation < 500) return 0.0f;

        if (radiation < 750) {
            // 500–749 -> 0.10 .. 0.30
            return 0.10f + ((radiation - 500) / 250f) * 0.20f;
        }
        if (radiation < 850) {
            // 750–849 -> 0.30 .. 0.60
            return 0.30f + ((radiation - 750) / 100f) * 0.30f;
        }
        // 850 and above -> 0.60
        return 0.60f;
    }
}
