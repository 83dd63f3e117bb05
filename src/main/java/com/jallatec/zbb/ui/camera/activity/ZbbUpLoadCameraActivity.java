/*
 * Runs the screen where a learner shoots or picks a photo or short video of their work and submits
 * it. Intent extras fix the upload type and the class, package and courseware ids that are sent
 * with the upload. Taking a picture, recording, or returning from the gallery picker each records
 * a file path in imgPath and switches the layout to preview mode with the bottom buttons. The
 * upload button passes that path to the presenter and submits the returned key through
 * querySaveOpus. choose_type, which the click handler sets and onResume reads, decides whether
 * returning to the screen restarts the camera preview or keeps the result already shown.
 */
package com.jallatec.zbb.ui.camera.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseActivity;
import com.jallatec.zbb.camare.CameraHelper;
import com.jallatec.zbb.camare.MaskSurfaceView;
import com.jallatec.zbb.camare.OnCaptureCallback;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.camera.iview.IUploadPhotoView;
import com.jallatec.zbb.ui.camera.model.CopyWritingInfoModel;
import com.jallatec.zbb.ui.camera.model.SavePhotoModel;
import com.jallatec.zbb.ui.camera.presenter.ZbbUploadCameraPresenter;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.ImageSelecteUtil;
import com.jallatec.zbb.zbbcamera.utils.FileUtils;
import com.jallatec.zbb.zbbcamera.widget.CameraManager;
import com.jallatec.zbb.zbbcamera.widget.ISavePicCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's view (IUploadPhotoView), the save-picture callback and the capture
 * callback that CameraHelper.tackPicture reports to.
 */
