// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.MutableComponent: plain, written from the mod's calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    /** Host: the formats given with withStyle, in order. */
    public final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) { styles.add(format); return this; }

    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
