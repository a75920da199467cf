// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    public static <E> NonNullList<E> create() {
        return new NonNullList<>(new ArrayList<>());
    }

    /** A fixed-size list filled with the default. */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        Object[] items = new Object[size];
        Arrays.fill(items, Objects.requireNonNull(fill));
        return new NonNullList<>(Arrays.asList((E[]) items));
    }

    public E get(int i) {
        return list.get(i);
    }

    public E set(int i, E e) {
        return list.set(i, Objects.requireNonNull(e));
    }

    public void add(int i, E e) {
        list.add(i, Objects.requireNonNull(e));
    }

    public int size() {
        return list.size();
    }
}
