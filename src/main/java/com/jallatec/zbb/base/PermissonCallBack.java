package com.jallatec.zbb.base;

/**
 * Result of a permission request made through BaseCompatActivity.
 */
public interface PermissonCallBack {

    void PermissonGranted(boolean isGranted);
}
