// Stand-in for the host (Minecraft 1.20.1): the side that handles packets.
package net.minecraft.network;

/**
 * Declares nothing; Minecraft's listener declares onDisconnect.
 */
public interface PacketListener {
}
