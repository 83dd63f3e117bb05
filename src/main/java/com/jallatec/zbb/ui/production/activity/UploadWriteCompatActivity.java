/*
 * Lets the user take or pick a photo, uploads it through the presenter, previews it, and then
 * publishes the stored upload key. Photos taken through TakePhotoActivity are uploaded directly,
 * while results read through PictureSelector are compressed first. Both upload callbacks write
 * `imgUrl`, and the title-bar publish action reads it, so the last successful upload is the one
 * that gets published. Publishing locks the image and publish button and shows the progress view.
 * `uploadResult` then opens the success screen and closes this one, while `uploadFailed` unlocks
 * the controls for a retry.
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
 * 类的功能描述：作品上传
 */
public class UploadWriteCompatActivity extends BaseMvpCompatActivity<UploadWritePresenter>
        implements IUploadWriteView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.iv_upload_write_img)
    ImageView ivUploadWriteImg;
    @BindView(R.id.uipv_loading)
    UploadImgProgressView upload_dialog;

    /**
     * Assigned in createPresenter; the publish click handler and both upload completion handlers
     * depend on it being set.
     */
    private UploadWritePresenter presenter;
    /**
     * Upload key from the most recent successful upload. It stays null until an upload completes,
     * and each later success overwrites it.
     */
    private String imgUrl;
    private int mFlag;
    private String mCourseId, mCourseName;
    public static final String STRING_INTENT_FLAG = "string_intent_flag";
    public static final String STRING_INTENT_COURSE = "string_intent_course";
    public static final String STRING_INTENT_NAME = "string_intent_name";
    /**
     * Request code for TakePhotoActivity; onActivityResult matches on it to read the returned
     * photo path.
     */
    public static final int REQEST_CODE_TAKE_PHOTO = 111;

    @Override
    protected void initIntentData(Intent intent) {
        // When the extra is absent the flag falls back to 999, and the course id and name are
        // null.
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
                // Controls are locked only when a key exists. The presenter is called either way,
                // receiving whatever `imgUrl` holds at that moment.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ivUploadWriteImg.setClickable(false);
                    upload_dialog.setVisibility(View.VISIBLE);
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
        // 上传成功
        upload_dialog.setVisibility(View.GONE);
        // Opens the success screen, then calls finish so going back does not return to this upload
        // page.
        Intent intent = new Intent(this, UploadSucucessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void uploadFailed() {
        // 上传失败
        ztbTitle.setRightClickable(true);
        ivUploadWriteImg.setClickable(true);
        upload_dialog.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_upload_write_img)
    public void onViewClicked() {
        // The dialog offers two actions: the top one starts TakePhotoActivity for a result, and
        // the middle one goes through ImageSelecteUtil.openCamera.
        ZbbCommonSelecteDialog dialog = ZbbCommonSelecteDialog.newInstance();
        dialog.setTopText("拍 照");
        dialog.setMidText("从相机选择");
        dialog.setPhotoStyle(true);
        dialog.setOnclickListener(new ZbbCommonSelecteDialog.SelecteOnClickListener() {
            @Override
            public void topOnClick(View view) {
                Intent intent = new Intent(UploadWriteCompatActivity.this, TakePhotoActivity.class);
                startActivityForResult(intent, REQEST_CODE_TAKE_PHOTO);
            }

            @Override
            public void midOnClick(View view) {
                ImageSelecteUtil.openCamera(UploadWriteCompatActivity.this);
            }
        });
        dialog.showDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 and REQEST_CODE_TAKE_PHOTO are handled; any other result is
        // ignored.
        switch (requestCode) {
            case 188:
                // 相机拍照回调,进行压缩
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                // An empty selection returns without uploading; otherwise only the first item's
                // path is used.
                if (mList.size() == 0) return;
                String photoPath = mList.get(0).getPath();
                // The image is compressed before upload. Because onStart and onError are empty, a
                // failed compression leaves `imgUrl` and the preview unchanged.
                ImageSelecteUtil.useLuBanCompress(this, photoPath, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String absolutePath = file.getAbsolutePath();
                        // The presenter is given the compressed file's path and this completion
                        // handler, which receives the upload key.
                        presenter.queryQiNiuToken(absolutePath, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // On a failed upload the handler returns early, keeping the
                                // previous key and preview.
                                if (!info.isOK()) return;
                                imgUrl = key;
                                // The preview URL is the upload base URL followed by the key,
                                // shown with a corner radius of 9.
                                GlideImageUtil.getInstance().showRoundImageView(
                                        UploadWriteCompatActivity.this
                                        , UrlContents.BASE_Upload_QiNiu_URL + key
                                        , ivUploadWriteImg, 9);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case REQEST_CODE_TAKE_PHOTO:
                // Null data skips the upload. Unlike the 188 branch, the path from the
                // "photo_back" extra is uploaded without compression.
                if (data != null) {
                    String imgPath = data.getStringExtra("photo_back");
                    presenter.queryQiNiuToken(imgPath, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (!info.isOK()) return;
                            imgUrl = key;
                            GlideImageUtil.getInstance().showRoundImageView(
                                    UploadWriteCompatActivity.this
                                    , UrlContents.BASE_Upload_QiNiu_URL + key
                                    , ivUploadWriteImg, 9);
                        }
                    });
                }
                break;
        }
    }
}
