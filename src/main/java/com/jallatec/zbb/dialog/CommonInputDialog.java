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
import android.widget.EditText;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * Centred input dialog: a title, an input prefilled with the body text, a left button that only
 * closes and a common button that hands the typed text to the listener and closes.
 */
public class CommonInputDialog extends DialogFragment {

    private static final String INPUT_DIALOG_TAG = "commonInputDialog";
    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String LEFT_TEXT = "left_text";
    private static final String COMMON_TEXT = "common_text";

    private Bundle bundle = new Bundle();
    private OnClickListener commonListener;

    public static CommonInputDialog newInstance() {
        return new CommonInputDialog();
    }

    public CommonInputDialog setTitleText(String title) {
        bundle.putString(TITLE, title);
        return this;
    }

    public CommonInputDialog setBodyText(String body) {
        bundle.putString(BODY, body);
        return this;
    }

    public CommonInputDialog setLeftButtonText(String text) {
        bundle.putString(LEFT_TEXT, text);
        return this;
    }

    public CommonInputDialog setCommonButtonText(String text) {
        bundle.putString(COMMON_TEXT, text);
        return this;
    }

    public CommonInputDialog setCommonListener(OnClickListener listener) {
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
        EditText body = v.findViewById(R.id.body);
        TextView leftButton = v.findViewById(R.id.left_button);
        TextView commonButton = v.findViewById(R.id.common_button);
        title.setText(args.getString(TITLE, ""));
        body.setText(args.getString(BODY, ""));
        body.setSelection(body.getText().length());
        if (args.containsKey(LEFT_TEXT)) {
            leftButton.setText(args.getString(LEFT_TEXT));
        }
        if (args.containsKey(COMMON_TEXT)) {
            commonButton.setText(args.getString(COMMON_TEXT));
        }
        leftButton.setOnClickListener(view -> dismissAllowingStateLoss());
        commonButton.setOnClickListener(view -> {
            if (commonListener != null) {
                commonListener.onClick(view, body.getText().toString().trim());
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
        Fragment old = fragmentManager.findFragmentByTag(INPUT_DIALOG_TAG);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        setArguments(bundle);
        fragmentManager.beginTransaction().add(this, INPUT_DIALOG_TAG).commitAllowingStateLoss();
    }

    public interface OnClickListener {
        void onClick(View view, String inputText);
    }
}
