/*
 * Shows the tutor's display name and chat ID, and lets the user copy the ID and jump to the chat
 * app. In initView the presenter is asked for the tutor info; setTercherData later stores the ID
 * in wxNum and fills both text views. Tapping the first animated image copies wxNum to the
 * clipboard and, if ShareUtil reports the app installed, launches it by package name. initView
 * uses the presenter field that createPresenter assigns.
 */
package com.jallatec.zbb.ui.course.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.course.model.TercherInfo;
import com.jallatec.zbb.ui.course.presenter.TercherInfoPresenter;
import com.jallatec.zbb.ui.course.view.ITercherView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.hjq.toast.ToastUtils;

public class AddTercherActivity extends BaseMvpCompatActivity<TercherInfoPresenter> implements ITercherView {


    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.weixin_id)
    TextView weixinId;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.iv_add_gif)
    ImageView ivAddGif;
    private TercherInfoPresenter presenter;
    /**
     * Starts empty, so a tap before the tutor data arrives copies an empty string instead of null.
     */
    private String wxNum = "";

    @Override
    public void initView(Bundle bundle) {
        ztbTitle.setTitleText("辅导老师");
        ztbTitle.setLeftIconCommonClickListener(this);
        presenter.queryTercherInfo();
        // Both images are loaded as animated GIFs from bundled drawables.
        Glide.with(this).asGif().load(R.drawable.add_gif).into(ivGif);
        Glide.with(this).asGif().load(R.drawable.add_teacher_gif).into(ivAddGif);
    }

    @Override
    protected TercherInfoPresenter createPresenter() {
        presenter = new TercherInfoPresenter(this);
        return presenter;
    }

    @Override
    public void setTercherData(TercherInfo.InfoBean data) {
        wxNum = data.getWxNum();
        teacherName.setText(data.getShowName());
        weixinId.setText(data.getWxNum());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the @BindView fields and the iv_gif click handler through the binding class.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_tercher;
    }


    @OnClick(R.id.iv_gif)
    public void onViewClicked() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever wxNum holds at tap time; the copy and toast happen even when the app
        // launch below is skipped.
        ClipData clipData = ClipData.newPlainText("Label", wxNum);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show("复制成功");
        if (ShareUtil.isInstallWxApp()) {
            //传递包名
            PackageManager packageManager = getPackageManager();
            // Takes only the component from the launcher intent of the hard-coded package and puts
            // it in a fresh MAIN/LAUNCHER intent; NEW_TASK starts that app in its own task.
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            Intent intentWechat = new Intent(Intent.ACTION_MAIN);
            intentWechat.addCategory(Intent.CATEGORY_LAUNCHER);
            intentWechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentWechat.setComponent(intent.getComponent());
            startActivity(intentWechat);
        }
    }
}
