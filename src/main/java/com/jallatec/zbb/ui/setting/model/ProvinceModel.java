/*
 * Province entry for a region picker: a province name, its cities, and each city's list of area
 * names.
 */
package com.jallatec.zbb.ui.setting.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 描述：查询省市区字段
 */

public class ProvinceModel implements IPickerViewData {

    public String name;
    public List<Shi> city;

   public static class Shi {
        public String name;
        public List<String> area;

    }

    @Override
    public String getPickerViewText() {

        return name;
    }
}
