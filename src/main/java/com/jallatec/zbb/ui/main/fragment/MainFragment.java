/*
 * Drives the home screen: a title bar with the student's name and avatar, an advert banner, a
 * recent-study row, a coupon activity strip, a horizontal open-class list, a two-column works
 * grid, three about-us tiles and shortcut buttons. Each time the fragment becomes visible,
 * onFragmentVisble asks HomePresenter for home data and, when logged in, for the unread count; the
 * presenter answers through the IHomeView callbacks setMineData and getUnReadCount. Coupons run a
 * round trip: the get-coupon button calls queryActivityCoupon, getCouponData shows a dialog, its
 * click calls queryGetActivityCoupon, and getCouponResult closes that dialog. The adapters built
 * in initViews wrap list fields that setMineData later empties and refills.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseLazyLoadMvpFragment;
import com.jallatec.zbb.base.lazy.LazyFragmentPagerAdapter;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbMainTitle;
import com.jallatec.zbb.ui.coupon.model.ActivityCouponModel;
import com.jallatec.zbb.ui.fontlibrary.activity.SearchFontCompatActivity;
import com.jallatec.zbb.ui.fontmodel.activity.FontModelListCompatActivity;
import com.jallatec.zbb.ui.main.activity.MineNewsCompatActivity;
import com.jallatec.zbb.ui.main.adapter.OpenClassesAdapter;
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.dialog.DiscountCouponDialog;
import com.jallatec.zbb.ui.main.model.HomeDataModel;
import com.jallatec.zbb.ui.main.model.OpenClassesModel;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.presenter.HomePresenter;
import com.jallatec.zbb.ui.main.view.IHomeView;
import com.jallatec.zbb.ui.main.widget.ZbbMainCourseLayout;
import com.jallatec.zbb.ui.openclass.activity.OpenClassListCompatActivity;
import com.jallatec.zbb.ui.production.activity.WriteWallCompatActivity;
import com.jallatec.zbb.ui.setting.activity.StudentDataCompatActivity;
import com.jallatec.zbb.ui.share.activity.ZbbShareCompatActivity;
import com.jallatec.zbb.ui.video.activity.ZbbVideoCompatActivity;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.VideoUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.jallatec.zbb.widget.HorizontalRecycleview;
import com.hjq.toast.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainFragment extends BaseLazyLoadMvpFragment<HomePresenter> implements IHomeView, LazyFragmentPagerAdapter.Laziable {

    /**
     * Argument key for the student name; newInstance writes it and initViews reads it back.
     */
    public static final String BUNDEL_STRING = "bundel_string";
    /**
     * Argument key for the avatar URL, paired with BUNDEL_STRING in the same way.
     */
    public static final String BUNDEL_STRING_HEAD = "bundel_string_head";
    @BindView(R.id.br_mian_banner)
    MZBannerView brMianBanner;
    @BindView(R.id.iv_main_share)
    ImageView ivMainShare;
    @BindView(R.id.tv_set_self_plan)
    TextView tvSetSelfPlan;
    @BindView(R.id.zmcl_main_course)
    ZbbMainCourseLayout zmclMainCourse;
    @BindView(R.id.tv_main_get_coupon)
    TextView tvMainGetCoupon;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.rl_coupon_view)
    RelativeLayout rlCouponView;

    @BindView(R.id.tv_main_top_course)
    TextView tvMainTopCourse;
    @BindView(R.id.tv_main_top_write)
    TextView tvMainTopWrite;
    @BindView(R.id.tv_main_top_product)
    TextView tvMainTopProduct;
    @BindView(R.id.tv_main_top_words)
    TextView tvMainTopWords;
    @BindView(R.id.rv_main_open_classes)
    HorizontalRecycleview rvMainOpenClasses;
    @BindView(R.id.rl_main_open_classes_more)
    RelativeLayout rlMainOpenClassesMore;
    @BindView(R.id.rv_main_product_wall)
    RecyclerView rvMainProductWall;
    @BindView(R.id.rl_main_product_more)
    RelativeLayout rlMainProductMore;
    @BindView(R.id.iv_main_left)
    ImageView ivMainLeft;
    @BindView(R.id.tv_main_left)
    TextView tvMainLeft;
    @BindView(R.id.iv_main_right_top)
    ImageView ivMainRightTop;
    @BindView(R.id.tv_main_right_top)
    TextView tvMainRightTop;
    @BindView(R.id.iv_main_right_bottom)
    ImageView ivMainRightBottom;
    @BindView(R.id.tv_main_right_bottom)
    TextView tvMainRightBottom;
    @BindView(R.id.nsv_main)
    NestedScrollView nsvMain;
    @BindView(R.id.zbt_main_title)
    ZbbMainTitle zbtMainTitle;

    /**
     * Full banner image URLs, rebuilt on each setMineData; BannerViewHolder.onBind reads from here
     * by position.
     */
    private List<String> imgsUrl = new ArrayList<>();
    private int imageHeight;
    /**
     * Only the most recently shown coupon dialog, so getCouponResult dismisses that one.
     */
    private DiscountCouponDialog couponDialog;
    /**
     * Same instance that createPresenter hands to the base class, kept here so click listeners and
     * view callbacks can call it.
     */
    private HomePresenter presenter;
    /**
     * About-us entries from the last home data; slots 0, 1 and 2 feed the left, right-top and
     * right-bottom tiles.
     */
    private List<HomeDataModel.MapBean.AboutUsBean> aboutUs;
    private OpenClassesAdapter openClassesAdapter;
    private ProductWallAdapter productWallAdapter;
    /**
     * Backing list for openClassesAdapter; it is cleared and refilled in place so the adapter
     * built on it in initViews sees new rows after a notify.
     */
    private ArrayList<OpenClassesModel> openClassesList=new ArrayList<>();
    /**
     * Backing list for productWallAdapter, refreshed the same way as openClassesList.
     */
    private ArrayList<ProductWallModel> productWallList =new ArrayList<>();

    /**
     * 新建实例
     */
    public static MainFragment newInstance(String name, String headUrl) {
        // Packs both values under the key constants so initViews can read them from getArguments.
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDEL_STRING, name);
        bundle.putString(BUNDEL_STRING_HEAD, headUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Fills the title from the arguments first, then lets non-empty saved preferences override
        // them; with argument name "A" and saved name "B" the title ends up showing "B".
        String headUrl = getArguments().getString(BUNDEL_STRING_HEAD);
        if (!TextUtils.isEmpty(headUrl)) {
            zbtMainTitle.setTitleImg(headUrl);
        }

        String name = getArguments().getString(BUNDEL_STRING);
        if (!TextUtils.isEmpty(name)) {
            zbtMainTitle.setTitleName(name);
        }
        if (!TextUtils.isEmpty(ZbbSpUtil.getSaveStringData("zbb_account_name"))) {
            zbtMainTitle.setTitleName(ZbbSpUtil.getSaveStringData("zbb_account_name"));
        }
        // The avatar follows the same order: a saved non-empty header URL replaces the one from
        // the arguments.
        String headerStr = ZbbSpUtil.getSaveStringData("zbb_account_head");
        if (!TextUtils.isEmpty(headerStr)) {
            zbtMainTitle.setTitleImg(headerStr);
        }
        // Avatar and right-icon taps open their screens only when checkIsLogin returns true.
        zbtMainTitle.setTitleImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIsLogin()) {
                    startActivity(new Intent(getContext(), StudentDataCompatActivity.class));
                }
            }
        });

        zbtMainTitle.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIsLogin()) {
                    startActivity(new Intent(getContext(), MineNewsCompatActivity.class));
                }
            }
        });

        // Starts the coupon round trip; the presenter's answer comes back through getCouponData.
        tvMainGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIsLogin()) {
                    presenter.queryActivityCoupon();
                }
            }
        });
        
        // Open classes scroll horizontally in one row, driven by openClassesList.
        openClassesAdapter = new OpenClassesAdapter(R.layout.item_open_classes, openClassesList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainOpenClasses.setLayoutManager(linearLayoutManager);
        rvMainOpenClasses.setAdapter(openClassesAdapter);

        productWallAdapter = new ProductWallAdapter(R.layout.item_product_wall, productWallList);
        // Works are laid out two per row over productWallList.
        rvMainProductWall.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvMainProductWall.setAdapter(productWallAdapter);

    }


    /**
     * 修改学生姓名
     * @param nickName
     */
    public void setMainData(String nickName) {
        // An empty or null name falls back to a placeholder text, unlike setMainHead, which keeps
        // the current avatar on empty input.
        if (!TextUtils.isEmpty(nickName)) {
            zbtMainTitle.setTitleName(nickName);
        } else {
            zbtMainTitle.setTitleName("未设置学生名字");
        }
    }

    /**
     * 修改学生头像
     *
     * @param headerUrl
     */
    public void setMainHead(String headerUrl){
        // Only a non-empty URL replaces the avatar; an empty one leaves the previous image shown.
        if (!TextUtils.isEmpty(headerUrl)) {
            zbtMainTitle.setTitleImg(headerUrl);
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        presenter = new HomePresenter(this);
        return presenter;
    }

    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        // Home data is requested on every visibility change, while the unread count is asked for
        // only when SystemUIUtils.isLogin is true.
        presenter.queryHomeFragmentData();
        if(SystemUIUtils.isLogin()){
            //查询批量未读消息数目
            presenter.queryUnReadCount();
        }
    }

    /**
     * 获取首页数据
     *
     * @param homeData
     */
    @Override
    public void setMineData(HomeDataModel.MapBean homeData) {
        // The whole refresh sits in one try block, so an exception at any step stops the steps
        // after it and is only printed.
        try {
            imgsUrl.clear();
            for (int i = 0; i < homeData.getAdvert().size(); i++) {
                // Each advert path gets the upload base URL prefixed; for example, base plus
                // "a.jpg" becomes one banner page.
                imgsUrl.add(UrlContents.BASE_Upload_QiNiu_URL + homeData.getAdvert().get(i).getAdvertCoverSourceUrl());
            }
            // Pages are passed as imgsUrl, and each page's view comes from a new BannerViewHolder.
            brMianBanner.setPages(imgsUrl, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            brMianBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    try{
                        // Only adverts whose type is 2 react to a tap, opening their advertUrl as
                        // an H5 page through the router; other types do nothing.
                        if (homeData.getAdvert().get(position).getAdvertType() == 2) {
                            ZBBRouterJump.toWebH5(getContext(),homeData.getAdvert().get(position).getAdvertUrl());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            // The interval is given in milliseconds, 5*1000 = 5000, so pages turn every five
            // seconds; the two drawables are the inactive and active indicator dots.
            brMianBanner.setDelayedTime(5*1000); //设置轮播间隔时间
            brMianBanner.setIndicatorRes(R.drawable.banner_gray_radius, R.drawable.baner_yellow_radius);
            brMianBanner.start(); //开始轮播

            // The course row receives the study history as-is.
            zmclMainCourse.setItemText(homeData.getStudyHistory());
            //判断套餐活动是否存在
            if (homeData.getHomeInfoCouponActivity() != null) {
                // The activity name is replaced only when non-empty, so an empty name leaves the
                // previous text while the strip still becomes visible.
                String activityName = homeData.getHomeInfoCouponActivity().getActivityName();
                if (!TextUtils.isEmpty(activityName)) {
                    tvActivityName.setText(activityName);
                }
                rlCouponView.setVisibility(View.VISIBLE);
            } else {
                rlCouponView.setVisibility(View.GONE);
            }

            //公开课
            openClassesList.clear();
            // Clears and refills the same list object the adapter holds instead of replacing the
            // field, then notifies so the row redraws.
            openClassesList.addAll(homeData.getOpenClass());
            openClassesAdapter.notifyDataSetChanged();
            //公开课点击事件
            openClassesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // Reads the tapped row from openClassesList by position and prefixes the
                        // cover and video paths with the upload base URL before passing them to
                        // the video screen.
                        String contentTitle=openClassesList.get(position).getContent_title();
                        String contentPicture=openClassesList.get(position).getCover();
                        String contentUrl=openClassesList.get(position).getVideUrl();

                        Intent intent=new Intent(getContext(),ZbbVideoCompatActivity.class);
                        intent.putExtra("video_title",contentTitle);
                        intent.putExtra("video_thum", UrlContents.BASE_Upload_QiNiu_URL+contentPicture);
                        intent.putExtra("video_url",UrlContents.BASE_Upload_QiNiu_URL+contentUrl);
                        // The click is reported to the presenter after the video screen is
                        // started; both steps share the try block, so a failure inside it is only
                        // printed.
                        startActivity(intent);

                        //记录点击次数
                        presenter.queryClickOpenClass(openClassesList.get(position).getContent_id());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            //精彩作品
            if(homeData.getAppUserWork()!=null&&homeData.getAppUserWork().size()>0){
                // With works present, the more row shows and the grid is refilled; with a null or
                // empty list, only the more row is hidden and the grid keeps its previous items.
                rlMainProductMore.setVisibility(View.VISIBLE);
                productWallList.clear();
                productWallList.addAll(homeData.getAppUserWork());
                productWallAdapter.notifyDataSetChanged();
                productWallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tapped work previews the image at its copywriting path, prefixed with
                        // the upload base URL.
                        previewPhoto(getActivity(), UrlContents.BASE_Upload_QiNiu_URL+productWallList.get(position).getCopywriting(),1);
                    }
                });
            }else{
                rlMainProductMore.setVisibility(View.GONE);
            }

            //关于我们
            aboutUs=homeData.getAboutUs();
            // Entries 0, 1 and 2 are applied in that order, each tile loading its cover and
            // replacing its title only when the title is non-empty.
            if(aboutUs!=null&&aboutUs.size()>0){
                GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL+aboutUs.get(0).getCover(),ivMainLeft);
                if (!TextUtils.isEmpty(aboutUs.get(0).getContent_title())) {
                    tvMainLeft.setText(aboutUs.get(0).getContent_title());
                }

                GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL+aboutUs.get(1).getCover(),ivMainRightTop);
                if (!TextUtils.isEmpty(aboutUs.get(1).getContent_title())) {
                    tvMainRightTop.setText(aboutUs.get(1).getContent_title());
                }

                GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL+aboutUs.get(2).getCover(),ivMainRightBottom);
                if (!TextUtils.isEmpty(aboutUs.get(2).getContent_title())) {
                    tvMainRightBottom.setText(aboutUs.get(2).getContent_title());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 轮播图页面
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Set in createView and reused by onBind for the same page.
         */
        private ImageView mImageView;

        /**
         * Inflates the page layout without a parent and keeps its image view for binding.
         */
        @Override
        public View createView(Context context) {
            //返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Loads imgsUrl at this position rather than the data argument, shown through
         * GlideImageUtil as a rounded image with 4 passed as the last argument.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            //绑定数据
            GlideImageUtil.getInstance().showRoundImageView(getActivity(), imgsUrl.get(position), mImageView, 4);
        }
    }


    /**
     * 套餐优惠
     * @param couponData
     */
    @Override
    public void getCouponData(List<ActivityCouponModel.CouponActivityListBean> couponData) {
        // A null or empty list is shown as the already-received message, and no dialog is opened.
        if (couponData == null || couponData.size() == 0) {
            ToastUtils.show("您已领过优惠券");
            return;
        }
        couponDialog = DiscountCouponDialog.newInstance(couponData);
        // The dialog click claims every coupon in the list: ids are turned into strings, so ids 12
        // and 15 become ["12", "15"] in one presenter call.
        couponDialog.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> couponIds=new ArrayList<>();
                for(int i=0;i<couponData.size();i++){
                    couponIds.add(couponData.get(i).getCouponId()+"");
                }
                presenter.queryGetActivityCoupon(couponIds);
            }
        });
        couponDialog.showDialog(getActivity());
    }

    /**
     * 领取优惠券
     */
    @Override
    public void getCouponResult() {
        // Guards the case where no dialog was created; the success message is shown either way.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        ToastUtils.show("领券成功");
    }

    @Override
    public void getUnReadCount(Integer countUnRead) {
        // Passes the count straight to the title bar's right icon.
        zbtMainTitle.setRightUnReadCount(countUnRead);
    }

    //图片预览
    private void previewPhoto(Activity activity, String url, int index) {
        // Wraps the single URL in a list for VideoUtils.scaleImage, along with the given index.
        ArrayList<String> contentName=new ArrayList<>();
        contentName.add(url);
        VideoUtils.scaleImage(activity, contentName, index);
    }


    /**
     * Butter Knife routes taps on every listed view here, and the switch picks the screen to open
     * by view id.
     */
    @OnClick({R.id.tv_main_top_course, R.id.iv_main_share, R.id.tv_main_top_write, R.id.tv_main_top_product, R.id.tv_main_top_words, R.id.rl_main_open_classes_more, R.id.rl_main_product_more, R.id.iv_main_left, R.id.iv_main_right_top, R.id.iv_main_right_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_top_course:
                //课程
                boolean isCourseHost = getActivity() instanceof CourseInterface;
                break;
            case R.id.tv_main_top_write:
                //自练
                startActivity(new Intent(getContext(), SearchFontCompatActivity.class));
                break;
            case R.id.tv_main_top_product:
                //写字练
                startActivity(new Intent(getContext(), WriteWallCompatActivity.class));
                break;
            case R.id.tv_main_top_words:
                //字库
                startActivity(new Intent(getContext(), FontModelListCompatActivity.class));
                break;
            case R.id.rl_main_open_classes_more:
                //公开课更多
                startActivity(new Intent(getContext(), OpenClassListCompatActivity.class));
                break;
            case R.id.rl_main_product_more:
                //精彩作品墙更多
                startActivity(new Intent(getContext(), WriteWallCompatActivity.class));
                break;
            case R.id.iv_main_share:
                if (checkIsLogin()) {
                    startActivity(new Intent(getContext(), ZbbShareCompatActivity.class));
                }
                break;
        }
    }

    /**
     * Layout that the base fragment inflates and binds the fields above against.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * 根据可见性启动或暂停轮播
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The banner may not be bound yet when the pager first sets the hint, so each call checks
        // for null before starting or pausing it.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (brMianBanner != null)
                brMianBanner.start();
        } else {
            if (brMianBanner != null)
                brMianBanner.pause();
        }
    }


    /**
     * Callback that a host activity can implement to switch to the course page.
     */
    public interface CourseInterface {
        void toCourseFragment();
    }

}
