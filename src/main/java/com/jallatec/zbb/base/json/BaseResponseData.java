package com.jallatec.zbb.base.json;

/**
 * The backend's JSON envelope: code (200 means success), msg and the payload in data. The font
 * library's list answer carries its payload in page instead.
 */
public class BaseResponseData<T> extends ZbbBaseModel {

    private int code;
    private String msg;
    private T data;
    private T page;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getPage() {
        return page;
    }
}
