// Stand-in for the host (Minecraft 1.20.1): a player's 36 slots (hotbar 0-8) and off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    private ItemStack offhand = ItemStack.f_41583_;
    private int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public void setSelected(int hotbarSlot) {
        this.selected = hotbarSlot;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack getOffhand() {
        return offhand;
    }

    public void setOffhand(ItemStack stack) {
        this.offhand = stack;
    }

    /** Adds the stack to matching stacks, then to empty slots; what fits is taken from the stack. */
    public boolean add(ItemStack stack) {
        // Tries matching stacks in slot order only; Minecraft tries the selected slot, then the
        // off hand, before the rest.
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                slot.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.split(stack.getMaxStackSize()));
            }
        }
        return stack.m_41619_();
    }

    @Override
    public int m_6643_() {
        // Counts only the 36 main slots; Minecraft's inventory reports 41, with armor and off
        // hand, and indexes them all.
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::m_41619_) && offhand.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(items, slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return player == f_35978_;
    }

    @Override
    public void clearContent() {
        items.replaceAll(stack -> ItemStack.f_41583_);
        offhand = ItemStack.f_41583_;
    }
}
