// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.animatable.GeoItem: plain, written from the mod's calls.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {}
