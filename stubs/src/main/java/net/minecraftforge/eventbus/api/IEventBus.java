// Stand-in for the Forge 43 mod loader, written from this mod's calls; not Forge's code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public interface IEventBus {
    /** A Class subscribes its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls the matching listeners, HIGHEST first, and stops once the event is cancelled; true if it was. */
    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private record Listener(Object owner, Method method, EventPriority priority) {
            }

            private final List<Listener> listeners = new ArrayList<>();

            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                for (Method m : type.getMethods()) {
                    SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                    if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
                    listeners.add(new Listener(statics ? null : target, m, sub.priority()));
                }
                listeners.sort(Comparator.comparing(Listener::priority));
            }

            public boolean post(Event event) {
                for (Listener l : List.copyOf(listeners)) {
                    if (event.isCanceled()) break;
                    if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        l.method.invoke(l.owner, event);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException r) throw r;
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return event.isCanceled();
            }
        };
    }
}