public class ZbbUpLoadCameraActivity extends BaseActivity<ZbbUploadCameraPresenter>  implements
        IUploadPhotoView, ISavePicCallback, OnCaptureCallback {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rl_reference_point)
    RelativeLayout rlReferencePoint;
    @BindView(R.id.camera_iv_take)
    ImageView cameraIvTake;
    @BindView(R.id.tv_teacher_comments)
    TextView tvTeacherComments;
    @BindView(R.id.bottom_button)
    LinearLayout bottomButton;
    @BindView(R.id.reshoot)
    RelativeLayout reshoot;
    @BindView(R.id.upload_photo)
    RelativeLayout uploadPhoto;
    @BindView(R.id.surface_view)
    MaskSurfaceView surfaceView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.choose_pic)
    TextView choosePic;
    @BindView(R.id.take_phone)
    RelativeLayout takePhone;

    /**
     * Video player used for recorded or picked clips; it is looked up with findViewById in
     * initView instead of being bound with the other views.
     */
    private JzvdStd jzvdStd;

    /**
     * Text sent with the upload; it stays empty unless queryCopywritingInfo has arrived, which is
     * only requested after a photo is taken.
     */
    private String teacherComments = "";
    /**
     * Path of whatever will be uploaded: the captured photo, the gallery image (later its
     * compressed copy) or the video file.
     */
    private String imgPath = "";   //选择图片的地址

    public static final String COURSE_WARE_ID = "course_ware_id";
    public static final String CLASS_ID = "class_id";
    public static final String PACKAGE_ID = "package_id";
    /**
     * Ids read from the intent in initView, defaulting to 0, and passed unchanged to
     * presenter.querySaveOpus.
     */
    private int classID;
    private int packageID;
    private int courseWareId;

    private ZbbUploadCameraPresenter presenter;

    private CameraManager mCameraManager;


    /**
     * Created on the first upload and reused for later uploads; it is dismissed by querySaveOpus
     * or when the upload handler gets no response.
     */
    private ProgressDialog progressDialog;   //上传作品时的加载dialog


    /**
     * Defaults to 0; every check in this class tests for 1 or 2, so 0 behaves like video when
     * taking or uploading but plays no part in the reshoot and pause checks.
     */
    private int uploadType = 0;   //上传类型，1：上传图片，2：上传视频
    public static final String UPLOADSTYPE = "uploadType";


    /**
     * Stays non-null after the first success, so showSuccessDialog builds and shows it at most
     * once per activity.
     */
    private Dialog dialog;    //上传成功的dialog


    /**
     * Keeps its own reference to the presenter so the click handlers and callbacks can call it
     * directly.
     */
    @Override
    protected ZbbUploadCameraPresenter createPresenter() {
        presenter = new ZbbUploadCameraPresenter(this);
        return presenter;
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound title bar and surface view.
     */
    private void initView() {


        //友盟统计打开上传作品
        MobclickAgent.onEvent(ZbbUpLoadCameraActivity.this, "coursedetail_upwork");

        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("作品上传");
        ztbTitle.setBackgroudColor(Color.WHITE);


        mCameraManager = CameraManager.getInstance(this);


        // Missing extras read as 0, so an intent without UPLOADSTYPE gets uploadType 0.
        Intent intent = getIntent();

        classID = intent.getIntExtra(CLASS_ID, 0);
        packageID = intent.getIntExtra(PACKAGE_ID, 0);
        courseWareId = intent.getIntExtra(COURSE_WARE_ID, 0);

        uploadType = intent.getIntExtra(UPLOADSTYPE, 0);

        //动态请求摄像头、存储权限
        checkPermission();

        jzvdStd = findViewById(R.id.voide_view);


        // Each touch asks the camera to focus at the touched point; returning false leaves the
        // event unconsumed.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                focusOnTouch((int) event.getX(), (int) event.getY());

                return false;
            }
        });

    }

    /**
     * Maps a 200-pixel square around the touch into the camera's -1000..1000 focus space; on a
     * 1080x1920 view a touch at (540,960) gives rect 440..640 by 860..1060, giving left -186,
     * right 185, top -105, bottom 104 after integer division.
     */
    private void focusOnTouch(int x, int y) {
        int w = 200;
        Rect rect = new Rect(x - w / 2, y - w / 2, x + w / 2, y + w / 2);
        int left = rect.left * 2000 / surfaceView.getWidth() - 1000;
        int top = rect.top * 2000 / surfaceView.getHeight() - 1000;
        int right = rect.right * 2000 / surfaceView.getWidth() - 1000;
        int bottom = rect.bottom * 2000 / surfaceView.getHeight() - 1000;
        // 如果超出了(-1000,-1000)到(1000, 1000)的范围，则会导致相机崩溃
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        CameraHelper.getInstance().focusOnRect(new Rect(left, top, right, bottom));
    }


    @Override  //查询提示文案
    public void queryCopywritingInfo(CopyWritingInfoModel copyWritingInfoModel) {
        // Shows the hint text and keeps the same string as the comment that later accompanies the
        // upload.
        tvTeacherComments.setText(copyWritingInfoModel.getInfo().getCopywriting());
        teacherComments = copyWritingInfoModel.getInfo().getCopywriting();
    }

    @Override
    public void ratingError(String result) {

    }

    /**
     * Ends the upload flow started in onViewClicked: the progress dialog closes on any reply, and
     * the success dialog appears only when code is 200.
     */
    @Override
    public void querySaveOpus(SavePhotoModel savePhotoModel, int code) {  //上传作品回调

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (code == 200) {
            showSuccessDialog();
        }

    }

    @Override
    public void saveFailure(String result) {

    }

    /**
     * Success dialog fills the width, sits centred and cannot be dismissed by back or an outside
     * tap, so its button is the only way out.
     */
    private void showSuccessDialog() {
        if (dialog == null) {
            dialog = new Dialog(ZbbUpLoadCameraActivity.this, R.style.dialog);

            View view = LayoutInflater.from(ZbbUpLoadCameraActivity.this).inflate(R.layout.dialog_upload_success, null);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            Button sure = (Button) view.findViewById(R.id.sure);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that FastClickUtil treats as too soon after the previous one,
                    // so finish runs once.
                    if (!FastClickUtil.isFastClick()) {
                        finish();
                    }
                }
            });

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        }
    }


    /**
     * Layout must be set and bound before initView, which reads the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbb_up_load_camera);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * If any one of camera, write-storage or read-storage is missing, all three are requested
     * together with CAMERA_REQUEST_CODE; both branches issue the same request.
     */
    @TargetApi(23)
    private void checkPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            }
        }
    }


    /**
     * Single handler for the four clickable views; the choose_type values it sets are read by
     * onResume when the user comes back from another screen.
     */
    @OnClick({R.id.camera_iv_take, R.id.reshoot, R.id.upload_photo, R.id.choose_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera_iv_take:   //拍照或者录制视频

                // Photo mode takes a picture whose result comes back in onCapture; any other type
                // starts the system video recorder.
                if (uploadType == 1) {

                    choose_type = 0;
                    CameraHelper.getInstance().tackPicture(this);
                    surfaceView.setVisibility(View.GONE);
                    takePhone.setVisibility(View.GONE);

                    // Asks for the hint text that becomes teacherComments for this photo.
                    presenter.queryCopywritingInfo();   //请求一个提示文案

                } else {

                    // Marks that the user is leaving for the recorder, so onResume will not reset
                    // the screen before onActivityResult shows the clip.
                    choose_type = 1;
                    startvideo();

                }


                break;
            case R.id.reshoot:    //重拍

                // Reshoot restores the camera layout and preview and, in video mode, stops any
                // playing clip; imgPath keeps its old value until a new capture replaces it.
                choose_type = 0;

                bottomButton.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                jzvdStd.setVisibility(View.GONE);
                takePhone.setVisibility(View.VISIBLE);
                rlReferencePoint.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.VISIBLE);

                CameraHelper.getInstance().startPreview();

                if (uploadType == 2 && jzvdStd != null) {
                    JzvdStd.releaseAllVideos();
                }

                break;
            case R.id.upload_photo:   //上传作品

                // Pauses the preview clip so it does not keep playing under the progress dialog.
                if (uploadType == 2 && jzvdStd != null) {
                    JzvdStd.goOnPlayOnPause();
                }

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(ZbbUpLoadCameraActivity.this);
                }

                progressDialog.setMessage("上传作品中..");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();


                // Both branches pass imgPath and uploadType to the presenter and, when the
                // completion handler gets a non-null response, submit the returned key with the
                // comment and ids; the final reply arrives in querySaveOpus.
                if (uploadType == 1) {
                    presenter.queryQiNiuToken(imgPath, uploadType, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {

                            if (response != null) {

                                String image_result_url = UrlContents.BASE_Upload_QiNiu_URL + key;


                                //上传七牛图片成功之后提交作品
                                presenter.querySaveOpus(teacherComments, classID, courseWareId,
                                        packageID, key);

                            } else {
                                // A null response ends the flow here, so the dialog must be closed
                                // and the user told.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtils.show("图片上传失败");
                            }

                        }
                    });
                } else {  //上传视频

                    presenter.queryQiNiuToken(imgPath, uploadType, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {

                            if (response != null) {

                                String image_result_url = UrlContents.BASE_Upload_QiNiu_URL + key;


                                //上传七牛成功之后提交作品
                                presenter.querySaveOpus(teacherComments, classID, courseWareId,
                                        packageID, key);

                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtils.show("图片上传失败");
                            }

                        }
                    });

                }


                break;
            case R.id.choose_pic:      //从相册选取


                // Set before the picker opens so onResume keeps whatever onActivityResult shows on
                // return.
                choose_type = 1;
                ImageSelecteUtil.openCamera2(this, uploadType);

                break;
        }
    }


    /**
     * Besides analytics, resizes the mask and, unless the user just came back from the recorder or
     * picker, returns the screen to live camera mode.
     */
    @Override
    protected void onResume() {

        super.onResume();

        //友盟统计
        MobclickAgent.onResume(ZbbUpLoadCameraActivity.this);

        // Each layout pass copies the reference area's size and top offset into the surface view
        // so its transparent window lines up with that area.
        rlReferencePoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = findViewById(R.id.rl_reference_point).getMeasuredWidth();
                int height = findViewById(R.id.rl_reference_point).getMeasuredHeight();
                int top = findViewById(R.id.rl_reference_point).getTop();   //获取 Top
                surfaceView.setMaskSize(width, height, top);                 //绘制透明区域
            }
        });

        // choose_type 0 means no recorder or picker was opened, so the preview stopped in onPause
        // is restarted and all result views are hidden.
        if (choose_type != 1) {
            CameraHelper.getInstance().startPreview();    //未跳转到录像或相册时，恢复拍照预览
            bottomButton.setVisibility(View.GONE);
            takePhone.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
            rlReferencePoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stops the preview and pauses video while the activity is hidden; onResume decides whether to
     * restart the preview.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //友盟统计
        MobclickAgent.onPause(ZbbUpLoadCameraActivity.this);


        JzvdStd.goOnPlayOnPause();
        CameraHelper.getInstance().stopPreview();

    }

    /**
     * Releases the camera and all video players when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        CameraHelper.getInstance().releaseCamera();

        if (jzvdStd != null) {
            Jzvd.releaseAllVideos();
        }

    }

    /**
     * Callback that replaces the upload path with the saved picture's path.
     */
    @Override
    public void saveComplete(String imgPath) {
        this.imgPath = imgPath;
    }


    /**
     * A failed capture restarts the preview and brings back the shutter; a successful one shows
     * the photo, stores its path and registers it with the media store.
     */
    @Override //是否拍照成功
    public void onCapture(boolean isCapture, String imgPath) {  // 拍照完成回调
        if (!isCapture) {
            CameraHelper.getInstance().startPreview();
            imageView.setVisibility(View.GONE);
            takePhone.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.VISIBLE);
        } else {
            takePhone.setVisibility(View.GONE);
            bottomButton.setVisibility(View.VISIBLE);
            rlReferencePoint.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            // Decodes the whole file at full size for display.
            imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath));
            this.imgPath = imgPath;
            insertMediaStore(this, this.imgPath);
        }
    }

    /**
     * Makes the captured JPEG visible to the gallery: Android 10 and later scan the file, older
     * versions insert a row holding the path.
     */
    private void insertMediaStore(Activity activity, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 MediaStore refuses a file path (DATA); the media scanner adds the file.
            MediaScannerConnection.scanFile(activity, new String[]{path}, new String[]{"image/jpeg"}, null);
            return;
        }
        ContentValues values = new ContentValues();
        ContentResolver resolver = activity.getContentResolver();
        values.put(MediaStore.Images.Media.DATA, path);
        // Title is the text after the last slash, so "/dir/a.jpg" gives "a.jpg"; a path without a
        // slash keeps the whole string.
        values.put(MediaStore.Images.Media.TITLE, path.substring(path.lastIndexOf("/") + 1));
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    //0：拍照，1：已跳转录像或相册选取  默认0
    private int choose_type = 0;

    /**
     * Request 66 is the recording started in startvideo; 188 is read as a PictureSelector result
     * list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 66:  //视频录制
                // getFileSize adds to the fileSize field, so it must be zeroed before each
                // measurement.
                fileSize = 0;
                long l = getFileSize(new File(videoFilePath));

                // File.length returns 0 for a file that does not exist, so a cancelled recording
                // that wrote nothing goes back to the camera layout.
                if (l == 0) {
                    bottomButton.setVisibility(View.GONE);
                    takePhone.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    jzvdStd.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.VISIBLE);
                    rlReferencePoint.setVisibility(View.VISIBLE);
                } else {
                    imgPath = videoFilePath;
                    imageView.setVisibility(View.GONE);
                    bottomButton.setVisibility(View.VISIBLE);
                    rlReferencePoint.setVisibility(View.INVISIBLE);
                    surfaceView.setVisibility(View.GONE);
                    takePhone.setVisibility(View.GONE);
                    jzvdStd.setVisibility(View.VISIBLE);
                    jzvdStd.setUp(videoFilePath, "");
                    // Clicking the player's start button begins playback of the new clip straight
                    // away.
                    jzvdStd.startButton.performClick();
                }

                break;

            case 188:// 相册选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                // An empty selection leaves the screen unchanged.
                if (selectList.size() == 0) {
                    return;
                }


                if (uploadType == 1) {
                    String path = selectList.get(0).getPath();  // 图片、视频、音频选择结果集,可以获取原图、压缩、裁剪后的地址等


                    imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                    jzvdStd.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    bottomButton.setVisibility(View.VISIBLE);
                    rlReferencePoint.setVisibility(View.INVISIBLE);
                    surfaceView.setVisibility(View.GONE);
                    takePhone.setVisibility(View.GONE);


                    // The original picture is shown straight away, but imgPath points at the
                    // compressed file only after onSuccess runs. Until then, or if compression
                    // fails, imgPath is the original picture.
                    imgPath = path;
                    ImageSelecteUtil.useLuBanCompress(ZbbUpLoadCameraActivity.this, path, new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            String imgPath = file.getAbsolutePath();

                            ZbbUpLoadCameraActivity.this.imgPath = imgPath;
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });


                } else {

                    imgPath = selectList.get(0).getPath();

                    // Duration is read in milliseconds and divided with integer division, so a
                    // 15,999 ms clip counts as 15 seconds and passes.
                    long duration = selectList.get(0).getDuration() / 1000;


                    fileSize = 0;
                    long fileBytes = getFileSize(new File(imgPath));

                    // Bytes converted to megabytes; a 3,000,000-byte file is about 2.86 and is
                    // rejected by the 2.5 limit.
                    double l1 = fileBytes / 1024.0 / 1024.0;

                    if (l1 > 2.5) {
                        ToastUtils.show("视频大小大于2.5M");
                        return;

                    }

                    // Both rejections return before the views change, but imgPath already holds
                    // the rejected clip's path.
                    if (duration > 15) {
                        ToastUtils.show("视频时长大于15秒");
                        return;
                    }

                    imageView.setVisibility(View.GONE);
                    bottomButton.setVisibility(View.VISIBLE);
                    rlReferencePoint.setVisibility(View.INVISIBLE);
                    surfaceView.setVisibility(View.GONE);
                    takePhone.setVisibility(View.GONE);
                    jzvdStd.setVisibility(View.VISIBLE);
                    jzvdStd.setUp(imgPath, "");
                    jzvdStd.startButton.performClick();

                }
                break;
        }
    }


    /**
     * Running total shared with getFileSize across its recursive calls.
     */
    private long fileSize = 0; //文件大小

    /**
     * Adds a file's length, or the lengths of every file under a directory, to fileSize and
     * returns the new total, so the result includes whatever the field held before the call.
     */
    public long getFileSize(File f) {
        if (!f.isDirectory()) {
            fileSize = fileSize + f.length();
        } else {
            File[] flist = f.listFiles();
            for (int j = 0; j < flist.length; j++) {
                if (!flist[j].isDirectory()) {
                    fileSize = fileSize + flist[j].length();
                } else {
                    getFileSize(flist[j]);
                }
            }
        }
        return fileSize;
    }


    /**
     * Request code used for the combined camera and storage permission request.
     */
    static final int CAMERA_REQUEST_CODE = 100;   //相机权限请求码


    /**
     * Set by startvideo and read in onActivityResult when the recording returns.
     */
    String videoFilePath;

    /**
     * Builds a timestamped .mp4 path, keeps it in videoFilePath and asks the system recorder to
     * write there under code 66.
     */
    private void startvideo() {


        // Name is the current time formatted yyyyMMddHHmmss, so two recordings started in the same
        // second share one path.
        String videoPath = FileUtils.getPhotoPathForLockWallPaper() + File.separator + new DateFormat().format("yyyyMMddHHmmss", new Date()).toString() + ".mp4";

        videoFilePath = videoPath;

        File file = new File(videoPath);
        // Creates the folder first so the recorder has somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }


        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);// 调用android自带的摄像头
        Uri uri;
        // From Android 7 a FileProvider content URI with write permission is passed instead of a
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.jallatec.zbb.fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  //保存录像到指定的路径
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 视频质量高
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);//限制录像时长为15秒
        // 2.5 * 1024 * 1024 gives 2,621,440 bytes, matching the 2.5 MB check used for gallery
        // videos.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) (2.5 * 1024 * 1024));//限制录像大小为2.5M
        startActivityForResult(intent, 66);
    }

}
