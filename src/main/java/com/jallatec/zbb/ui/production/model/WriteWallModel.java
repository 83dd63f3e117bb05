/*
 * Holds one page of writing-wall works: the outer model wraps a PageBean, which carries both the
 * count of works and the list of records on this page.
 */
package com.jallatec.zbb.ui.production.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;
import com.jallatec.zbb.ui.main.model.ProductWallModel;

import java.util.List;

/**
 * A page of works of the writing wall.
 */
public class WriteWallModel extends ZbbBaseModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel {

        /**
         * Kept apart from records, and nothing here ties it to records.size().
         */
        private int total;
        private List<ProductWallModel> records;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the held list itself, not a copy, and it is null if nothing set it.
         */
        public List<ProductWallModel> getRecords() {
            return records;
        }
    }
}
