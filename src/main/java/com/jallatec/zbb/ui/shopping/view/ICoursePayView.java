/*
 * Empty view contract for a course payment screen; it declares no callbacks.
 */
package com.jallatec.zbb.ui.shopping.view;

public interface ICoursePayView {
}
