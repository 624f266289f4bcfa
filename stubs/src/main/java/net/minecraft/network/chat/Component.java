// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.Component: plain, written from the mod's calls.
package net.minecraft.network.chat;

public interface Component {
    /** Host: a literal's text or a translatable's key. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** translatable: getString gives the key (no language files) */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
