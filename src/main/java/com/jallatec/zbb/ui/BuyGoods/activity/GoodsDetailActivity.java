/*
 * Shows one goods item: the id comes from the launching intent, the presenter fetches the details,
 * and setGoodsDetail fills the name, price, description, image banner and detail-image list. The
 * banner and the list each read from a list kept in this activity. imgsUrl feeds the banner
 * holders, and detailsImgBeans is the adapter's backing list. The buy button only becomes active
 * once details arrive; it passes the whole bean on to SureOrderActivity. A static field exposes
 * the live instance to other code until it is destroyed.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.BuyGoods.Adapter.GoodsDetailImgAdapter;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.BuyGoods.presenter.GoodsDetailPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IGoodsDetailView;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseMvpCompatActivity<GoodsDetailPresenter> implements IGoodsDetailView {
    @BindView(R.id.ztb_dettail_itle)
    ZbbTitleBar ztbDettailItle;
    @BindView(R.id.br_mian_banner)
    MZBannerView brMianBanner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_desc)
    TextView goodsDesc;
    @BindView(R.id.rv_img)
    NoScrollRecycleView rvImg;
    /**
     * Assigned only in createPresenter; initView uses it, so createPresenter must have run first.
     */
    private GoodsDetailPresenter presenter;
    /**
     * Read from the "goodsId" extra; it stays 0 when the extra is absent.
     */
    private int goodsId;
    /**
     * These are full image URLs, already prefixed, and banner holders index into this list by
     * position.
     */
    private List<String> imgsUrl = new ArrayList<>();
    /**
     * This is the adapter's own list: it is filled in place and then notified, never replaced.
     */
    private List<GoodsDetailBean.InfoBean.DetailsImgBean> detailsImgBeans = new ArrayList<>();
    private GoodsDetailImgAdapter adapter;
    private GoodsDetailBean goodsDetailBean;
    @BindView(R.id.buy)
    TextView buy;
    private Dialog buyDialog;
    /**
     * Points at the most recently created instance; set in initView and cleared in onDestroy.
     */
    public static GoodsDetailActivity mthis;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set on each creation, so with two instances open it points at the newer one.
        mthis = this;
        goodsId = getIntent().getIntExtra("goodsId", 0);

        StatusBarUtil.setStatusBar(this);
        ztbDettailItle.setTitleText("商品详情");
        ztbDettailItle.setLeftIconCommonClickListener(this);

        // With vertical scrolling disabled, the list is presumably meant to be scrolled by an
        // enclosing container rather than by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        manager.setSmoothScrollbarEnabled(false);
        manager.setAutoMeasureEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImg.setLayoutManager(manager);
        rvImg.setItemAnimator(new DefaultItemAnimator());
        rvImg.setHasFixedSize(true);
        adapter = new GoodsDetailImgAdapter(R.layout.item_goods_detail, detailsImgBeans);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvImg.setAdapter(adapter);


        // The request is fired once per initView; the result comes back through setGoodsDetail.
        presenter.queryGoodsDetail(goodsId);


    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        presenter = new GoodsDetailPresenter(this);
        return presenter;
    }

    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetailBean) {
        // The listener is installed only here, so tapping buy before the details load does
        // nothing.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GoodsDetailActivity.this, SureOrderActivity.class);
                Bundle bundle=new Bundle();
                // The bean goes inside a Bundle stored under the same "goodsDetail" key, so the
                // receiver must read the bundle extra first and then the serializable from it; the
                // bean must be Serializable.
                bundle.putSerializable("goodsDetail",goodsDetailBean);
                intent.putExtra("goodsDetail",bundle);
                startActivity(intent);
            }
        });

        goodsName.setText(goodsDetailBean.getInfo().getGoodsName());
        goodsDesc.setText(goodsDetailBean.getInfo().getGoodsDesc());
        // The raw price gets a 分 suffix, for example 120 is shown as "120分".
        goodsPrice.setText(goodsDetailBean.getInfo().getGoodsPrice()+"分");

        // Each intro image path is prefixed with the upload base URL, turning a relative path into
        // an absolute one.
        for (int i = 0; i < goodsDetailBean.getInfo().getIntroImg().size(); i++) {
            imgsUrl.add(UrlContents.BASE_Upload_QiNiu_URL + goodsDetailBean.getInfo().getIntroImg().get(i).getImgUrl());
        }
        // Looping is enabled only with two or more images; with 0 or 1 image there is nothing to
        // cycle.
        if (imgsUrl.size() <= 1) {
            brMianBanner.setCanLoop(false);
        } else {
            brMianBanner.setCanLoop(true);
        }

        brMianBanner.setPages(imgsUrl, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        //设置轮播时间
        brMianBanner.setDelayedTime(5000);
        //设置指示器图片
        brMianBanner.setIndicatorRes(R.drawable.banner_60fff_radius, R.drawable.baner_fff_radius);
        //开始轮播
        brMianBanner.start();
        // Detail images are appended to the adapter's list, and notifyDataSetChanged makes the
        // list redraw.
        detailsImgBeans.addAll(goodsDetailBean.getInfo().getDetailsImg());
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older instance does not wipe a
        // newer one's reference.
        if (mthis == this) {
            mthis = null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * An inner, non-static class, so each holder reads the activity's imgsUrl.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item3, null);
            // The created view is remembered so onBind can load into it; each holder serves one
            // page view.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            GlideUtils.loadImg2View(imgsUrl.get(position), mImageView);
        }
    }
}
