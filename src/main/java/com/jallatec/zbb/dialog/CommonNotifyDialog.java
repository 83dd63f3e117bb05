/*
 * Centred notice dialog built from the base class argument bundle. onCreateView inflates the
 * notify layout, fills the title, time and message (each "" when unset) and binds the single
 * button. A tap on that button runs the listener, if set, and then closes the dialog. The setters
 * must be called before showDialog, which is when the bundle becomes the arguments.
 */
package com.jallatec.zbb.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * Centred notice dialog: title, time and message text with a single button that calls the
 * listener and closes.
 */
public class CommonNotifyDialog extends BaseCommonDialog<CommonNotifyDialog> {

    /**
     * Bundle key for the time text; only this dialog fills a time field.
     */
    private static final String TIME = "time";

    /**
     * Held in a field rather than the bundle; when it is null the button only closes the dialog.
     */
    private View.OnClickListener commonListener;

    public CommonNotifyDialog() {
        super("commonNotifyDialog");
    }

    public static CommonNotifyDialog newInstance() {
        return new CommonNotifyDialog();
    }

    public CommonNotifyDialog setTimeText(String time) {
        bundle.putString(TIME, time);
        return this;
    }

    public CommonNotifyDialog setBodyText(String body) {
        bundle.putString(BODY, body);
        return this;
    }

    public CommonNotifyDialog setCommonListener(View.OnClickListener listener) {
        this.commonListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflateDialog(inflater, container, R.layout.view_common_notify_dialog);
        ((TextView) v.findViewById(R.id.time)).setText(getArguments().getString(TIME, ""));
        ((TextView) v.findViewById(R.id.body)).setText(getArguments().getString(BODY, ""));
        // The button text comes from setCommonButtonText; without it the layout's own text stays.
        bindButton(v, R.id.common_button, COMMON_TEXT, commonListener);
        return v;
    }
}
