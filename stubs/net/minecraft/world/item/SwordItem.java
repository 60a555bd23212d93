// Stand-in for the host (Minecraft 1.20.1): a kind of item the mod tells apart with instanceof.
package net.minecraft.world.item;

/**
 * No tier or attack stats here, unlike the game's sword.
 */
public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
