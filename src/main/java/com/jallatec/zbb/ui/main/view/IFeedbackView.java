/*
 * Callbacks that report a feedback submission's success or failure, both without data.
 */
package com.jallatec.zbb.ui.main.view;

public interface IFeedbackView {
    void feedBackResult();

    void feedFailed();

}
