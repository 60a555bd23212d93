// Stand-in for the host (Minecraft 1.20.1): a string NBT value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class StringTag implements Tag {
    static final byte ID = 8;
    private final String value;

    StringTag(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public byte getId() {
        return ID;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        // toString adds quotes without escaping; Minecraft escapes quotes and backslashes inside.
        out.writeUTF(value);
    }

    @Override
    public String toString() {
        return '"' + value + '"';
    }
}
