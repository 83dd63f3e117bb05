package com.jallatec.zbb.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Shortcuts to the default EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
