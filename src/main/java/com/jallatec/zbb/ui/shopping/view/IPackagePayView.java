/*
 * Empty view contract for a package payment screen; it declares no callbacks.
 */
package com.jallatec.zbb.ui.shopping.view;

public interface IPackagePayView {
}
