// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.Capability: plain, written from the mod's calls.
package net.minecraftforge.common.capabilities;

/** One instance per capability type (CapabilityManager.get); providers compare with ==. */
public final class Capability<T> {}
