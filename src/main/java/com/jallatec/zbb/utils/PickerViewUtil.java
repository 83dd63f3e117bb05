/*
 * Builds a three-level province, city and district picker from province.json, and a year-month-day
 * picker for birthdays. Both openAddressPick overloads go through showAddressPicker; the string
 * variant wraps the caller's callback and joins the three names. The picker reports index
 * positions, which are mapped back to names through lists built in the same order as the parsed
 * provinces.
 */
package com.jallatec.zbb.utils;

import android.app.Activity;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallatec.zbb.ui.setting.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Province/city/district picker fed from assets/province.json, and a birthday picker.
 */
public class PickerViewUtil {

    /**
     * Receives one string: the joined address from openAddressPick, or the yyyy-MM-dd date from
     * pickBithDay.
     */
    public interface PickCallBack {
        /**
         * The picked address as one string, province, city and district run together.
         */
        void pickStringCallBack(String address);
    }

    /**
     * Receives the picked names separately; country is the district and is an empty string when
     * the city lists none.
     */
    public interface PickLocationCallBack {
        void pickStringCallBack(String privince, String city, String country);
    }

    public static void openAddressPick(Activity activity, final PickCallBack callBack) {
        showAddressPicker(activity, new PickLocationCallBack() {
            @Override
            public void pickStringCallBack(String privince, String city, String country) {
                // The names are joined with no separator between them.
                callBack.pickStringCallBack(privince + city + country);
            }
        });
    }

    public static void openAddressPick(Activity activity, PickLocationCallBack callBack) {
        showAddressPicker(activity, callBack);
    }

    /**
     * A year/month/day picker; the picked date is written into textView as yyyy-MM-dd and, when
     * callBack is given, passed to it as well.
     */
    public static void pickBithDay(final TextView textView, final PickCallBack callBack) {
        // The listener runs when a date is confirmed. The setType flags below show only the year,
        // month and day columns, so the time part of the date is not picked.
        new TimePickerBuilder(textView.getContext(), (date, v) -> {
            String birthday = DateUtils.dateToString(date, "yyyy-MM-dd");
            textView.setText(birthday);
            if (callBack != null) {
                callBack.pickStringCallBack(birthday);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show();
    }

    private static void showAddressPicker(Activity activity, final PickLocationCallBack callBack) {
        // getJson returns an empty string when the asset cannot be read.
        String json = new GetJsonDataUtil().getJson(activity, "province.json");
        final List<ProvinceModel> provinces = new Gson().fromJson(json, new TypeToken<List<ProvinceModel>>() {
        }.getType());
        // Cities per province and districts per city, index-aligned with provinces.
        final List<List<String>> cities = new ArrayList<>();
        // Three levels deep: areas.get(p).get(c) is the district list of city c in province p.
        final List<List<List<String>>> areas = new ArrayList<>();
        for (ProvinceModel province : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (ProvinceModel.Shi city : province.city) {
                cityNames.add(city.name);
                List<String> areaNames = new ArrayList<>();
                // A city without districts gets one empty entry. That keeps one row in the third
                // column, so the index lookup in the selection callback finds an element and
                // yields an empty district.
                if (city.area == null || city.area.isEmpty()) {
                    areaNames.add("");
                } else {
                    areaNames.addAll(city.area);
                }
                cityAreas.add(areaNames);
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        // options1, options2 and options3 index the province, city and district columns. Because
        // the lists are index-aligned, the selection (2, 0, 1) reads provinces[2], that province's
        // first city, and that city's second district.
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                callBack.pickStringCallBack(provinces.get(options1).name,
                        cities.get(options1).get(options2),
                        areas.get(options1).get(options2).get(options3)))
                .build();
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
    }
}
