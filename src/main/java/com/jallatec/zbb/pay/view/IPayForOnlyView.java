/*
 * Declares no methods, so any class can implement it purely as a marker type.
 */
package com.jallatec.zbb.pay.view;

public interface IPayForOnlyView {
}
