// Stand-in for the host (Minecraft 1.20.1): a byte (boolean) or int NBT value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class NumericTag implements Tag {
    static final byte BYTE = 1;
    static final byte INT = 3;
    private final byte id;
    private final int value;

    NumericTag(byte id, int value) {
        this.id = id;
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        // Writes four bytes even for a byte value, where Minecraft's ByteTag writes one.
        out.writeInt(value);
    }

    @Override
    public String toString() {
        return id == BYTE ? value + "b" : String.valueOf(value);
    }
}
