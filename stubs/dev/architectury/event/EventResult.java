// Stand-in for the host (Architectury API): whether a listener took an event.
package dev.architectury.event;

/**
 * Only pass and interruptTrue here; the real class also has interruptFalse and interruptDefault.
 */
public final class EventResult {
    private static final EventResult PASS = new EventResult(false);
    private static final EventResult INTERRUPT_TRUE = new EventResult(true);
    private final boolean interrupted;

    private EventResult(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public static EventResult interruptTrue() {
        return INTERRUPT_TRUE;
    }

    public static EventResult pass() {
        return PASS;
    }

    public boolean isInterrupted() {
        return interrupted;
    }
}
