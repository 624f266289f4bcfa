// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.core.animation.AnimationState: plain, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final boolean moving;
    private final AnimationController<T> controller;

    public AnimationState(T animatable, boolean moving, AnimationController<T> controller) {
        this.moving = moving;
        this.controller = controller;
    }

    public boolean isMoving() { return moving; }

    public AnimationController<T> getController() { return controller; }

    /**
     * Compares by identity; GeckoLib compares with equals, so equal but separate animations differ
     * here.
     */
    public boolean isCurrentAnimation(RawAnimation animation) { return controller.current == animation; }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
