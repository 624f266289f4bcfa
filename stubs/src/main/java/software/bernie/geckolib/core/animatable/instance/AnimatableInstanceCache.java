// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache: plain, written from the mod's calls.
package software.bernie.geckolib.core.animatable.instance;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class AnimatableInstanceCache {
    // Every triggerAnim call as "controller/animation", in call order.
    public final List<String> triggered = new ArrayList<>();
    private final GeoAnimatable animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    // The controllers, registered by the animatable on first use.
    public AnimatableManager manager() {
        if (manager == null) manager = new AnimatableManager(animatable);
        return manager;
    }

    public void triggerAnim(String controllerName, String animName) {
        triggered.add(controllerName + "/" + animName);
        AnimationController<?> controller = manager().controllers.get(controllerName);
        if (controller != null) controller.trigger(animName);
    }
}
