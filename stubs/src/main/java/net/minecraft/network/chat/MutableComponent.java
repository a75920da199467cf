// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.EMPTY;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public Style getStyle() {
        return style;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> edit) {
        style = edit.apply(style);
        return this;
    }

    /**
     * Formats are only listed, leaving getStyle unchanged, whereas the game folds them into the
     * style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... format) {
        formats.addAll(List.of(format));
        return this;
    }

    public String toString() {
        return text;
    }
}
