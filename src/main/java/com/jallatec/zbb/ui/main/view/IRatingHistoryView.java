/*
 * Single callback that delivers a rating history model.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.RatingHistroyModel;

public interface IRatingHistoryView {
    void ratingResult(RatingHistroyModel model);
}
