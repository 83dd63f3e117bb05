/*
 * Declares an empty type with no fields or methods beyond those of Object.
 */
package com.jallatec.zbb.ui.course.model;

public class DesireBean {
}
