/*
 * Dialog that shows a file image with QQ and WeChat buttons and a dismiss button. The chained
 * setters store the image URL and the outside-tap flag in a pending Bundle, and showDialog
 * attaches that Bundle as arguments; onCreate reads it back. Click listeners are held only in
 * fields. onCreateView styles the window, inflates the layout and wires the buttons, and onStart
 * sets the width to 76% of the screen. Each of the two share buttons calls its listener, if one is
 * set, and then dismisses the dialog.
 */
package com.jallatec.zbb.ui.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideUtils;

public class CommonShareFileDialog extends DialogFragment {

    private static final String WD_COMMON_DIALOG_TAG = "commonDialog";
    private static final String OUTCLICKCANQUIT = "canquit";
    private static final String IMG_URL = "title";
    private static final String CLOSEICON = "closeicon";
    /**
     * The left listener runs for the QQ button and the right one for the WeChat button.
     */
    private View.OnClickListener commonListenerLeft;
    private View.OnClickListener commonListenerRight;
    private Bundle mBundle;
    private boolean canQuit;
    private String fileImgEntity;
    private boolean closeDialog;
    private boolean setCloseDialog = false;

    //==========================传参===========================
    public static CommonShareFileDialog newInstance() {
        return new CommonShareFileDialog();
    }

    //====================对话框的参数=====================
    private Bundle bundle = new Bundle();
    private ImageView iv_share_file_img;
    private TextView iv_share_file_qq;
    private TextView iv_share_file_wx;
    private TextView tv_dissmiss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no arguments were set, and then the defaults apply: no image, no outside-tap
        // cancel.
        mBundle = getArguments();
        if (null != mBundle) {
            // Defaults to "", which drawDialog treats as "no image to load".
            fileImgEntity = mBundle.getString(IMG_URL, "");
            canQuit = mBundle.getBoolean(OUTCLICKCANQUIT, false);
            closeDialog = mBundle.getBoolean(CLOSEICON, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and then only the content
        // view is built.
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(canQuit);
        }
        View v = inflater.inflate(R.layout.view_common_share_file_dialog, container);
        iv_share_file_img = (ImageView) v.findViewById(R.id.iv_share_file_img);
        iv_share_file_qq = (TextView) v.findViewById(R.id.iv_share_file_qq);
        iv_share_file_wx = (TextView) v.findViewById(R.id.iv_share_file_wx);
        tv_dissmiss = (TextView) v.findViewById(R.id.tv_dissmiss);
        drawDialog();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a 1080 px wide screen, 1080 × 0.76 = 820.8, which is truncated to 820
            // px. The height wraps the content.
            int dialogWidth = (int) (dm.widthPixels * 0.76); // 宽度
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    private void drawDialog() {
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialogDismiss();
            }
        });

        // Because the listeners live in fields and not in the arguments, a dialog recreated by the
        // system has none, and this button then only dismisses.
        iv_share_file_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commonListenerLeft) {
                    commonListenerLeft.onClick(v);
                }
                setDialogDismiss();
            }
        });
        //显示分享图片
        if (!TextUtils.isEmpty(fileImgEntity)) {
            // Only loads when a non-empty URL was passed through setFileImg.
            GlideUtils.loadImg2View(fileImgEntity, iv_share_file_img);
        }
        iv_share_file_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commonListenerRight) {
                    commonListenerRight.onClick(v);
                }
                setDialogDismiss();
            }
        });
    }

    //============================================自定义参数=======================================
    public CommonShareFileDialog setCanQuitClickOut(boolean canQuit) {
        // Setters write into the pending Bundle that showDialog attaches, so they must be called
        // before showDialog to take effect.
        bundle.putBoolean(OUTCLICKCANQUIT, canQuit);
        return this;
    }

    public CommonShareFileDialog setFileImg(
            String fileImg) {
        bundle.putString(IMG_URL, fileImg);
        return this;
    }

    //============================================自定义参数=======================================
    public CommonShareFileDialog setCommonListenerRight(View.OnClickListener listenerRight) {
        this.commonListenerRight = listenerRight;
        return this;
    }

    public CommonShareFileDialog setCommonListenerLeft(View.OnClickListener listenerLeft) {
        this.commonListenerLeft = listenerLeft;
        return this;
    }

    /**
     * Any exception from dismiss, such as one raised after the host's state is saved, is swallowed
     * so that a late tap does not crash.
     */
    public void setDialogDismiss() {
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Only a FragmentActivity context shows the dialog; null or any other context returns without
     * showing anything.
     */
    public void showDialog(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction tagTransaction = fragmentManager.beginTransaction();
            Fragment dialog = fragmentManager.findFragmentByTag(WD_COMMON_DIALOG_TAG);
            if (dialog != null) {
                // Removing any earlier dialog under the same tag, and running the removal right
                // away, keeps at most one such dialog. commitAllowingStateLoss keeps the removal
                // from throwing after state is saved.
                tagTransaction.remove(dialog).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            // The setters' Bundle becomes the arguments here, which onCreate reads once the
            // fragment is created.
            setArguments(bundle);
            this.show(fragmentManager, WD_COMMON_DIALOG_TAG);
        }

    }

    public interface OnClickListener {
        void onClick(View view, String value);
    }


    private void createSpecialDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_common_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        TextView title = (TextView) view.findViewById(R.id.title);

        EditText content = (EditText) view.findViewById(R.id.body);

        TextView leftButton = (TextView) view.findViewById(R.id.left_button);
        TextView common_button = (TextView) view.findViewById(R.id.common_button);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commonListenerLeft) {
                    commonListenerLeft.onClick(v);
                }
                setDialogDismiss();
            }
        });

        common_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        alertDialog.show();
    }


    /**
     * An IllegalStateException, such as one raised when the host has already saved its state, is
     * swallowed, and the dialog is then simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    public void setCanCloseDialog(boolean b) {
        this.setCloseDialog = b;
    }

}
