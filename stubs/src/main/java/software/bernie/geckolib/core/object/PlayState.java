// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.core.object.PlayState: plain, written from the mod's calls.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
