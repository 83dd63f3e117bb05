// Stand-in for Android-PickerView (com.bigkoo.pickerview): an options picker of one column, or of
// three linked columns (the second and third follow the choice in the column before).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
    }

    @Override
    protected View createContent(Context context) {
        wheel = newWheel(context, 0, 0, 0);
        setValues(wheel, items);
        if (items2 == null) {
            return wheel;
        }
        wheel2 = newWheel(context, 0, 0, 0);
        // A third wheel is built even when options3Items is null, so such a picker shows a blank
        // third column and reports 0 for it. The library instead hides its third wheel when no
        // third list is given.
        wheel3 = newWheel(context, 0, 0, 0);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> follow());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> follow());
        follow();
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        row.addView(wheel, params);
        row.addView(wheel2, params);
        row.addView(wheel3, params);
        return row;
    }

    private void follow() {
        List<T> second = items2.size() > wheel.getValue() ? items2.get(wheel.getValue()) : Collections.<T>emptyList();
        setValues(wheel2, second);
        List<List<T>> thirds = items3 != null && items3.size() > wheel.getValue() ? items3.get(wheel.getValue()) : null;
        setValues(wheel3, thirds != null && thirds.size() > wheel2.getValue() ? thirds.get(wheel2.getValue()) : Collections.<T>emptyList());
    }

    private void setValues(NumberPicker picker, List<T> list) {
        String[] texts = new String[Math.max(list.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
    }

    @Override
    protected void returnData(View clickView) {
        options.optionsSelectListener.onOptionsSelect(wheel.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), clickView);
    }
}
