package com.jallatec.zbb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Centred notice dialog: title, time and message text with a single button that calls the
 * listener and closes.
 */
public class CommonNotifyDialog extends DialogFragment {

    private static final String NOTIFY_DIALOG_TAG = "commonNotifyDialog";
    private static final String TITLE = "title";
    private static final String TIME = "time";
    private static final String BODY = "body";
    private static final String COMMON_TEXT = "common_text";

    private Bundle bundle = new Bundle();
    private View.OnClickListener commonListener;

    public static CommonNotifyDialog newInstance() {
        return new CommonNotifyDialog();
    }

    public CommonNotifyDialog setTitleText(String title) {
        bundle.putString(TITLE, title);
        return this;
    }

    public CommonNotifyDialog setTimeText(String time) {
        bundle.putString(TIME, time);
        return this;
    }

    public CommonNotifyDialog setBodyText(String body) {
        bundle.putString(BODY, body);
        return this;
    }

    public CommonNotifyDialog setCommonButtonText(String text) {
        bundle.putString(COMMON_TEXT, text);
        return this;
    }

    public CommonNotifyDialog setCommonListener(View.OnClickListener listener) {
        this.commonListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        Bundle args = getArguments();
        View v = inflater.inflate(R.layout.view_common_notify_dialog, container);
        ((TextView) v.findViewById(R.id.title)).setText(args.getString(TITLE, ""));
        ((TextView) v.findViewById(R.id.time)).setText(args.getString(TIME, ""));
        ((TextView) v.findViewById(R.id.body)).setText(args.getString(BODY, ""));
        TextView commonButton = v.findViewById(R.id.common_button);
        if (args.containsKey(COMMON_TEXT)) {
            commonButton.setText(args.getString(COMMON_TEXT));
        }
        commonButton.setOnClickListener(view -> {
            if (commonListener != null) {
                commonListener.onClick(view);
            }
            dismissAllowingStateLoss();
        });
        return v;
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
        Fragment old = fragmentManager.findFragmentByTag(NOTIFY_DIALOG_TAG);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        setArguments(bundle);
        fragmentManager.beginTransaction().add(this, NOTIFY_DIALOG_TAG).commitAllowingStateLoss();
    }
}
