// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker with one wheel per
// column chosen by setType, starting at the current time.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            // Months are 0-based in Calendar, 1-based on the wheel.
            wheels[i] = newWheel(context, MIN[i], MAX[i], now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            String label = options.labels[i];
            wheels[i].setFormatter(value -> value + label);
            layout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return layout;
    }

    @Override
    protected void returnData(View clickView) {
        // Columns that are not shown keep the current date/time.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        // The library shrinks its day wheel to the chosen month's length, but here the day wheel
        // always offers 1 to 31, so an impossible day is clamped instead: day 31 with February
        // 2023 yields 28 February.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
