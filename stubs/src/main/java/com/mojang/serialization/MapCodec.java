// Stand-in for DataFixerUpper com.mojang.serialization.MapCodec: plain, written from the mod's calls.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Decodes a value from the fields of a JSON object. */
@FunctionalInterface
public interface MapCodec<A> {
    /** Host: decodes from a JSON object. */
    A decode(JsonObject obj);

    /** The field of a record codec (the getter would only serve encoding). */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }

    /** The value when decoding fails or the field is missing. */
    default MapCodec<A> orElse(A value) {
        return obj -> {
            try {
                return decode(obj);
            } catch (RuntimeException e) {
                return value;
            }
        };
    }

    /** A codec that decodes a JSON object. */
    default Codec<A> codec() { return json -> decode(json.getAsJsonObject()); }
}
