// Stand-in for the host (Minecraft 1.20.1): the registries a level sees; only passed through here.
package net.minecraft.core;

/**
 * Holds no registries, unlike Minecraft's.
 */
public final class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    private RegistryAccess() {
    }
}
