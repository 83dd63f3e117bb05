/*
 * Screen shown after registration: the student number comes from saved data, and
 * presenter.queryAccountData leads to setData, which loads the QR image and stores the teacher
 * number and share URL. The copy buttons put the student id or teacher number on the clipboard,
 * and tapping the QR opens a preview of share_url. The save button draws the QR ImageView into a
 * bitmap and writes it as a JPEG into a "zbb" folder under the public Pictures directory. It then
 * broadcasts a media scan and shows a confirm dialog that is built once and reused.
 */
package com.jallatec.zbb.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.model.SuccessfulRegistrationModel;
import com.jallatec.zbb.ui.main.presenter.SuccessfulRegistrationPresenter;
import com.jallatec.zbb.ui.main.view.ISuccessfulRegistrationView;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.VideoUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * @描述 报名成功
 */

public class SuccessfulRegistrationActivity extends BaseMvpCompatActivity<SuccessfulRegistrationPresenter> implements ISuccessfulRegistrationView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tv_copy_student_num)
    TextView tvCopyStudentNum;
    @BindView(R.id.tv_copy_teacher_num)
    TextView tvCopyTeacherNum;
    @BindView(R.id.id_erweima)
    ImageView idErweima;
    @BindView(R.id.save_erwei)
    TextView saveErwei;
    /**
     * Built on the first successful save and shown again on later saves.
     */
    private Dialog dialog;
    private String name = "";
    private String student_num = "";
    /**
     * Empty until setData runs, so copying before the data arrives puts an empty string on the
     * clipboard.
     */
    private String teacher_num = "";
    private String share_url="";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_successful_registration2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected SuccessfulRegistrationPresenter createPresenter() {
        presenter = new SuccessfulRegistrationPresenter(this);
        return presenter;
    }

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        name = intent.getStringExtra("name");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setBackIconResource(R.mipmap.icon_back_white);
        ztbTitle.setTitleTextColor(Color.parseColor("#ffffff"));
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("字棒棒写字课");
        tvStudentNum.setText(ZbbSpUtil.getSaveStringData("zbb_student_id"));

        // The account data is shown through setData, the view callback that fills the QR image,
        // teacher_num and share_url.
        presenter.queryAccountData();
        saveErwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView idErweima = findViewById(R.id.id_erweima);
                //开启drawingcache 获取视图控件截屏
                idErweima.setDrawingCacheEnabled(true);
                //设置drawingcache的质量为高质量
                idErweima.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                //设置drawingcache的背景颜色为白色
                idErweima.setDrawingCacheBackgroundColor(Color.WHITE);
                Bitmap bmp = viewToBitmap(idErweima);

                // If the folder is missing it is created; when mkdirs fails nothing is written and
                // no message is shown.
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "zbb");
                boolean creatMark = true;
                // 文件夹不存在，则创建它
                if (!appDir.exists()) {
                    creatMark = appDir.mkdirs();
                }
                if (creatMark) {
                    // The file name is fixed, so each save replaces the previous image.
                    File file = new File(appDir, "zbb_down_erweima.jpg");
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        Intent intent = new Intent();
                        // The scan broadcast asks the media store to index the new file so it
                        // appears in the gallery.
                        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        showSuccessDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("保存失败");
                    } finally {

                        // The bitmap is recycled after it has been written.
                        bmp.recycle();
                    }
                }
                // Runs whether or not the file was written.
                idErweima.destroyDrawingCache();
            }
        });
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only the confirm button
     * closes it; FastClickUtil ignores taps that come too quickly after the last one.
     */
    private void showSuccessDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_save_erwei_success, null);
            Window win = dialog.getWindow();
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = win.getAttributes();
            //width设为全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置高度自适应
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            TextView sure = (TextView) contentView.findViewById(R.id.sure);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtil.isFastClick()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(contentView);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void setData(SuccessfulRegistrationModel data) {
        // The same base URL plus personQrCode feeds both the displayed image and share_url, which
        // the preview uses.
        GlideImageUtil.getInstance().showRoundImageView(this, UrlContents.BASE_Upload_QiNiu_URL + data.getInfo().getPersonQrCode(), idErweima);
        teacher_num = data.getInfo().getWxNum();
        share_url=UrlContents.BASE_Upload_QiNiu_URL + data.getInfo().getPersonQrCode();
    }

    @OnClick({R.id.tv_copy_student_num, R.id.tv_copy_teacher_num, R.id.id_erweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The student id is read again from saved data at click time, not from the text view.
            case R.id.tv_copy_student_num:
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", ZbbSpUtil.getSaveStringData("zbb_student_id"));
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
                break;
            case R.id.tv_copy_teacher_num:
                //获取剪贴板管理器：
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData2 = ClipData.newPlainText("Label", teacher_num);
                // 将ClipData内容放到系统剪贴板里。
                cmb2.setPrimaryClip(mClipData2);
                ToastUtils.show("复制成功");
                break;
            case R.id.id_erweima:
                previewPhoto(SuccessfulRegistrationActivity.this, share_url, 1);
                break;
        }
    }



    /**
     * 图片预览展示
     *
     * @param position
     */
    private void previewPhoto(Activity context, String url, int position) {
        // Wraps the single URL in a list because VideoUtils.scaleImage takes a list and a
        // position.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        VideoUtils.scaleImage(context, urls, position);
    }

    /*
     * View 转 Bitmap
     * */
    private Bitmap viewToBitmap(View view) {
        // Lays the view out at its measured size, then draws it through a Canvas onto a mutable
        // ARGB_8888 copy of a new bitmap. Bitmap.createBitmap rejects a zero width or height, so
        // the view must already have a size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        view.draw(canvas);
        view.destroyDrawingCache();
        return bmp;
    }
}
