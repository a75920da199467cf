// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Byte (1), int (3), long (4), float (5) and double (6) tags. */
public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public Number value() {
        return value;
    }

    public byte getId() {
        return id;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(value.byteValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    static NumericTag read(byte id, DataInput in) throws IOException {
        return new NumericTag(id, switch (id) {
            case 1 -> in.readByte();
            case 3 -> in.readInt();
            case 4 -> in.readLong();
            case 5 -> in.readFloat();
            case 6 -> in.readDouble();
            // Id 2 (short), which the game reads, throws here.
            default -> throw new IOException("Unknown tag type " + id);
        });
    }

    public boolean equals(Object o) {
        return o instanceof NumericTag t && t.id == id && t.value.equals(value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Prints the bare number, where the game adds a type suffix such as b, L or f.
     */
    public String toString() {
        return String.valueOf(value);
    }
}
