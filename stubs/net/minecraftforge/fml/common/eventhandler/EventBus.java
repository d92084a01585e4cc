// Stand-in for Forge 1.12.2: the event bus, calling @SubscribeEvent methods with the events they accept.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Listeners run in registration order with no priorities or cancellation, and post returns
 * nothing, where Forge's post reports whether the event was canceled.
 */
public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    /** An object registers its @SubscribeEvent instance methods, a Class its static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) {
                m.setAccessible(true);
                listeners.add(new Object[]{statics ? null : target, m});
            }
        }
    }

    public void post(Event event) {
        for (Object[] listener : listeners.toArray(new Object[0][])) {
            Method m = (Method) listener[1];
            if (!m.getParameterTypes()[0].isInstance(event) || event instanceof GenericEvent<?> g
                    && m.getGenericParameterTypes()[0] instanceof ParameterizedType p
                    && p.getActualTypeArguments()[0] instanceof Class<?> c && c != g.getGenericType()) {
                continue;
            }
            try {
                m.invoke(listener[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
