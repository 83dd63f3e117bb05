package com.jallatec.zbb.ui.openclass.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;
import com.jallatec.zbb.ui.main.model.OpenClassesModel;

import java.util.List;

/**
 * A page of open classes.
 */
public class OpenClassModel extends ZbbBaseModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * An open class: the same fields as the open classes of the home page.
         */
        public static class RecordsBean extends OpenClassesModel {
        }
    }
}
