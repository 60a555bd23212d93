// Stand-in for the host (Minecraft 1.20.1): the volume category of a sound.
package net.minecraft.sounds;

/**
 * Only two of Minecraft's sound categories.
 */
public enum SoundSource {
    BLOCKS,
    PLAYERS
}
