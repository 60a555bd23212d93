/*
 * Pairs the eight-slot menu type from menuInit with the slot layout of SingleItemMenu. The short
 * constructor backs it with a new empty SimpleContainer of eight slots; the long one uses the
 * container it is given.
 */
package io.github.lorrilin.menu;

import io.github.lorrilin.init.menuInit;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

/**
 * The menu of racks A and D: 8 container slots in a row, then the player slots; shift-click as in
 * SingleItemMenu.
 */
public class EightItemMenu extends SingleItemMenu {
    public EightItemMenu(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, new SimpleContainer(8));
    }

    public EightItemMenu(int syncId, Inventory playerInventory, Container inventory) {
        super(menuInit.EIGHT_STAND_MENU.get(), syncId, playerInventory, inventory);
    }
}
