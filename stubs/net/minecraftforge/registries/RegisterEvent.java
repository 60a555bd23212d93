// Stand-in for the host (Forge): posted on the mod bus for each registry being filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no registry key, unlike Forge's RegisterEvent.
 */
public class RegisterEvent extends Event {
}
