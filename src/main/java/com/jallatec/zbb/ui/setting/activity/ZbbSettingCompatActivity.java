/*
 * Settings screen: initView shows the current cache size, and onViewClicked routes each row to its
 * action, opening other activities, clearing the cache, showing the privacy and service pages
 * through ZBBRouterJump, or confirming logout. Logout runs through SettingPresenter, and
 * logoutSuccess, the ISettingView callback, records an analytics event, clears the saved login and
 * restarts at the main activity in a fresh task. onResume and onPause report this screen's
 * sessions to MobclickAgent.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.dialog.CommonDialog;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.setting.presenter.SettingPresenter;
import com.jallatec.zbb.ui.setting.view.ISettingView;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.CleanDataUtils;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置 - Compat
 */
public class ZbbSettingCompatActivity extends BaseMvpCompatActivity<SettingPresenter> implements ISettingView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_setting_cache)
    TextView tvSettingCache;
    @BindView(R.id.rl_setting_cancellation)
    RelativeLayout rlSettingCancellation;
    @BindView(R.id.rl_setting_change_phone)
    RelativeLayout rlSettingChangePhone;
    @BindView(R.id.rl_setting_clear_cache)
    RelativeLayout rlSettingClearCache;
    @BindView(R.id.rl_setting_scrite_text)
    RelativeLayout rlSettingScriteText;
    @BindView(R.id.rl_setting_user_text)
    RelativeLayout rlSettingUserText;
    @BindView(R.id.rl_setting_my_address)
    RelativeLayout rlSettingMyAddress;
    @BindView(R.id.rl_setting_about_zbb)
    RelativeLayout rlSettingAboutZbb;
    @BindView(R.id.tv_setting_logout)
    TextView tvSettingLogout;
    /**
     * Kept from createPresenter so the logout dialog's listener can call queryLogout.
     */
    private SettingPresenter settingPresenter;
    @Override
    public void initView(Bundle bundle) {
        StatusBarUtil.setStatusBar(ZbbSettingCompatActivity.this);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText(getResources().getString(R.string.shezhi));
        // Reading the size can throw; the error is only printed and the label keeps its layout
        // text.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvSettingCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_setting;
    }

    @OnClick({R.id.rl_setting_cancellation, R.id.rl_setting_change_phone, R.id.rl_setting_clear_cache, R.id.rl_setting_scrite_text, R.id.rl_setting_user_text, R.id.rl_setting_my_address,R.id.rl_setting_about_zbb, R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_cancellation:
                Intent intent=new Intent(this, CancellationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_clear_cache:
                // Clearing runs first, then the size is recomputed so the label shows what
                // remains; if either step throws, the label update and the toast are both skipped.
                try {
                    CleanDataUtils.clearAllCache(this);
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
                    tvSettingCache.setText(totalCacheSize);
                    String huancun = getResources().getString(R.string.huancun);
                    // The chenggong format string receives the huancun text as its argument.
                    ToastUtils.show(String.format(getResources().getString(R.string.chenggong), huancun));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_setting_scrite_text:
                //隐私协议
                ZBBRouterJump.toWebH5(this, "http://files.app.example/privacy.html");
                break;
            case R.id.rl_setting_user_text:
                //用户协议
                ZBBRouterJump.toWebH5(this, "http://files.app.example/service.html");
                break;
            case R.id.rl_setting_my_address:
                Intent intentaddresslist=new Intent(this,ShoppingAddressCompatActivity.class);
                startActivity(intentaddresslist);
                break;

            case R.id.rl_setting_about_zbb:
                Intent intentAbout=new Intent(this,AboutZbbActivity.class);
                startActivity(intentAbout);
                break;

            case R.id.tv_setting_logout:
                // The presenter call is made only from the confirm button's listener; no listener
                // is set for the left button here.
                CommonDialog.newInstance()
                        .setTitleText("确定退出登录？")
                        .setLeftButtonText("取消")
                        .setCommonButtonText("确定")
                        .setCommonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                settingPresenter.queryLogout();
                            }
                        }).showDialog(this);
                break;
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        settingPresenter = new SettingPresenter(this);
        return settingPresenter;
    }

    @Override
    public void logoutSuccess() {
        MobclickAgent.onEvent(this, "app_logout");
        // 清除登录状态
        ZbbSpUtil.userLogout();
        // 前往主页重新登录
        toLogin();
        // finish() runs as well, although clearing the task already removes this activity.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so MobclickAgent can time how long this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * CLEAR_TASK with NEW_TASK empties the current task before starting ZbbMainCompatActivity as
     * its only activity, so back cannot return to settings or any screen opened before logout.
     */
    private void toLogin() {
        Intent intent = new Intent(this, ZbbMainCompatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind(this) looks views up from the window, so it must run after the layout
        // is set; it fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }
}
