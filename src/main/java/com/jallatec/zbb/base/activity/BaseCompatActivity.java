/*
 * Base activity that locks the screen to portrait, sets the layout from getLayoutResId, binds
 * views with ButterKnife, then runs a fixed setup: EventBus registration when isRegisterEventBus
 * is true, initIntentData, URL parameter parsing into mParams, and finally initView. Subclasses
 * supply the layout and initView and may override the hooks. EventBus events reach receiveEvent on
 * the main thread, and the same flag unregisters the activity in onDestroy. It also offers
 * RxPermissions-based permission requests, a login check, Umeng session tracking and a helper that
 * hides the navigation bar.
 */
package com.jallatec.zbb.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.dialog.CommonDialog;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.urlrouter.util.Urls;
import com.jallatec.zbb.utils.SystemPermissionSettingUtil;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 * 1.完成一些页面的初始化
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    /**
     * Query parameters from the data URI of the launching or newest intent; null until an intent
     * carries a non-empty URI, and a later intent without one leaves the previous value in place.
     */
    public ArrayMap<String, String> mParams;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception from locking to portrait is printed and onCreate carries on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout must be set before ButterKnife.bind, and binding must finish before init so
        // initView can use the bound fields.
        setContentView(getLayoutResId());
        // 获取注解的参数
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * 添加一个初始化的方法，在oncreate方法里执行
     *
     * @param savedInstanceState
     */
    private void init(Bundle savedInstanceState) {
        // 初始化eventBus
        initEventBus();
        // 初始化上个界面传递的参数
        initIntentData(getIntent());
        // 从url中获取参数
        initParam(getIntent());
        //初始化界面
        initView(savedInstanceState);
    }

    protected void initEventBus() {
        // The flag must not change over the activity's life, because onDestroy checks it again to
        // decide whether to unregister.
        if (isRegisterEventBus())
            EventBusUtil.register(this);
    }

    protected void setStatusBarColor(int color) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(EventMessage event) {
    }

    /**
     * Only reached while registered, which needs isRegisterEventBus to return true; null events
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null)
            receiveEvent(event);
    }

    /**
     * requestEach emits once per permission, so the callback can run up to three times. A denial
     * the user may still be asked about shows a toast and reports false; a permanent denial
     * reports nothing and instead offers a dialog whose button opens the system permission page.
     */
    @SuppressLint("CheckResult")
    protected void requestPermisson(PermissonCallBack back) {
        BaseCompatActivity activity =BaseCompatActivity.this;
        RxPermissions rxPermissions = new RxPermissions(BaseCompatActivity.this);
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            if (permission.granted) {
                back.PermissonGranted(true);
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                ToastUtils.show("允许权限后才可以操作");
                back.PermissonGranted(false);
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                CommonDialog.newInstance()
                        .setTitleText("您已禁止了相关权限,是否去设置页开启")
                        .setLeftButtonText("取消")
                        .setCommonButtonText("去设置")
                        .setCommonListener(view -> {
                            SystemPermissionSettingUtil.jumpPermissionPage(activity);
                        })
                        .showDialog(activity);
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus())
            EventBusUtil.unregister(this);
    }

    /*
     * 空字符串是有值的，所以要进行一次非空判断
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Only URL parameters are re-read; initIntentData and initView do not run again, and
        // getIntent still returns the first intent.
        super.onNewIntent(intent);
        // 从新的intent中读取url参数
        initParam(intent);
    }

    private void initParam(Intent intent) {
        String url = getUrl(intent);
        if (!TextUtils.isEmpty(url)) {
            mParams = Urls.getEncodeParams(url, true);
        }
    }


    protected void initIntentData(Intent intent) {

    }

    /**
     * 设置 layout
     *
     * @return
     */
    public abstract int getLayoutResId();


    /**
     * Returns the data URI as a string, or null when the intent or its data is null; initParam
     * treats null and empty alike.
     */
    protected String getUrl(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                return uri.toString();
            }
        }
        return null;
    }

    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume below so Umeng can time each page visit.
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * request folds the outcome into one Boolean, so the callback runs exactly once.
     */
    @SuppressLint("CheckResult")
    protected void requestOnePermisson(String type, PermissonCallBack back) {
        RxPermissions rxPermissions = new RxPermissions(BaseCompatActivity.this);
        rxPermissions
                .request(type)
                .subscribe(granted -> {
                    if (granted) {
                        back.PermissonGranted(true);
                    } else {
                        back.PermissonGranted(false);
                    }
                });
    }
    /**
     * Unlike requestOnePermisson, the callback runs once per entry in grants, each time with that
     * entry's result.
     */
    @SuppressLint("CheckResult")
    protected void requestMorePermisson(String[] grants, PermissonCallBack callBack) {
        RxPermissions rxPermissions = new RxPermissions(BaseCompatActivity.this);
        rxPermissions
                .requestEach(grants)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            callBack.PermissonGranted(true);
                        } else {
                            callBack.PermissonGranted(false);
                        }
                    }
                });
    }

    /**
     * 检查是否登录
     *
     * @return
     */
    protected boolean checkIsLogin() {
        // When not logged in, opens LoginMainActivity with the boolean extra string_login set to
        // true and returns false, so callers should stop the action they guard.
        if (!SystemUIUtils.isLogin()) {
            Intent intent = new Intent(this, LoginMainActivity.class);
            intent.putExtra("string_login",true);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomMenu(){
        // API 12 to 18 can only hide the navigation bar, which returns on the next touch; from API
        // 19 immersive sticky mode also hides the status bar and hides both again after a swipe
        // shows them. API 11 and below are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public abstract void initView(Bundle savedInstanceState);

}
