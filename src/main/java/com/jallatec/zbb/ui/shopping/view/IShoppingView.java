/*
 * Empty view contract for the shopping screen; it declares no callbacks.
 */
package com.jallatec.zbb.ui.shopping.view;

public interface IShoppingView {
}
