// Stand-in for DataFixerUpper com.mojang.datafixers.Products (P1..P16 as one class): plain, written from the mod's calls.
package com.mojang.datafixers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** The fields of a record codec of O, in order; apply passes their decoded values to a constructor. */
@SuppressWarnings("unchecked")
public final class Products<O> {
    private final List<MapCodec<?>> fields = new ArrayList<>();

    public Products<O> and(RecordCodecBuilder<O, ?> field) { fields.add(field.field); return this; }

    private MapCodec<O> build(Function<Object[], O> constructor) {
        return obj -> {
            Object[] v = new Object[fields.size()];
            for (int i = 0; i < v.length; i++) v[i] = fields.get(i).decode(obj);
            return constructor.apply(v);
        };
    }

    /**
     * Only arities 1, 5 and 12 exist here, and the built codec only decodes; DataFixerUpper's P1
     * to P16 each have their own apply and also encode.
     */
    public <A> MapCodec<O> apply(RecordCodecBuilder.Instance<O> in, Function<A, O> f) { return build(v -> f.apply((A) v[0])); }

    public <A, B, C, D, E> MapCodec<O> apply(RecordCodecBuilder.Instance<O> in, F5<A, B, C, D, E, O> f) {
        return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L> MapCodec<O> apply(RecordCodecBuilder.Instance<O> in, F12<A, B, C, D, E, F, G, H, I, J, K, L, O> f) {
        return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7], (I) v[8], (J) v[9], (K) v[10], (L) v[11]));
    }

    public interface F5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }

    public interface F12<A, B, C, D, E, F, G, H, I, J, K, L, R> { R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l); }
}
