package com.jallatec.zbb.eventbus;

/**
 * App-wide event: a code saying what happened (e.g. 1107 payment result, 4001 logged in) and an
 * optional payload.
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
