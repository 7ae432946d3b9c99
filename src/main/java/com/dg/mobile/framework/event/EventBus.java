/*
 * register scans a subscriber's class chain for @Subscribe methods and files each as a
 * Subscription in two indexes: by parameter type for post, and by subscriber identity for
 * unregister. post expands the event's class into its superclasses and interfaces and dispatches
 * every matching subscription by ThreadMode. MAIN goes through the main-looper handler, BACKGROUND
 * through BackgroundPoster when posted from the main thread, ASYNC to the cached pool, and POSTING
 * runs inline. unregister marks subscriptions inactive so deliveries still queued are dropped.
 */
package com.dg.mobile.framework.event;

import android.os.Handler;
import android.os.Looper;

import com.dg.mobile.framework.event.util.ListMap;
import com.dg.mobile.framework.utils.ThreadPoolUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Delivers posted events to the @Subscribe methods of registered objects whose parameter type is
 * the event's class, one of its superclasses or one of its interfaces, on the thread that each
 * method's ThreadMode asks for.
 */
public class EventBus {

    /**
     * volatile so the double-checked creation in getDefault never hands out a half-built instance.
     */
    private static volatile EventBus defaultInstance;

    private final ListMap<Class<?>, Subscription> subscriptionsByEventType =
            new ListMap<Class<?>, Subscription>(new HashMap<Class<?>, List<Subscription>>(), true);
    /**
     * Keyed by identity, so two objects that are equal but distinct each register and unregister
     * on their own.
     */
    private final Map<Object, List<Subscription>> subscriptionsBySubscriber =
            new IdentityHashMap<Object, List<Subscription>>();
    private final BackgroundPoster backgroundPoster = new BackgroundPoster(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /** Registering an object that is already registered does nothing. */
    public void register(Object subscriber) {
        List<Subscription> subscriptions = new ArrayList<Subscription>();
        // Subclass first, up to but not including Object, so overridden sees a subclass handler
        // before the superclass one.
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class;
                clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // A wrong signature fails when the object registers, not later when an event
                // arrives.
                if (params.length != 1 || !Modifier.isPublic(method.getModifiers())
                        || Modifier.isStatic(method.getModifiers())) {
                    throw new EventBusException("@Subscribe method " + clazz.getName() + "."
                            + method.getName() + " must be public, not static, with one parameter");
                }
                // Matching is on name and parameter type, so an overload with another parameter is
                // kept as a separate handler.
                if (!overridden(subscriptions, method)) {
                    subscriptions.add(new Subscription(subscriber, method, params[0],
                            subscribe.threadMode()));
                }
            }
        }
        // The reflection scan runs outside the lock; if another thread registered the object
        // first, its list stays and this one is dropped.
        synchronized (this) {
            if (subscriptionsBySubscriber.containsKey(subscriber)) {
                return;
            }
            subscriptionsBySubscriber.put(subscriber, subscriptions);
            for (Subscription subscription : subscriptions) {
                subscriptionsByEventType.putElement(subscription.eventType, subscription);
            }
        }
    }

    // A subclass method seen first hides the superclass method it overrides.
    private static boolean overridden(List<Subscription> found, Method method) {
        for (Subscription subscription : found) {
            if (subscription.method.getName().equals(method.getName())
                    && subscription.eventType == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object subscriber) {
        List<Subscription> subscriptions = subscriptionsBySubscriber.remove(subscriber);
        if (subscriptions == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            // Deliveries already queued on the main handler, the background poster or the pool
            // check active and are skipped.
            subscription.active = false;
            subscriptionsByEventType.removeElement(subscription.eventType, subscription);
        }
    }

    public void post(Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        // A null event throws NullPointerException here. Each type in the hierarchy is looked up
        // separately, so a subscriber with handlers for both a class and its superclass gets the
        // event once per handler.
        for (Class<?> eventType : eventTypesOf(event.getClass())) {
            List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
            if (subscriptions == null) {
                continue;
            }
            // The lists are copy-on-write, so handlers may register or unregister meanwhile.
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event, mainThread);
            }
        }
    }

    private void postToSubscription(final Subscription subscription, final Object event,
            boolean mainThread) {
        switch (subscription.threadMode) {
            case MAIN:
                if (mainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invokeSubscriber(subscription, event);
                        }
                    });
                }
                break;
            case BACKGROUND:
                // BACKGROUND runs inline when already off the main thread; only main-thread posts
                // are queued.
                if (mainThread) {
                    backgroundPoster.enqueue(subscription, event);
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                // ASYNC always gets its own pool task, even when posted from a worker thread.
                getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        invokeSubscriber(subscription, event);
                    }
                });
                break;
            case POSTING:
            default:
                invokeSubscriber(subscription, event);
                break;
        }
    }

    private static Set<Class<?>> eventTypesOf(Class<?> eventClass) {
        Set<Class<?>> types = new LinkedHashSet<Class<?>>();
        for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
            addWithInterfaces(types, clazz);
        }
        return types;
    }

    private static void addWithInterfaces(Set<Class<?>> types, Class<?> clazz) {
        // add returns false for a type already seen, so an interface reached from both a class and
        // its superclass is listed once and its branch is not walked again.
        if (types.add(clazz)) {
            for (Class<?> type : clazz.getInterfaces()) {
                addWithInterfaces(types, type);
            }
        }
    }

    ExecutorService getExecutorService() {
        return ThreadPoolUtil.getCachedThreadPool();
    }

    void invokeSubscriber(PendingPost pendingPost) {
        invokeSubscriber(pendingPost.subscription, pendingPost.event);
    }

    /** A handler's exception comes out wrapped in an EventBusException. */
    void invokeSubscriber(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            // This runs on the delivering thread, so an exception from a handler run inline
            // reaches the post caller and stops the remaining subscribers of that post.
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new EventBusException("Subscriber " + subscription.subscriber.getClass().getName()
                    + " failed on " + event.getClass().getName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new EventBusException(e);
        }
    }
}
