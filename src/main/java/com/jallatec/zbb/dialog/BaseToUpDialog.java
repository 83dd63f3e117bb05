package com.jallatec.zbb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.dialog.BaseDialogFragment;

/**
 * Base of the dialogs that rise from the bottom of the screen. Each subclass builds its dialog in
 * createDialog and looks up its views in initActivityCreated, as BaseDialogFragment runs them.
 */
public abstract class BaseToUpDialog extends BaseDialogFragment {

    /**
     * A full-width dialog at the bottom showing layoutId; a tap outside closes it.
     */
    protected Dialog createToUpDialog(int layoutId) {
        Dialog dialog = new Dialog(getContext(), R.style.BottomtoUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /**
     * context must be an Activity.
     */
    public void showDialog(Context context) {
        FragmentTransaction transaction = ((Activity) context).getFragmentManager().beginTransaction();
        transaction.add(this, getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }
}
