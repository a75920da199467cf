// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY('8'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), GOLD('6'), ITALIC('o');

    public final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    /** The text without its section-sign formatting codes. */
    public static String stripFormatting(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
