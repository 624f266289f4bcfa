/*
 * Lists the three machine looks, each carrying the lowercase name that serves as its serialized
 * value and is matched against placement tags.
 */
package com.zenmedex.block;

import net.minecraft.util.StringRepresentable;

public enum SodaMachineVariant implements StringRepresentable {

    NUKA("nuka"),
    SUNSET("sunset"),
    VIM("vim");

    private final String name;

    SodaMachineVariant(String name) {
        this.name = name;
    }

    public String m_7912_() {
        return name;
    }
}
