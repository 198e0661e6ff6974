package com.mojang.serialization;

/** Plain stand-in for DataFixerUpper's codec: only the string codec the mod names. */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
    };
}
