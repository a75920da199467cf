// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    Style getStyle();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
