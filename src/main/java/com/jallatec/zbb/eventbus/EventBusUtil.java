package com.jallatec.zbb.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Shortcuts to the default EventBus.
 */
public class EventBusUtil {

    /** A page may ask twice (the base activity and its own initView); it is registered once. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
