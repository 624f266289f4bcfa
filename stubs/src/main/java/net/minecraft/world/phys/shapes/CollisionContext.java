// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.CollisionContext: plain, written from the mod's calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** The context the host passes when no entity is involved. */
    CollisionContext EMPTY = new CollisionContext() {};

    /** empty */
    static CollisionContext m_82749_() { return EMPTY; }
}
