// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, ChatFormatting formatting, Boolean bold) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style m_131136_(Boolean bold) {
        return new Style(color, formatting, bold);
    }

    public Style m_131140_(ChatFormatting formatting) {
        return new Style(null, formatting, bold);
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb, null, bold);
    }
}
