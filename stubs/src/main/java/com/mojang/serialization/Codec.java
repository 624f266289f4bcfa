// Stand-in for DataFixerUpper com.mojang.serialization.Codec: plain, written from the mod's calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonElement;

/** Decodes a value from JSON (nothing is encoded); a bad value throws IllegalArgumentException or a gson exception. */
@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    /** Host: decodes a JSON value. */
    A decodeJson(JsonElement json);

    /** Host: a codec from a decoding function. */
    static <A> Codec<A> plain(Function<JsonElement, A> decoder) { return decoder::apply; }

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            int v = json.getAsInt();
            if (v < min || v > max) throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ":" + max + "]");
            return v;
        };
    }

    /** A required field. */
    default MapCodec<A> fieldOf(String name) {
        return obj -> {
            if (!obj.has(name) || obj.get(name).isJsonNull()) throw new IllegalArgumentException("No key " + name + " in " + obj);
            return decodeJson(obj.get(name));
        };
    }

    /** A field that may be missing (empty then). */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return obj -> obj.has(name) && !obj.get(name).isJsonNull() ? Optional.of(decodeJson(obj.get(name))) : Optional.empty();
    }

    /** A field that may be missing (the default then). */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> field = optionalFieldOf(name);
        return obj -> field.decode(obj).orElse(defaultValue);
    }
}
