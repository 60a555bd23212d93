// Stand-in for the host (Minecraft 1.20.1): the outcome of a use.
package net.minecraft.world;

/**
 * Lacks Minecraft's CONSUME_PARTIAL, which also consumes the action.
 */
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
