// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    public String getAsString() {
        return value;
    }

    public byte getId() {
        return 8;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    public boolean equals(Object o) {
        return o instanceof StringTag t && t.value.equals(value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Quotes without escaping, where the game escapes quotes and backslashes inside.
     */
    public String toString() {
        return '"' + value + '"';
    }
}
