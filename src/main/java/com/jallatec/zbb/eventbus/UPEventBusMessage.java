package com.jallatec.zbb.eventbus;

/**
 * A like (isup true) or unlike made on a work's detail page, for the list that opened it.
 */
public class UPEventBusMessage {

    private boolean isup;

    public UPEventBusMessage(boolean isup) {
        this.isup = isup;
    }

    public boolean isIsup() {
        return isup;
    }
}
