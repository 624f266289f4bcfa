// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.core.animation.RawAnimation: plain, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    // The stages in order, as "loop:name" or "play:name".
    public final List<String> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animName) { stages.add("loop:" + animName); return this; }

    public RawAnimation thenPlay(String animName) { stages.add("play:" + animName); return this; }

    @Override
    public String toString() { return String.join(", ", stages); }
}
