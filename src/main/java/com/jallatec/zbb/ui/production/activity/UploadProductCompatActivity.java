/*
 * Lets the user take or pick a photo and uploads it through the presenter to Qiniu storage. It
 * then previews the photo and publishes it together with the flag and course data from the intent.
 * imgUrl is the state shared between the upload callbacks, which set it, and the publish click,
 * which sends it. The presenter answers a publish through uploadResult, which closes the screen,
 * or uploadFailed, which unlocks the controls for a retry.
 */
package com.jallatec.zbb.ui.production.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.camera.activity.TakePhotoActivity;
import com.jallatec.zbb.ui.camera.dialog.ZbbCommonSelecteDialog;
import com.jallatec.zbb.ui.production.presenter.UploadWritePresenter;
import com.jallatec.zbb.ui.production.view.IUploadWriteView;
import com.jallatec.zbb.ui.setting.UploadImgProgressView;
import com.jallatec.zbb.utils.ImageSelecteUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * 作品上传
 */

public class UploadProductCompatActivity extends BaseMvpCompatActivity<UploadWritePresenter>
        implements IUploadWriteView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.iv_upload_write_img)
    ImageView ivUploadWriteImg;
    @BindView(R.id.uipv_loading)
    UploadImgProgressView upload_dialog;
    private UploadWritePresenter presenter;
    /**
     * Storage key from the latest successful upload, not a full URL; it is null until an upload
     * succeeds. The preview URL is BASE_Upload_QiNiu_URL plus this key.
     */
    private String imgUrl;
    public static final String STRING_INTENT_FLAG = "string_intent_flag";
    public static final String STRING_INTENT_COURSE = "string_intent_course";

    private int mFlag;
    private String mCourseId;
    public static final String STRING_INTENT_NAME = "string_intent_name";
    private String mCourseName;

    @Override
    protected void initIntentData(Intent intent) {
        // Falls back to 999 when the launching intent carries no flag.
        mFlag = intent.getIntExtra(STRING_INTENT_FLAG, 999);
        mCourseId = intent.getStringExtra(STRING_INTENT_COURSE);
        mCourseName = intent.getStringExtra(STRING_INTENT_NAME);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("作品上传");
        ztbTitle.setTitleRightText("发布");
        ztbTitle.setTitleRightTextColor(Color.parseColor("#999999"));
        ztbTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Controls are locked only when an image key exists. The publish request below is
                // sent in either case, so an empty imgUrl reaches the presenter as is.
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Locking the image and the publish button blocks a new pick or a repeat
                    // submit while the request runs; uploadFailed unlocks them.
                    ivUploadWriteImg.setClickable(false);
                    upload_dialog.setVisibility(View.VISIBLE);
                    //上传内容
                    ztbTitle.setRightClickable(false);
                }
                presenter.queryUploadWriteData(imgUrl, mFlag, mCourseId, mCourseName);
            }
        });
    }

    @Override
    protected UploadWritePresenter createPresenter() {
        presenter = new UploadWritePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_write;
    }

    @Override
    public void uploadResult() {
        upload_dialog.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void uploadFailed() {
        // Restores exactly what the publish click locked, so the user can pick again or resend.
        ivUploadWriteImg.setClickable(true);
        ztbTitle.setRightClickable(true);
        upload_dialog.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_upload_write_img)
    public void onViewClicked() {
        // The top option launches TakePhotoActivity for a result under REQEST_CODE_TAKE_PHOTO. The
        // middle option calls ImageSelecteUtil.openCamera.
        ZbbCommonSelecteDialog dialog = ZbbCommonSelecteDialog.newInstance();
        dialog.setTopText("拍 照");
        dialog.setMidText("从相机选择");
        dialog.setPhotoStyle(true);
        dialog.setOnclickListener(new ZbbCommonSelecteDialog.SelecteOnClickListener() {
            @Override
            public void topOnClick(View view) {
                Intent intent = new Intent(UploadProductCompatActivity.this, TakePhotoActivity.class);
                startActivityForResult(intent, REQEST_CODE_TAKE_PHOTO);
            }

            @Override
            public void midOnClick(View view) {
                ImageSelecteUtil.openCamera(UploadProductCompatActivity.this);
            }
        });
        dialog.showDialog(this);
    }

    /**
     * Request code shared by the TakePhotoActivity launch and the matching branch in
     * onActivityResult.
     */
    public static final int REQEST_CODE_TAKE_PHOTO = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the take-photo branch only relies on data being non-null.
        switch (requestCode) {
            case REQEST_CODE_TAKE_PHOTO:
                if (data != null) {
                    // The captured file path comes back under the "photo_back" extra.
                    String filePath = data.getStringExtra("photo_back");
                    //上传图片
                    presenter.queryQiNiuToken(filePath, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed upload is ignored, so imgUrl and the preview keep their
                            // previous values.
                            if (!info.isOK()) return;
                            imgUrl = key;
                            // The preview is loaded from base URL plus key, with 9 passed as the
                            // rounding value.
                            GlideImageUtil.getInstance().showRoundImageView(UploadProductCompatActivity.this, UrlContents.BASE_Upload_QiNiu_URL + key, ivUploadWriteImg, 9);
                        }
                    });
                }
                break;
            // Handles a PictureSelector result: only the first selected item is compressed with
            // Luban before upload.
            case 188:
                // 图片选择结果回调
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // An empty selection leaves imgUrl and the preview unchanged.
                if (list.size() == 0) return;
                ImageSelecteUtil.useLuBanCompress(this, list.get(0).getPath(), new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String filePath = file.getAbsolutePath();
                        // Same upload path as the take-photo branch, but it uses the compressed
                        // file instead of the original.
                        presenter.queryQiNiuToken(filePath, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (!info.isOK()) return;
                                imgUrl = key;
                                GlideImageUtil.getInstance().showRoundImageView(UploadProductCompatActivity.this, UrlContents.BASE_Upload_QiNiu_URL + key, ivUploadWriteImg, 9);
                            }
                        });
                    }

                    // A compression error ends the flow without uploading or changing any state.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
        }
    }
}
