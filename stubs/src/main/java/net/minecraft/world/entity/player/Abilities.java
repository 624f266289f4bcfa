// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Abilities: plain, written from the mod's calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** instabuild (creative) */
    public boolean f_35937_;
}
