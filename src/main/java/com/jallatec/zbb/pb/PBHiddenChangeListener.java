/*
 * Empty interface that declares no methods and serves only as a type marker.
 */
package com.jallatec.zbb.pb;

public interface PBHiddenChangeListener {
}
