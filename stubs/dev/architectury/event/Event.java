// Stand-in for the host (Architectury API): an event with its listeners.
package dev.architectury.event;

/**
 * The real interface also has unregister and clearListeners.
 */
public interface Event<T> {
    T invoker();

    void register(T listener);

    boolean isRegistered(T listener);
}
