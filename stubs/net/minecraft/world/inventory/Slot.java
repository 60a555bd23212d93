// Stand-in for the host (Minecraft 1.20.1): one slot of a menu, over one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int containerSlot;
    public final int x;
    public final int y;

    public Slot(Container container, int containerSlot, int x, int y) {
        this.container = container;
        this.containerSlot = containerSlot;
        this.x = x;
        this.y = y;
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public ItemStack m_7993_() {
        return container.m_8020_(containerSlot);
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(containerSlot, stack);
        m_6654_();
    }

    public void m_6654_() {
        container.m_6596_();
    }

    public ItemStack m_6201_(int amount) {
        return container.removeItem(containerSlot, amount);
    }

    /** Hears that a quick move turned oldStack into newStack; plain slots keep no count of it. */
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(container.getMaxStackSize(), stack.getMaxStackSize());
    }
}
