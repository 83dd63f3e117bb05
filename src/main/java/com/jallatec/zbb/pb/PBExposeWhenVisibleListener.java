package com.jallatec.zbb.pb;

/**
 * 曝光页面标识接口，具备该接口的AT/UT 可以被曝光统计
 */
public interface PBExposeWhenVisibleListener {
}
