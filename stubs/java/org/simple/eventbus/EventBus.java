// Stand-in for AndroidEventBus (org.simple.eventbus): post(event, tag) calls each registered @Subscriber method of that tag whose parameter takes the event, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event, final String tag) {
        final List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object target : targets) {
                    for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                        for (Method method : c.getDeclaredMethods()) {
                            Subscriber subscriber = method.getAnnotation(Subscriber.class);
                            if (subscriber != null && subscriber.tag().equals(tag) && method.getParameterTypes().length == 1
                                    && method.getParameterTypes()[0].isInstance(event)) {
                                try {
                                    method.setAccessible(true);
                                    method.invoke(target, event);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
