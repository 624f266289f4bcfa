// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.animatable.GeoEntity: plain, written from the mod's calls.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    // Recorded on the instance cache and started on the named controller.
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().triggerAnim(controllerName, animName);
    }
}
