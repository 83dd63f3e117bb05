/*
 * Marker interface declaring no methods, so implementing it adds only a type tag.
 */
package com.jallatec.zbb.pb;

public interface PBUserVisibleHintListener {
}
