// Stand-in for DataFixerUpper com.mojang.serialization.codecs.RecordCodecBuilder: plain, written from the mod's calls.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/** One field of a record codec of O; group(...).apply(instance, constructor) builds the record. */
public final class RecordCodecBuilder<O, F> {
    /** Host: decodes the field. */
    public final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) { return mapCodec(builder).codec(); }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        @SafeVarargs
        public final Products<O> group(RecordCodecBuilder<O, ?>... fields) {
            Products<O> p = new Products<>();
            for (RecordCodecBuilder<O, ?> f : fields) p.and(f);
            return p;
        }
    }
}
