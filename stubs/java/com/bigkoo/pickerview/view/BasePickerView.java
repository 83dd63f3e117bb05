// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows the picker wheels in an
// AlertDialog whose confirm button returns the picked value.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Unlike the library's popup of its own wheel views, this shows platform NumberPicker wheels in an
 * AlertDialog whose confirm button calls returnData.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Makes the wheels for this picker. */
    protected abstract View createContent(Context context);

    /** Hands the current wheel values to the listener. */
    protected abstract void returnData(View clickView);

    public void show() {
        Context context = options.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(createContent(context))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) ->
                        returnData(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)));
        if (options.textContentTitle != null) {
            TextView title = new TextView(context);
            title.setText(options.textContentTitle);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            if (options.textColorTitle != 0) title.setTextColor(options.textColorTitle);
            if (options.bgColorTitle != 0) title.setBackgroundColor(options.bgColorTitle);
            builder.setCustomTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
        if (options.textColorConfirm != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.textColorConfirm);
        }
        if (options.textColorCancel != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.textColorCancel);
        }
    }

    /** One wheel, styled with the text color and size set on the builder. */
    protected NumberPicker newWheel(Context context, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's setTextColor and setTextSize exist only from API 29, so earlier devices
        // ignore the center color and content size, which the library applies on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (options.textColorCenter != 0) wheel.setTextColor(options.textColorCenter);
            if (options.textSizeContent != 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, context.getResources().getDisplayMetrics()));
            }
        }
        return wheel;
    }
}
