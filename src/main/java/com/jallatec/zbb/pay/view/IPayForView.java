/*
 * Empty interface that PayForPresenter uses as its view type through BasePresenter.
 */
package com.jallatec.zbb.pay.view;

public interface IPayForView {
}
