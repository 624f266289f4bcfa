// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ListTag: plain, written from the mod's calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /** getCompound(index): empty when the element is not a compound */
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** Host: a deep copy. */
    public ListTag copy() {
        ListTag out = new ListTag();
        for (Tag t : this) out.add(t instanceof CompoundTag c ? c.copy() : t instanceof ListTag l ? l.copy() : t);
        return out;
    }
}
