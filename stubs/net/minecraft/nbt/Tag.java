// Stand-in for the host (Minecraft 1.20.1): the common type of NBT values, with their binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    Tag m_6426_();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            // Only byte, int, string, list and compound ids are read; any other id throws here,
            // including ones Minecraft reads.
            case NumericTag.BYTE, NumericTag.INT -> new NumericTag(id, in.readInt());
            case StringTag.ID -> new StringTag(in.readUTF());
            case ListTag.ID -> ListTag.readBody(in);
            case CompoundTag.ID -> CompoundTag.readBody(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
