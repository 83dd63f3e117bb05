package com.jallatec.zbb.net;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns request parameters (a map or a model) into a JSON request body.
 */
public class RequestBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(Object params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
