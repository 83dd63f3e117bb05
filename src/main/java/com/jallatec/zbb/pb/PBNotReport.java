package com.jallatec.zbb.pb;

/**
 * 手动上报接口
 */
public interface PBNotReport {
}
