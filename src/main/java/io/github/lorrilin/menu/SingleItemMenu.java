package io.github.lorrilin.menu;

import io.github.lorrilin.init.menuInit;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot order is fixed: the container slot is index 0, then 27 main-inventory slots (1–27), then 9
 * hotbar slots (28–36); the racks' menus have one container slot per stack before the player
 * slots. Shift-click below splits on that order.
 */
public class SingleItemMenu extends AbstractContainerMenu {
    protected final Container inventory;

    public SingleItemMenu(int syncId, Inventory playerInventory) {
        // With no container given, a new one-slot container is used.
        this(syncId, playerInventory, new SimpleContainer(1));
    }

    public SingleItemMenu(int syncId, Inventory playerInventory, Container inventory) {
        this(menuInit.SINGLE_STAND_MENU.get(), syncId, playerInventory, inventory);
    }

    /**
     * The racks' menus: one container slot per stack of the container, in a row at y 20 centred
     * like the single slot (x 80 for one slot), then the player slots as above.
     */
    protected SingleItemMenu(MenuType<?> menuType, int syncId, Inventory playerInventory, Container inventory) {
        super(menuType, syncId);
        this.inventory = inventory;
        this.inventory.m_5856_(playerInventory.f_35978_);

        for (int i = 0; i < inventory.m_6643_(); i++) {
            this.m_38897_(new Slot(inventory, i, 8 + (9 - inventory.m_6643_()) * 9 + i * 18, 20) {
                @Override
                public void m_142406_(Player player, ItemStack stack) {
                    // A stack taken out reaches the clients through setItem, as one put in does.
                    this.m_5852_(this.m_7993_());
                }
            });
        }

        int xPos = 8;
        int yPos = 51;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Player inventory indices 9–35 form the three rows. Row y sits at yPos + y*18, so
                // row 2 is at y 87.
                this.m_38897_(new Slot(playerInventory, x + y * 9 + 9, xPos + x * 18, yPos + y * 18));
            }
        }

        for (int x = 0; x < 9; x++) {
            // Hotbar indices 0–8 sit 58 px below the first row, at y 109.
            this.m_38897_(new Slot(playerInventory, x, xPos + x * 18, yPos + 58));
        }
    }

    @Override
    public void m_6877_(Player playerEntity) {
        super.m_6877_(playerEntity);
        inventory.m_5785_(playerEntity);
    }

    @Override
    public boolean m_6875_(Player playerEntity) {
        return inventory.m_6542_(playerEntity);
    }

    @Override
    public ItemStack m_7648_(Player playerEntity, int slotIndex) {
        ItemStack itemStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);
        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();
            // A copy is taken before the move, so the caller gets the stack as it was.
            itemStack = stackInSlot.m_41777_();
            // Indices below the container size belong to the container. Those stacks go to the
            // player slots; anything else goes into the container.
            if (slotIndex < this.inventory.m_6643_()) {
                if (!this.m_38903_(stackInSlot, this.inventory.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stackInSlot, 0, this.inventory.m_6643_(), false)) {
                return ItemStack.f_41583_;
            }

            if (stackInSlot.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return itemStack;
    }
}
