// Stand-in for Minecraft 1.20.1 net.minecraft.core.NonNullList: plain, written from the mod's calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A fixed-size list without nulls; clear() resets every slot to the default. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(int size, E defaultValue) {
        this.list = new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue)));
        this.defaultValue = defaultValue;
    }

    /** withSize */
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) { return new NonNullList<>(size, defaultValue); }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { Collections.fill(list, defaultValue); }
}
