package com.jallatec.zbb.ui.camera.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.camare.CameraHelper;
import com.jallatec.zbb.camare.OnCaptureCallback;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.camera.dialog.RecognitionResultDialog;
import com.jallatec.zbb.ui.camera.iview.IRatingWordView;
import com.jallatec.zbb.ui.camera.presenter.RatingWordCameraPresenter;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;

/**
 * Photo rating of handwriting: the photo of the framed words is uploaded, scored by the server,
 * and the recognised words are listed in RecognitionResultDialog; a word opens
 * RecognitionDetailsCompatActivity.
 */
public class ZbbRatingWordActivity extends BaseMvpCompatActivity<RatingWordCameraPresenter>
        implements IRatingWordView, OnCaptureCallback {

    private CameraFrame cameraFrame;
    private ProgressDialog progressDialog;
    /**
     * True from the shutter until the result or error is back; the preview stays off meanwhile.
     */
    private boolean rating;

    @Override
    protected RatingWordCameraPresenter createPresenter() {
        return new RatingWordCameraPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_rating_word;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        cameraFrame = new CameraFrame(this);
        findViewById(R.id.camera_iv_take).setOnClickListener(v -> {
            rating = true;
            cameraFrame.takePicture(this);
        });
    }

    @Override
    public void onCapture(boolean isCapture, String imgPath) {
        if (!isCapture) {
            showPreview();
            return;
        }
        // The photo stays on screen while it is uploaded and scored.
        cameraFrame.showPhoto(imgPath);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage("识别中..");
        progressDialog.show();
        presenter.queryQiNiuToken(imgPath, (key, info, response) -> {
            if (response != null) {
                presenter.queryRatingWord(UrlContents.BASE_Upload_QiNiu_URL + key);
            } else {
                ToastUtils.show("图片上传失败");
                ratingError("图片上传失败");
            }
        });
    }

    /**
     * The recognised words are listed over the live camera, so the next photo can be taken.
     */
    @Override
    public void setRatingResult(final ZbbOcrModel ratingResult) {
        showPreview();
        RecognitionResultDialog dialog = new RecognitionResultDialog().newInstance(ratingResult);
        dialog.setItemClickListener((view, position) -> {
            ZbbOcrModel.IdentifyRecordBean record = ratingResult.getIdentifyRecord().get(position);
            Intent intent = new Intent(this, RecognitionDetailsCompatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(RecognitionDetailsCompatActivity.KEY_BUNDLE_DATA, ratingResult);
            intent.putExtra(RecognitionDetailsCompatActivity.KEY_RATING_WORD, bundle);
            intent.putExtra(RecognitionDetailsCompatActivity.KEY_WORD_ID, record.getWordId());
            intent.putExtra(RecognitionDetailsCompatActivity.KEY_MSG_ID, record.getMsgId());
            startActivity(intent);
        });
        dialog.showDialog(this);
    }

    @Override
    public void ratingError(String msg) {
        showPreview();
    }

    private void showPreview() {
        rating = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        cameraFrame.showLive();
        CameraHelper.getInstance().startPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the permission dialog this opens the camera that could not be opened before.
        if (!rating) {
            CameraHelper.getInstance().startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraHelper.getInstance().stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraHelper.getInstance().releaseCamera();
    }
}
