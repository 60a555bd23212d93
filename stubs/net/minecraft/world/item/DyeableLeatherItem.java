// Stand-in for the host (Minecraft 1.20.1): an item dyed through its tag (display.color).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem {
    int DEFAULT_LEATHER_COLOR = 0xA06540;

    default int m_41121_(ItemStack stack) {
        CompoundTag display = stack.m_41782_() ? stack.m_41783_().m_128469_("display") : new CompoundTag();
        return display.m_128441_("color") ? display.m_128451_("color") : DEFAULT_LEATHER_COLOR;
    }
}
