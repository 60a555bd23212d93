/*
 * Shared setup for workbench tests: places the two-block workbench at POS facing a known way,
 * opens its menu by clicking a half, and puts input in by shift-clicks on both the client and the
 * server player.
 */
package io.github.lorrilin.menu;

import io.github.lorrilin.ModTestBase;
import io.github.lorrilin.init.blockInit;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A workbench placed at POS by a player looking north: it faces south, its SECOND half is at POS west. */
public abstract class WorkbenchTestBase extends ModTestBase {
    protected static final BlockPos POS = new BlockPos(0, 1, 0);
    protected static final Item OAK = item("oak_planks");

    protected static Item item(String name) {
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("minecraft", name));
    }

    protected WorkbenchMenu placeAndOpen() {
        place(blockInit.WORKBENCH.get(), POS, Direction.NORTH);
        return open(POS);
    }

    protected WorkbenchMenu open(BlockPos half) {
        click(half, Direction.UP);
        // The cast throws if the click opened anything other than a WorkbenchMenu.
        return (WorkbenchMenu) player.containerMenu;
    }

    /** Shift-clicks the stack from main inventory slot 9 (menu slot 2) into the workbench, client and server side. */
    protected void putIn(ItemStack stack) {
        // Each side gets its own copy, so moving the stack on one side does not empty the stack on
        // the other.
        player.getInventory().m_6836_(9, stack.m_41777_());
        clientPlayer.getInventory().m_6836_(9, stack.m_41777_());
        clientPlayer.containerMenu.quickMoveClick(2, clientPlayer);
        player.containerMenu.quickMoveClick(2, player);
    }

    protected static ItemStack slot(WorkbenchMenu menu, int index) {
        // Index 0 is the input and 1 the result, as the tests read them.
        return menu.f_38839_.get(index).m_7993_();
    }
}
