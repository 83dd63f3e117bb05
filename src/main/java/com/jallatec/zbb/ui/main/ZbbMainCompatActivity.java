/*
 * Hosts the app's four main pages (square, study, shopping, personal center) in a pager driven by
 * a bottom tab bar, and runs a startup chain through its presenter. initView builds the pages and
 * requests the popup advert list. setAdvertListData stores that list and then asks for the
 * version, and getVersion either starts an in-app APK download or shows an advert dialog built
 * from the first popup advert. Tab taps and event-bus codes 4005 and 4002 switch pages and tab
 * icons, with shopping and personal center gated by a login check.
 */
package com.jallatec.zbb.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jallatec.zbb.R;
import com.jallatec.zbb.appupdate.config.UpdateConfiguration;
import com.jallatec.zbb.appupdate.listener.OnButtonClickListener;
import com.jallatec.zbb.appupdate.listener.OnDownloadListener;
import com.jallatec.zbb.appupdate.manager.DownloadManager;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.lazy.LazyViewPager;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.eventbus.ShoppingEventMessage;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbMainBottomView;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.fragment.MineDataFragment2;
import com.jallatec.zbb.ui.main.fragment.ShoppingFragment;
import com.jallatec.zbb.ui.main.fragment.SquareFragment;
import com.jallatec.zbb.ui.main.fragment.StudyFragment;
import com.jallatec.zbb.ui.main.model.CheckVersionBean;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.presenter.ZbbMainPresenter;
import com.jallatec.zbb.ui.main.view.IZbbMainView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.NumberUtils;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.VersionUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZbbMainCompatActivity extends BaseMvpCompatActivity<ZbbMainPresenter> implements IZbbMainView
        , ZbbMainBottomView.BottomOnClickListener, OnButtonClickListener, OnDownloadListener {

    public static final String RECEIVE_CODE_1001 = "1001";
    @BindView(R.id.vp_main)
    LazyViewPager zbtMainViewPager;
    @BindView(R.id.zmbv_main_bottom_view)
    ZbbMainBottomView zmbvMainBottomView;
    /**
     * Pager pages in tab order: index 0 square, 1 study, 2 shopping, 3 personal center; the
     * setCurrentItem indexes below rely on this order.
     */
    private ArrayList<Fragment> pageList;

    //方广场
    private SquareFragment squareFragment;
    //学堂
    private StudyFragment studyFragment;
    //购物
    private ShoppingFragment shoppingFragment;
    //个人中心
    private MineDataFragment2 mineFragment;

    /**
     * Advert popup, built once by showDialog and kept afterwards; onResume dismisses it when
     * hold_state is "true".
     */
    private Dialog dialog;
    private int checkState = 0;
    private String updateUrl = "";


    private DownloadManager manager;
    private boolean isfirst = true;

    /**
     * Popup adverts set by setAdvertListData, of which only element 0 is used; it starts empty but
     * may be replaced by null, so readers check both null and size.
     */
    private List<SquareAdvertDataModel.AdvertListBean> advertListBeanList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        initEventBus();
        ZbbSpUtil.getSaveStringData("zbb_account_name");
        ZbbSpUtil.getSaveStringData("zbb_account_head");
        squareFragment = new SquareFragment();
        studyFragment = new StudyFragment();
        shoppingFragment = new ShoppingFragment();
        mineFragment = new MineDataFragment2();
        pageList = new ArrayList<>();
        pageList.add(squareFragment);
        pageList.add(studyFragment);
        pageList.add(shoppingFragment);
        pageList.add(mineFragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ZbbFragmentPageAdapter pageAdapter = new ZbbFragmentPageAdapter(supportFragmentManager, pageList);
        // A limit of 3 with four pages lets every non-current page be retained alongside the
        // current one.
        zbtMainViewPager.setOffscreenPageLimit(3);
        zbtMainViewPager.setNoScroll(true);
        zbtMainViewPager.setAdapter(pageAdapter);
        zmbvMainBottomView.setBottomIconOnClickListener(this);

        // Starts the startup chain: advert list first, with the version query issued from
        // setAdvertListData, so the list is stored before getVersion can show the dialog.
        presenter.quareAdvertListData();

    }

    @Override
    public void start() {

    }


    protected long exitTime = 0;

    @Override
    public void onBackPressed() {


        // Two presses within 2000 ms leave the app: e.g. exitTime 0 and a press at 10000 gives
        // 10000 > 2000, so it toasts and records 10000; a press at 11500 gives 1500, so it goes to
        // the background.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show("再按一次返回键退出");
            exitTime = System.currentTimeMillis();
        } else {
            // moveTaskToBack keeps the activity alive in the background rather than finishing it.
            moveTaskToBack(true);
        }
    }

    /**
     * 方广场
     *
     * @param view
     */
    @Override
    public void squareOnClick(View view) {
        // Shows the square page at index 0.
        zbtMainViewPager.setCurrentItem(0);
    }

    /**
     * 学堂
     *
     * @param view
     */
    @Override
    public void studyOnClick(View view) {
        // Each tab handler clears the other three icons and selects its own before switching
        // pages, leaving one tab highlighted.
        zmbvMainBottomView.setStudyIconSelecte(true);
        zmbvMainBottomView.setMineIconSelecte(false);
        zmbvMainBottomView.setShoppingIconSelecte(false);
        zmbvMainBottomView.setSquareIconSelecte(false);
        zbtMainViewPager.setCurrentItem(1);
    }

    /**
     * 购物
     *
     * @param view
     */
    @Override
    public void shopping(View view) {
        // Only acts when checkIsLogin() returns true; otherwise the current page and icons stay as
        // they are.
        if (checkIsLogin()) {
            zmbvMainBottomView.setSquareIconSelecte(false);
            zmbvMainBottomView.setStudyIconSelecte(false);
            zmbvMainBottomView.setMineIconSelecte(false);
            zmbvMainBottomView.setShoppingIconSelecte(true);
            zbtMainViewPager.setCurrentItem(2);
            // After switching, posts a ShoppingEventMessage carrying 0 on the default event bus.
            EventBus.getDefault().post(new ShoppingEventMessage<>(0));
        }
    }

    /**
     * 个人中心
     *
     * @param view
     */
    @Override
    public void mineOnClick(View view) {
        // Same login gate as shopping, then switches to page 3.
        if (checkIsLogin()) {
            zmbvMainBottomView.setShoppingIconSelecte(false);
            zmbvMainBottomView.setSquareIconSelecte(false);
            zmbvMainBottomView.setStudyIconSelecte(false);
            zmbvMainBottomView.setMineIconSelecte(true);
            zbtMainViewPager.setCurrentItem(3);
        }
    }

    @Override
    protected void receiveEvent(EventMessage eventMessage) {
        // 4005 returns to the square page and 4002 to the study page, each with matching icon
        // state; any other code is ignored.
        switch (eventMessage.getCode()) {
            case 4005:
                zmbvMainBottomView.setStudyIconSelecte(false);
                zmbvMainBottomView.setMineIconSelecte(false);
                zmbvMainBottomView.setSquareIconSelecte(true);
                zmbvMainBottomView.setShoppingIconSelecte(false);
                zbtMainViewPager.setCurrentItem(0);
                break;
            case 4002:
                zmbvMainBottomView.setStudyIconSelecte(true);
                zmbvMainBottomView.setMineIconSelecte(false);
                zmbvMainBottomView.setSquareIconSelecte(false);
                zmbvMainBottomView.setShoppingIconSelecte(false);
                zbtMainViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected ZbbMainPresenter createPresenter() {
        // Assigns the inherited presenter field as well as returning it.
        presenter = new ZbbMainPresenter(this);
        return presenter;
    }

    @Override
    public void getVersion(CheckVersionBean.InfoBean info) {

        // URL and check state are recorded from the server info before deciding between update and
        // advert.
        updateUrl = info.getUrl();
        checkState = info.getCheckState();
        // Both version strings go through NumberUtils.getVersion so they compare as numbers; a
        // strictly greater server version starts the download, an equal or lower one falls through
        // to the advert check.
        if (NumberUtils.getVersion(info.getVersionNumber()) > NumberUtils.getVersion(VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionName())) {
            startUpdate(info);
        } else {
            // The advert dialog is considered only when zbb_main_first holds a nonzero value, and
            // is skipped when hold_state is "true"; a missing hold_state counts as not held.
            if (ZbbSpUtil.getSaveIntData("zbb_main_first", 0) != 0) {
                if (ZbbSpUtil.getSaveStringData("hold_state") != null) {
                    if (!ZbbSpUtil.getSaveStringData("hold_state").equals("true")) {
                        showDialog();
                    }
                } else {
                    showDialog();
                }

            }
        }
    }

    @Override
    public void setAdvertListData(SquareAdvertDataModel info) {

        // Stores the popup list, then chains the version query so getVersion runs with adverts
        // available.
        advertListBeanList = info.getPopupList();
        presenter.queryVersion();
    }


    private void showDialog() {
        // Builds and shows the dialog only on the first call; later calls return at once because
        // the field stays set.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(ZbbMainCompatActivity.this)
                    .inflate(R.layout.dialog_new_people_youhui, null);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
            RelativeLayout rl_date = (RelativeLayout) view.findViewById(R.id.rl_date);

            // The image loads only when there is at least one advert; otherwise the dialog shows
            // with no image set.
            if (advertListBeanList != null && advertListBeanList.size() != 0) {
                Glide.with(this).load(UrlContents.BASE_Upload_QiNiu_URL + advertListBeanList.get(0).getAdvertCoverSourceUrl())
                        .into(new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                // Width is screen width times widthProportion percent, and height
                                // keeps the image aspect ratio: screen 1080 with proportion 80
                                // gives 864, and a 600 x 800 image gives 800 / 600 x 864 = 1152.
                                int h = resource.getIntrinsicHeight();
                                int w = resource.getIntrinsicWidth();
                                WindowManager windowManager = (WindowManager) getBaseContext().getSystemService(WINDOW_SERVICE);
                                //提取出屏幕的宽度
                                Double width = windowManager.getDefaultDisplay().getWidth() * advertListBeanList.get(0).getWidthProportion() * 0.01;

                                // The cast to double comes before the division so the aspect ratio
                                // is not truncated by integer division.
                                Double height = (double) h / w * windowManager.getDefaultDisplay().getWidth() * advertListBeanList.get(0).getWidthProportion() * 0.01;
                                BigDecimal bd = new BigDecimal(width);
                                // Rounds half up to whole pixels; with scale 0, toString yields a
                                // plain integer string that parseInt accepts.
                                bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                                BigDecimal bh = new BigDecimal(height);
                                bh = bh.setScale(0, BigDecimal.ROUND_HALF_UP);

                                // Loads the same URL a second time, now sized to the computed
                                // width and height, into the dialog image.
                                Glide.with(ZbbMainCompatActivity.this).load(UrlContents.BASE_Upload_QiNiu_URL + advertListBeanList.get(0).getAdvertCoverSourceUrl())
                                        .apply(new RequestOptions().override(Integer.parseInt(bd.toString()), Integer.parseInt(bh.toString())))
                                        .into(iv_img);

                            }
                        });
            }


            rl_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping this area only closes the dialog.
                    dialog.dismiss();

                }
            });
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that FastClickUtil reports as too quick are ignored.
                    if (!FastClickUtil.isFastClick()) {
                        // Only the first advert's type is checked; type 0 and unknown types open
                        // nothing, and the dialog still closes.
                        if (advertListBeanList != null && advertListBeanList.size() != 0) {
                            // 未跳转 0 , 跳转小程序 1 ,跳转H5 2. 跳转APP 3.

                            if(advertListBeanList.get(0).getAdvertType()==1){
                                // The saved source value is appended as a query string, so url
                                // pages/x with source abc becomes pages/x?source=abc.
                                ShareUtil.toWeChatProgrem(ZbbMainCompatActivity.this, advertListBeanList.get(0).getAdvertUrl()+"?"+"source="+ZbbSpUtil.getSaveStringData("source"));
                            }else if(advertListBeanList.get(0).getAdvertType()==2){
                                ZBBRouterJump.toWebH5(ZbbMainCompatActivity.this, advertListBeanList.get(0).getAdvertUrl());

                            }else if(advertListBeanList.get(0).getAdvertType()==3){
                                // Type 3 hands the advert URL to whatever app handles ACTION_VIEW
                                // for it.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri contentUrl = Uri.parse(advertListBeanList.get(0).getAdvertUrl());
                                intent.setData(contentUrl);
                                startActivity(intent);
                            }
                        }
                        dialog.dismiss();

                    }

                }
            });


            // Back press and taps outside the dialog also close it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);
            dialog.show();

        } else {

            return;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On returning to the activity after the dialog was built, it is closed if hold_state has
        // become "true".
        if (dialog != null) {

            if (ZbbSpUtil.getSaveStringData("hold_state") != null) {
                if (ZbbSpUtil.getSaveStringData("hold_state").equals("true")) {
                    dialog.dismiss();
                }
            }
        }

    }

    private void startUpdate(CheckVersionBean.InfoBean info) {
        // Builds the update library settings; forced upgrade applies only when checkState equals
        // 2.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(this)
                //设置是否显示后台下载toast
                .setShowBgdToast(false)
                .setForcedUpgrade(info.getCheckState() == 2);
        // DownloadManager is a shared instance; the APK version code uses the same
        // NumberUtils.getVersion conversion as the comparison in getVersion, and the displayed
        // version name prefixes V.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("zbb_hdkj.apk")
                .setApkUrl(info.getUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(NumberUtils.getVersion(info.getVersionNumber()))
                .setApkVersionName("V" + info.getVersionNumber())
                .setApkDescription(info.getVersionDesc())
                .download();
    }

    /**
     * Update dialog and download callbacks registered in startUpdate take no action in this
     * activity.
     */
    @Override
    public void onButtonClick(int id) {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }
}
