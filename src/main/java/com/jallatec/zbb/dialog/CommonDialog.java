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
 * Centred confirm dialog: a title, a left button that only closes, and a right (common) button
 * that calls the listener and closes. Options are set through the chained setters before
 * showDialog.
 */
public class CommonDialog extends DialogFragment {

    private static final String COMMON_DIALOG_TAG = "commonDialog";
    private static final String TITLE = "title";
    private static final String LEFT_TEXT = "left_text";
    private static final String COMMON_TEXT = "common_text";
    private static final String RIGHT_COLOR = "right_color";

    private Bundle bundle = new Bundle();
    private View.OnClickListener commonListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setTitleText(String title) {
        bundle.putString(TITLE, title);
        return this;
    }

    public CommonDialog setLeftButtonText(String text) {
        bundle.putString(LEFT_TEXT, text);
        return this;
    }

    public CommonDialog setCommonButtonText(String text) {
        bundle.putString(COMMON_TEXT, text);
        return this;
    }

    public CommonDialog setRightButtonTextColor(int color) {
        bundle.putInt(RIGHT_COLOR, color);
        return this;
    }

    public CommonDialog setCommonListener(View.OnClickListener listener) {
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
        View v = inflater.inflate(R.layout.view_common_dialog, container);
        TextView title = v.findViewById(R.id.title);
        TextView leftButton = v.findViewById(R.id.left_button);
        TextView commonButton = v.findViewById(R.id.common_button);
        // The layout's input body is not used by this dialog.
        v.findViewById(R.id.body).setVisibility(View.GONE);
        title.setText(args.getString(TITLE, ""));
        if (args.containsKey(LEFT_TEXT)) {
            leftButton.setText(args.getString(LEFT_TEXT));
        }
        if (args.containsKey(COMMON_TEXT)) {
            commonButton.setText(args.getString(COMMON_TEXT));
        }
        if (args.containsKey(RIGHT_COLOR)) {
            commonButton.setTextColor(args.getInt(RIGHT_COLOR));
        }
        leftButton.setOnClickListener(view -> dismissAllowingStateLoss());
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
        Fragment old = fragmentManager.findFragmentByTag(COMMON_DIALOG_TAG);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        setArguments(bundle);
        fragmentManager.beginTransaction().add(this, COMMON_DIALOG_TAG).commitAllowingStateLoss();
    }
}
