// Stand-in for the host (Forge): the base of events posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
