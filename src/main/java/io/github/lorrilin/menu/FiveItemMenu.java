/*
 * Pairs the five-slot menu type from menuInit with the slot layout of SingleItemMenu. Built
 * without a container it makes a new empty SimpleContainer of five slots; otherwise it uses the
 * one passed in.
 */
package io.github.lorrilin.menu;

import io.github.lorrilin.init.menuInit;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

/**
 * The menu of rack C: 5 container slots in a row, then the player slots; shift-click as in
 * SingleItemMenu.
 */
public class FiveItemMenu extends SingleItemMenu {
    public FiveItemMenu(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, new SimpleContainer(5));
    }

    public FiveItemMenu(int syncId, Inventory playerInventory, Container inventory) {
        super(menuInit.FIVE_STAND_MENU.get(), syncId, playerInventory, inventory);
    }
}
