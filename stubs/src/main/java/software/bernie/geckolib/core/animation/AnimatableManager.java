// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.core.animation.AnimatableManager: plain, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager {
    public final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<?> c : registrar.controllers()) controllers.put(c.name, c);
    }

    // One animation pass: each controller runs its handler.
    public void animate(boolean moving) {
        // Not in GeckoLib, which runs controllers while rendering; here one call is one pass given
        // only a moving flag.
        for (AnimationController<?> c : controllers.values()) c.process(moving);
    }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            controllers.addAll(List.of(added));
            return this;
        }
    }
}
