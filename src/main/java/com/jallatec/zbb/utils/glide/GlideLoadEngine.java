/*
 * Declares an empty class with no fields or methods.
 */
package com.jallatec.zbb.utils.glide;

public class GlideLoadEngine {
}
