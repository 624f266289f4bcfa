// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.core.animation.AnimationController: plain, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public final T animatable;
    public final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    // The animation playing (null when stopped); a triggered one plays for the next pass, past the handler.
    public RawAnimation current;
    private boolean triggeredPending;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerable.put(animName, animation);
        return this;
    }

    // Host: set when the playing clip has run to its end (the stand-in keeps no clip lengths).
    public boolean finished;

    public void setAnimation(RawAnimation animation) {
        if (animation != current) finished = false;
        current = animation;
    }

    public boolean hasAnimationFinished() { return current == null || finished; }

    public void trigger(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation == null) return;
        current = animation;
        finished = false;
        triggeredPending = true;
    }

    public PlayState process(boolean moving) {
        if (triggeredPending) {
            triggeredPending = false;
            return PlayState.CONTINUE;
        }
        PlayState state = handler.handle(new AnimationState<>(animatable, moving, this));
        if (state == PlayState.STOP) current = null;
        return state;
    }
}
