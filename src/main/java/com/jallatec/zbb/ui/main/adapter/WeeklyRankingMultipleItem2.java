package com.jallatec.zbb.ui.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jallatec.zbb.ui.main.model.RecordsBean;

/**
 * A row of the recommended works wall (WallPageAdapter2): type 1 is the large top work, type 2 a
 * regular one.
 */
public class WeeklyRankingMultipleItem2 implements MultiItemEntity {
    private final int itemType;
    private final RecordsBean data;

    public WeeklyRankingMultipleItem2(int itemType, RecordsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public RecordsBean getData() {
        return data;
    }
}
