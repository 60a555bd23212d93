// Stand-in for the host (Forge): an event bus. register(Class) adds the class's static
// @SubscribeEvent methods; post calls every listener of the event's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    /**
     * Returns nothing, while Forge's post returns whether the event was cancelled.
     */
    void post(Event event);

    static IEventBus create() {
        List<Method> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                // Only a Class target works here; Forge's register also takes an instance and then
                // adds its non-static @SubscribeEvent methods.
                for (Method method : ((Class<?>) target).getDeclaredMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                            && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                        listeners.add(method);
                    }
                }
            }

            @Override
            public void post(Event event) {
                // Listeners run in registration order, since Forge's priorities are not kept.
                for (Method listener : listeners) {
                    if (listener.getParameterTypes()[0].isInstance(event)) {
                        try {
                            listener.invoke(null, event);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                        }
                    }
                }
            }
        };
    }
}
