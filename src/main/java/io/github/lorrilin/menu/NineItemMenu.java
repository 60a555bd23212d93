/*
 * Pairs the nine-slot menu type from menuInit with SingleItemMenu's slot layout. The two-argument
 * constructor supplies a new empty nine-slot SimpleContainer, and the three-argument one takes the
 * given container.
 */
package io.github.lorrilin.menu;

import io.github.lorrilin.init.menuInit;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

/**
 * The menu of rack B: 9 container slots in a row, then the player slots; shift-click as in
 * SingleItemMenu.
 */
public class NineItemMenu extends SingleItemMenu {
    public NineItemMenu(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, new SimpleContainer(9));
    }

    public NineItemMenu(int syncId, Inventory playerInventory, Container inventory) {
        super(menuInit.NINE_STAND_MENU.get(), syncId, playerInventory, inventory);
    }
}
