// Stand-in for Android-PickerView (com.bigkoo.pickerview): builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Collects each setting into one PickerOptions, which build hands to a new TimePickerView.
 */
public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        options.textContentTitle = title;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** Units shown after the year, month, day, hours, minutes and seconds. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Which of year, month, day, hours, minutes, seconds get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
