/*
 * Empty view contract that the incentive activity implements for its presenter.
 */
package com.jallatec.zbb.ui.incentive.view;

public interface ILoginIncentiveView {
}
