/*
 * An implementer supplies two strings, one from beforeURL and one from getPageRefer. Nothing here
 * fixes their format.
 */
package com.jallatec.zbb.pb;

// 手动页面埋点接口
public interface PBPageRefer {

    String beforeURL();

    String getPageRefer();

}
