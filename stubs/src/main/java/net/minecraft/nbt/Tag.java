// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    Tag m_6426_();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 8: return StringTag.m_129297_(in.readUTF());
            case 9: {
                ListTag list = new ListTag();
                byte type = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add(read(type, in));
                return list;
            }
            case 10: return CompoundTag.read(in);
            default: return NumericTag.read(id, in);
        }
    }
}
