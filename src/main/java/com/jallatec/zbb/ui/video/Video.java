/*
 * Empty class with no fields or behaviour.
 */
package com.jallatec.zbb.ui.video;

public class Video {
}
