// Stand-in for the Weibo SDK (com.sina.weibo.sdk): small helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** A new random id for a message part. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
