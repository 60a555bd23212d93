// Stand-in for the host (Minecraft 1.20.1): a menu of slots; the host's clicks (shift-click, take)
// drive the menu's hooks as the game's click handling does.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    @Nullable
    public MenuType<?> getMenuType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    /** Sends changed slots to the client; the client keeps its own menu in the stand-in. */
    public void m_38946_() {
    }

    public void m_6199_(Container container) {
        m_38946_();
    }

    public boolean m_6366_(Player player, int buttonId) {
        return false;
    }

    /**
     * Empty here; Minecraft's returns a server player's carried stack to its inventory, or drops
     * it, and clears the cursor.
     */
    public void m_6877_(Player player) {
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int slotIndex);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        // Tests a box reaching 8 blocks from the block's centre on each axis; Minecraft tests a
        // squared distance to the centre of at most 64, so corners differ.
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20185_() > pos.m_123341_() - 7.5 && player.m_20185_() < pos.m_123341_() + 8.5
                && player.m_20186_() > pos.m_123342_() - 7.5 && player.m_20186_() < pos.m_123342_() + 8.5
                && player.m_20189_() > pos.m_123343_() - 7.5 && player.m_20189_() < pos.m_123343_() + 8.5).orElse(true);
    }

    /** Gives the container's items back to the player; what does not fit is dropped. */
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (!player.getInventory().add(stack)) {
                player.m_36176_(stack, false);
            }
        }
    }

    /**
     * Moves the stack into the slots from start (inclusive) to end (exclusive), backwards if
     * reverse: first onto stacks of the same item, then into the first empty slot that takes it.
     * Whatever moves is taken from the stack; answers whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; i >= start && i < end && !stack.m_41619_(); i += step) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.isSameItemSameTags(stack, target)) {
                    int room = slot.getMaxStackSize(target) - target.m_41613_();
                    if (room > 0) {
                        int amount = Math.min(room, stack.m_41613_());
                        target.grow(amount);
                        stack.m_41774_(amount);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; i >= start && i < end && !stack.m_41619_(); i += step) {
            Slot slot = f_38839_.get(i);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** A shift-click on a slot: quick-moves again while something moved and the slot still holds that item. */
    public void quickMoveClick(int slotIndex, Player player) {
        Slot slot = f_38839_.get(slotIndex);
        ItemStack moved = m_7648_(player, slotIndex);
        while (!moved.m_41619_() && ItemStack.isSameItem(slot.m_7993_(), moved)) {
            moved = m_7648_(player, slotIndex);
        }
    }

    /** A plain click on a filled slot with nothing carried: its stack is taken onto the cursor. */
    public void pickup(int slotIndex, Player player) {
        Slot slot = f_38839_.get(slotIndex);
        // Always takes the whole stack and makes no may-pickup check; in Minecraft a right click
        // takes half and a slot can refuse.
        if (carried.m_41619_() && slot.m_6657_()) {
            ItemStack taken = slot.m_6201_(slot.m_7993_().m_41613_());
            slot.m_142406_(player, taken);
            carried = taken;
        }
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }
}
