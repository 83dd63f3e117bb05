package com.jallatec.zbb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * Base of the centred common dialogs: options kept in a bundle by chained setters and handed over
 * as arguments by showDialog; a title bar-less window on a transparent background, 76% of the
 * screen wide.
 */
public abstract class BaseCommonDialog<D extends BaseCommonDialog<D>> extends DialogFragment {

    static final String TITLE = "title";
    static final String LEFT_TEXT = "left_text";
    static final String BODY = "body";
    static final String COMMON_TEXT = "common_text";

    final Bundle bundle = new Bundle();
    private final String dialogTag;

    BaseCommonDialog(String dialogTag) {
        this.dialogTag = dialogTag;
    }

    @SuppressWarnings("unchecked")
    public D setTitleText(String title) {
        bundle.putString(TITLE, title);
        return (D) this;
    }

    @SuppressWarnings("unchecked")
    public D setCommonButtonText(String text) {
        bundle.putString(COMMON_TEXT, text);
        return (D) this;
    }

    /**
     * Inflates layoutId into the dialog's window and sets its title.
     */
    View inflateDialog(LayoutInflater inflater, ViewGroup container, int layoutId) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View v = inflater.inflate(layoutId, container);
        ((TextView) v.findViewById(R.id.title)).setText(getArguments().getString(TITLE, ""));
        return v;
    }

    /**
     * The button gets the text set under textKey, if any; a tap calls onTap (when not null) and
     * closes the dialog.
     */
    TextView bindButton(View v, int buttonId, String textKey, View.OnClickListener onTap) {
        TextView button = v.findViewById(buttonId);
        if (getArguments().containsKey(textKey)) {
            button.setText(getArguments().getString(textKey));
        }
        button.setOnClickListener(view -> {
            if (onTap != null) {
                onTap.onClick(view);
            }
            dismissAllowingStateLoss();
        });
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.76), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows only on a FragmentActivity; a dialog still open under the same tag is replaced.
     */
    public void showDialog(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment old = fragmentManager.findFragmentByTag(dialogTag);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        setArguments(bundle);
        fragmentManager.beginTransaction().add(this, dialogTag).commitAllowingStateLoss();
    }
}
