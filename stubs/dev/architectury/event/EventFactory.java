// Stand-in for the host (Architectury API): makes events whose invoker calls every listener in
// order; for listeners answering an EventResult, the first that interrupts ends the call.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventFactory {
    private EventFactory() {
    }

    /**
     * Builds the invoker by reflection from the listener class; the real of takes a function from
     * the listener list to the invoker.
     */
    public static <T> Event<T> of(Class<T> listenerType) {
        List<T> listeners = new CopyOnWriteArrayList<>();
        T invoker = listenerType.cast(Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(listeners, args);
            }
            for (T listener : listeners) {
                Object result;
                try {
                    result = method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (result instanceof EventResult eventResult && eventResult.isInterrupted()) {
                    return eventResult;
                }
            }
            return method.getReturnType() == EventResult.class ? EventResult.pass() : null;
        }));
        return new Event<>() {
            @Override
            public T invoker() {
                return invoker;
            }

            @Override
            public void register(T listener) {
                listeners.add(listener);
            }

            @Override
            public boolean isRegistered(T listener) {
                return listeners.contains(listener);
            }
        };
    }
}
