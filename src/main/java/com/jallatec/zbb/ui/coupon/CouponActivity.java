/*
 * Shows the user's coupons as a paged list with pull-to-refresh. The base list activity supplies
 * swipeRefreshLayout, adapter and pageIndex; initView wires them up and requests the current page
 * at once. The presenter returns each page through searchMineCoupon, which passes it to
 * setListData. A refresh restarts at page 0, and load-more increments pageIndex before asking, so
 * pages are requested as 0, 1, 2 and so on.
 */
package com.jallatec.zbb.ui.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.coupon.adapter.CouponListAdapter;
import com.jallatec.zbb.ui.coupon.model.MineCouponListModel;
import com.jallatec.zbb.ui.coupon.presenter.CouponPresenter;
import com.jallatec.zbb.ui.coupon.view.ICouponView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseMvpListCompatActivity<CouponPresenter>implements ICouponView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    /**
     * The adapter is built on this list instance.
     */
    private List<MineCouponListModel.MyCouponActivityListBean.RecordsBean> couponList=new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setTitleText("我的优惠券");
        ztbTitle.setLeftIconCommonClickListener(this);
        // The refresh layout is not a ButterKnife-bound field, so it is looked up by id here,
        // before its listener is set.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_coupon_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A one-column grid lays the coupons out like a vertical list.
        rvCouponList.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new CouponListAdapter(R.layout.item_coupon_data, couponList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(getEmptyView());
        rvCouponList.setAdapter(adapter);
        // Initial load; later requests come only from onRefreshList and onLoadMoreRequest.
        presenter.querySearchMineCouponList(pageIndex);
    }

    @Override
    protected CouponPresenter createPresenter() {
        // Assigning the field as well as returning it lets this class call presenter directly.
        presenter = new CouponPresenter(this);
        return presenter;
    }

    @Override
    public void onRefreshList() {
        // Restarts paging from the first page number, 0.
        pageIndex = 0;
        presenter.querySearchMineCouponList(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        //页码累加
        pageIndex++;
        presenter.querySearchMineCouponList(pageIndex);
    }
    @Override
    public void searchMineCoupon(List<MineCouponListModel.MyCouponActivityListBean.RecordsBean> list) {
        setListData(list);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon;
    }
}
