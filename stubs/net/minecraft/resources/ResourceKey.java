// Stand-in for the host (Minecraft 1.20.1): the key of an entry, here the key of a registry.
package net.minecraft.resources;

/**
 * Holds only a location; Minecraft's keys also hold their registry's name.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
