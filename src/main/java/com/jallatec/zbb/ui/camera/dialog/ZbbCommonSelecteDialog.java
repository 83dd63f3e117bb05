/*
 * Bottom sheet offering two labeled choices and a cancel option, configured through setters before
 * it is shown. Title, label texts, listener and style are held in fields and applied in init,
 * which runs when the activity is created, so text and style setters called after that have no
 * visible effect, while the listener is read at tap time. Tapping either choice calls the matching
 * listener method, if one is set, and then dismisses; cancel only dismisses.
 */
package com.jallatec.zbb.ui.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;

/**
 * @Description: 选项弹框
 */
public class ZbbCommonSelecteDialog extends BaseToUpDialog {
    private LinearLayout llDialogTwoLabel;
    private TextView tvCancelView, tvTitle, tvTopView, tvMidView;
    private SelecteOnClickListener listener;
    private String titleText, topText, midText;
    private boolean isPhotoStyle;

    public static ZbbCommonSelecteDialog newInstance() {
        return new ZbbCommonSelecteDialog();
    }

    public void showDialog(Context context) {
        FragmentManager fm = ((Activity) context).getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, "ZbbCommonSelecteDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.BottomtoUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_selecte_photo);
        // Outside taps are ignored; the dialog closes through its buttons or the back key.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        init();
    }

    public void init() {
        llDialogTwoLabel = getDialog().findViewById(R.id.ll_dialog_two_label);
        tvTitle = getDialog().findViewById(R.id.tv_dialog_title);
        tvTopView = getDialog().findViewById(R.id.tv_dialog_top);
        tvMidView = getDialog().findViewById(R.id.tv_dialog_mid);
        tvCancelView = getDialog().findViewById(R.id.tv_dialog_cancel);
        // Photo style swaps the choice group's background drawable and hides the title; otherwise
        // a plain background is used and the title is visible.
        if (isPhotoStyle) {
            llDialogTwoLabel.setBackgroundResource(R.drawable.shape_bg_dialog_fff_top_14);
            tvTitle.setVisibility(View.GONE);
        } else {
            llDialogTwoLabel.setBackgroundResource(R.drawable.shape_bg_fff);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // Null or empty texts leave whatever the layout defines, so each text setter is optional.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(topText)) {
            tvTopView.setText(topText);
        }
        if (!TextUtils.isEmpty(midText)) {
            tvMidView.setText(midText);
        }
        tvTopView.setOnClickListener(view -> {
            if (listener != null) {
                listener.topOnClick(view);
            }
            // The dialog dismisses even when no listener is set.
            dismiss();
        });
        tvMidView.setOnClickListener(view -> {
            if (listener != null) {
                listener.midOnClick(view);
            }
            dismiss();
        });
        tvCancelView.setOnClickListener(view -> dismiss());
    }

    public interface SelecteOnClickListener {
        void topOnClick(View view);

        void midOnClick(View view);
    }

    /**
     * Can be set at any time before a tap, because the click lambdas read the field when they run.
     */
    public void setOnclickListener(SelecteOnClickListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public void setMidText(String midText) {
        this.midText = midText;
    }

    /**
     * Must be set before init runs, because only init reads it.
     */
    public void setPhotoStyle(boolean isPhotoStyle) {
        this.isPhotoStyle = isPhotoStyle;
    }
}
