/*
 * Callback through which the view learns that account cancellation succeeded.
 */
package com.jallatec.zbb.ui.setting.view;

public interface CancellationView {
    void cancellationSuccess();
}
