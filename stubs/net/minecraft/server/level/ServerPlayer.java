// Stand-in for the host (Minecraft 1.20.1): the server's player; opening a menu builds the server
// menu from the provider and, on the connected client, the client menu and its screen.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level, String name) {
        super(level, name);
    }

    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (containerMenu != null) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        Minecraft.m_91087_().openMenuScreen(this, menu, provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }

    /** The player closes the open menu: the server menu and, on the client, its screen. */
    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.m_6877_(this);
            // Leaves the player with no menu; in Minecraft the player falls back to its own
            // inventory menu, so containerMenu is never null there.
            containerMenu = null;
            Minecraft.m_91087_().closeScreen(this);
        }
    }
}
