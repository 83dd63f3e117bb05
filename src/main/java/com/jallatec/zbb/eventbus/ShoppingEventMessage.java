package com.jallatec.zbb.eventbus;

/**
 * Tells the shop page to scroll up and reload its tasks and goods.
 */
public class ShoppingEventMessage<T> {

    private int code;

    public ShoppingEventMessage(int code) {
        this.code = code;
    }
}
