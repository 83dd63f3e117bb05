/*
 * Edits a student's profile, keeping every change in one StudentDataModel, mUserBean, that all
 * handlers write into. initView copies the UserInfoBean.InfoBean passed in the launching intent
 * into both the views and that model. The head picture opens a dialog leading to TakePhotoActivity
 * or the camera, and onActivityResult uploads the chosen image to Qiniu through StudentPresenter
 * and stores its address as the account image. Gender and grade come from option pickers whose
 * selected index goes straight into the model. Saving copies the typed text into the model and
 * sends it to the presenter, and saveSucucess then shows a toast and closes the screen.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.camera.activity.TakePhotoActivity;
import com.jallatec.zbb.ui.camera.dialog.ZbbCommonSelecteDialog;
import com.jallatec.zbb.ui.main.model.StudentDataModel;
import com.jallatec.zbb.ui.setting.UploadImgProgressView;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.ui.setting.presenter.StudentPresenter;
import com.jallatec.zbb.ui.setting.view.IStudentView;
import com.jallatec.zbb.utils.ImageSelecteUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * 修改学生资料 - Compat
 */
public class StudentDataCompatActivity extends BaseMvpCompatActivity<StudentPresenter> implements IStudentView{
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.iv_student_head)
    ImageView ivStudentHead;
    @BindView(R.id.tv_student_name)
    EditText tvStudentName;
    @BindView(R.id.tv_student_gender)
    TextView tvStudentGender;
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.tv_student_grade)
    TextView tvStudentGrade;
    @BindView(R.id.tv_student_phone)
    TextView tvStudentPhone;
    @BindView(R.id.tv_student_data_save)
    TextView tvStudentDataSave;
    @BindView(R.id.uipv_loading)
    UploadImgProgressView uipvLoading;
    /**
     * Model sent on save. It starts empty, so anything the intent leaves blank stays unset until
     * the save handler fills name, school and grade from the views.
     */
    private StudentDataModel mUserBean;
    /**
     * Request code for TakePhotoActivity; onActivityResult matches on it to read the returned
     * photo path.
     */
    public static final int REQEST_CODE_TAKE_PHOTO = 111;

    private StudentPresenter presenter;
    //七牛图片地址
    private String imgUrl;

    //dialog弹框中的list数据
    private String[] sex = {"男", "女"};
    /**
     * Order matters: the grade picker stores the selected row index as the class id, so choosing
     * "三年级" at index 3 sets classId 3, and reordering or inserting entries changes the ids sent.
     */
    private String[] classname = {"幼儿园","一年级","二年级","三年级","四年级","五年级","六年级","中学" ,"成人"};
    /**
     * List copies of sex and classname, filled in initView with the same order, so gender row 0 is
     * stored as sex 0 and row 1 as sex 1, which is the mapping initView uses when decoding.
     */
    private ArrayList<String> sexlist = new ArrayList<>();
    private ArrayList<String> classnamelist = new ArrayList<>();

    /**
     * Keys the launching intent must use: the InfoBean is read as a Serializable under BUNDLE_DATA
     * inside a bundle extra named BUNDLE_NAME.
     */
    public final static String BUNDLE_NAME="bundle_name";
    public final static String BUNDLE_DATA="bundle_data";
    public final static int INTENT_REQUESTCODE=1;

    public static final int TYPE_GENDER=0;
    public static final int TYPE_LEARNED=1;

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtil.setStatusBar(StudentDataCompatActivity.this);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的资料");

        // The arrays are copied into lists because the pickers' setPicker takes a List.
        for (int i = 0; i < sex.length; i++) {
            sexlist.add(sex[i]);
        }
        for (int i = 0; i < classname.length; i++) {
            classnamelist.add(classname[i]);
        }

        mUserBean = new StudentDataModel();

        Intent  intent=getIntent();
        Bundle  bundletemp=intent.getBundleExtra(BUNDLE_NAME);
        // A null bean skips the whole prefill, leaving the views at their layout text and the
        // model empty.
        UserInfoBean.InfoBean serializable = (UserInfoBean.InfoBean) bundletemp.getSerializable(BUNDLE_DATA);
        if(serializable!=null){
            if(!TextUtils.isEmpty(serializable.getMobile())){
                tvStudentPhone.setText(serializable.getMobile());
                mUserBean.setMobile(serializable.getMobile());
            }
            if(!TextUtils.isEmpty(serializable.getWxImg())){
                // The getWxImg picture is only displayed; the model's account image stays unset
                // unless a new picture is uploaded on this screen.
                GlideImageUtil.getInstance().showCircleImageView(StudentDataCompatActivity.this, serializable.getWxImg(), ivStudentHead);
            }
            if(!TextUtils.isEmpty(serializable.getAccountName())){
                tvStudentName.setText(serializable.getAccountName());
                mUserBean.setAccountName(serializable.getAccountName());
            }
            if(!TextUtils.isEmpty(serializable.getClassName())){
                tvStudentGrade.setText(serializable.getClassName());
                mUserBean.setClassName(serializable.getClassName());
                // The class id is copied only when a class name is present, so the two are set or
                // left unset together.
                mUserBean.setClassId(serializable.getClassId());

            }
            // Any sex value other than 1, including 0 or an unexpected number, shows the first
            // label and stores 0.
            if(serializable.getSex()==1){
                tvStudentGender.setText("女");
                mUserBean.setSex(1);
            }else {
                tvStudentGender.setText("男");
                mUserBean.setSex(0);
            }
            if(!TextUtils.isEmpty(serializable.getSchool())){
                tvStudentSchool.setText(serializable.getSchool());
                mUserBean.setSchool(serializable.getSchool());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_data;
    }

    @Override
    protected StudentPresenter createPresenter() {
        presenter = new StudentPresenter(this);
        return presenter;
    }

    /**
     * One handler for the five clickable views wired in the binding class; the phone case does
     * nothing, so that field is display-only here.
     */
    @OnClick({R.id.iv_student_head, R.id.tv_student_gender, R.id.tv_student_grade, R.id.tv_student_phone, R.id.tv_student_data_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_student_head:
                ZbbCommonSelecteDialog dialog = ZbbCommonSelecteDialog.newInstance();
                dialog.setTopText("拍 照");
                dialog.setMidText("从相机选择");
                dialog.setPhotoStyle(true);
                dialog.setOnclickListener(new ZbbCommonSelecteDialog.SelecteOnClickListener() {
                    @Override
                    public void topOnClick(View view) {
                        // Top item: the result comes back through onActivityResult under
                        // REQEST_CODE_TAKE_PHOTO with the path in the "photo_back" extra.
                        Intent intent = new Intent(StudentDataCompatActivity.this, TakePhotoActivity.class);
                        startActivityForResult(intent, REQEST_CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void midOnClick(View view) {
                        ImageSelecteUtil.openCamera(StudentDataCompatActivity.this);
                    }
                });
                dialog.showDialog(StudentDataCompatActivity.this);
                break;
            case R.id.tv_student_gender:
                ShowSexPickerView();
                break;
            case R.id.tv_student_grade:
                ShowClassnamePickerView();
                break;
            case R.id.tv_student_phone:
                break;
            case R.id.tv_student_data_save:
                // Name, school and grade are re-read from the views at save time, overwriting what
                // initView or the pickers put in the model; sex and class id are not re-read and
                // keep their prefill or picker values.
                String name = ZbbTextUtils.getContent(tvStudentName);
                String school = ZbbTextUtils.getContent(tvStudentSchool);
                String grade = ZbbTextUtils.getContent(tvStudentGrade);

                mUserBean.setAccountName(name);
                mUserBean.setSchool(school);
                mUserBean.setClassName(grade);

                // The gender label is also mirrored into preferences as zbb_sex_num, 0 or 1; a
                // label matching neither leaves the stored value unchanged.
                if (tvStudentGender.getText().toString().equals("男")) {
                    ZbbSpUtil.saveIntData("zbb_sex_num",0);
                } else if (tvStudentGender.getText().toString().equals("女")) {
                    ZbbSpUtil.saveIntData("zbb_sex_num",1);
                }
                // No check happens before this call; whatever ZbbTextUtils.getContent returned is
                // sent.
                presenter.queryUpdateUser(mUserBean);
                break;
        }
    }

    /**
     * 选择性别
     */
    private void ShowSexPickerView() {
        // options1 is both the list index for the label and the stored sex value: picking the
        // second row shows "女" and sets sex 1, the same value initView decodes as that label.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvStudentGender.setText(sexlist.get(options1));
                mUserBean.setSex(options1);
            }
        })
                .setSubmitColor(Color.parseColor("#13bd67"))
                .setCancelColor(Color.parseColor("#666666"))
                .setDividerColor(Color.parseColor("#999999"))//淡灰色
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // A new picker is built on each tap; setPicker with one list gives a single wheel, so only
        // options1 matters in the listener.
        pvOptions.setPicker(sexlist);
        pvOptions.show();
    }

    /**
     * 选择年级
     */
    private void ShowClassnamePickerView() {
        // Only the class id, the row index, goes into the model here; the class name is taken from
        // the grade view when saving.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvStudentGrade.setText(classnamelist.get(options1));
                mUserBean.setClassId(options1);

            }
        })
                .setSubmitColor(Color.parseColor("#13bd67"))
                .setCancelColor(Color.parseColor("#666666"))
                .setDividerColor(Color.parseColor("#999999"))//淡灰色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(classnamelist);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests are told apart by requestCode alone.
        switch (requestCode) {
            case REQEST_CODE_TAKE_PHOTO:
                if (data != null) {
                    // 获取相机拍照之后得到的本地图片路径
                    String photoPath = data.getStringExtra("photo_back");
                    // The progress view is shown before the upload and hidden on each outcome:
                    // upload failure, upload success, or compression error.
                    uipvLoading.setVisibility(View.VISIBLE);
                    // 通过七牛上传到图片服务器
                    presenter.queryQiNiuToken(photoPath, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // The upload key is kept as imgUrl and appended to the upload base URL
                            // for display and for the head picture sent on save.
                            if (!info.isOK()) {
                                uipvLoading.setVisibility(View.GONE);
                                return;
                            }
                            imgUrl = key;
                            mUserBean.setAccountImg(UrlContents.BASE_Upload_QiNiu_URL + imgUrl);
                            GlideImageUtil.getInstance().showCircleImageView(StudentDataCompatActivity.this, UrlContents.BASE_Upload_QiNiu_URL + imgUrl, ivStudentHead);
                            uipvLoading.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            // Results are read through PictureSelector; an empty selection returns before the
            // progress view is shown, and only the first item is used.
            case 188:
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias.size() == 0) return;
                String filePath = localMedias.get(0).getPath();
                uipvLoading.setVisibility(View.VISIBLE);
                // 压缩图片之后得到的路径通过七牛上传到图片服务器
                ImageSelecteUtil.useLuBanCompress(StudentDataCompatActivity.this, filePath, new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressFilePath = file.getAbsolutePath();

                        presenter.queryQiNiuToken(compressFilePath, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // A failed upload leaves imgUrl and the model's account image as
                                // they were after any earlier upload.
                                if (!info.isOK()) {
                                    uipvLoading.setVisibility(View.GONE);
                                    return;
                                }
                                imgUrl = key;
                                mUserBean.setAccountImg(UrlContents.BASE_Upload_QiNiu_URL + imgUrl);
                                GlideImageUtil.getInstance().showCircleImageView(StudentDataCompatActivity.this, UrlContents.BASE_Upload_QiNiu_URL + imgUrl, ivStudentHead);
                                uipvLoading.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure only hides the progress view; nothing is uploaded
                        // and the model is untouched.
                        uipvLoading.setVisibility(View.GONE);
                    }
                });

                break;
        }
    }

    @Override
    public void saveSucucess() {
        ToastUtils.show("保存成功");
        finish();
    }
}
