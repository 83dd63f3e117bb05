/*
 * Bottom dialog that shows the recognized-word records of a serialized OCR model in a four-column
 * grid, with a count line and a close button. The model travels in the fragment arguments; init
 * reads it once the activity is created, builds a RecognitionListAdapter and hands it the listener
 * stored by setItemClickListener, so that setter must be called before the dialog is shown for
 * taps to be forwarded.
 */
package com.jallatec.zbb.ui.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;
import com.jallatec.zbb.ui.camera.adapter.RecognitionListAdapter;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;

import java.util.List;

/**
 * @description: 识别结果列表弹框
 */
public class RecognitionResultDialog extends BaseToUpDialog {
    private List<ZbbOcrModel.IdentifyRecordBean> mList;
    private RecyclerView mRvRecognitionResult;
    private ImageView mIvDialogRight;
    private TextView mTvRecognitionCount;
    public static final String RECOGNITION_BUNDEL = "recognition_bundel";
    private RecognitionResultDialog mRelationDialog = null;
    private RecognitionListAdapter.WordOnItemClickListener listener;

    /**
     * Instance method that caches the first dialog it builds in a field of the instance it is
     * called on; later calls on the same instance return that cached dialog with its first model
     * and ignore the new ocrModel.
     */
    public RecognitionResultDialog newInstance(ZbbOcrModel ocrModel) {
        if (mRelationDialog == null) {
            synchronized (RecognitionResultDialog.class) {
                if (mRelationDialog == null) {
                    mRelationDialog = new RecognitionResultDialog();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(RECOGNITION_BUNDEL, ocrModel);
                    mRelationDialog.setArguments(mBundle);
                }
                return mRelationDialog;
            }
        }
        return mRelationDialog;
    }

    /**
     * Adds the fragment without a back-stack entry via commitAllowingStateLoss; the context must
     * be an Activity, or the cast throws ClassCastException.
     */
    public void showDialog(Context context) {
        FragmentManager fm = ((Activity) context).getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, "StudentRelationDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.BottomtoUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recognition_result);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        // The transparent window background means only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        init();
    }

    public void init() {
        // Any failure here, such as missing arguments or a model whose record list is null, is
        // printed, and the dialog stays with its views unfilled.
        try {
            mList = ((ZbbOcrModel) getArguments().getSerializable(RECOGNITION_BUNDEL)).getIdentifyRecord();
            mTvRecognitionCount = getDialog().findViewById(R.id.tv_recognition_count);
            mIvDialogRight = getDialog().findViewById(R.id.iv_dialog_right);
            mRvRecognitionResult = getDialog().findViewById(R.id.rv_recognition_result);
            // The string resource takes the record count as its format argument, so 3 records fill
            // in 3.
            String format = String.format(getResources().getString(R.string.shibiezishu), mList.size());
            mTvRecognitionCount.setText(format);
            mIvDialogRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            mRvRecognitionResult.setLayoutManager(new GridLayoutManager(getContext(), 4));
            RecognitionListAdapter adapter = new RecognitionListAdapter(getContext());
            mRvRecognitionResult.setAdapter(adapter);
            // The adapter reads its listener only at tap time; a null listener here means taps are
            // ignored.
            adapter.setItemClickListener(listener);
            adapter.setList(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemClickListener(RecognitionListAdapter.WordOnItemClickListener listener) {
        this.listener = listener;
    }
}
