// Stand-in for the host (Minecraft 1.20.1): how an item is shown when drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    /**
     * Only FIXED exists here; the game lists more.
     */
    FIXED
}
