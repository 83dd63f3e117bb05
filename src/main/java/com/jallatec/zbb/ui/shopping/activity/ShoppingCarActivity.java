/*
 * Shows the user's shopping cart and lets them remove courses or go on to pay. initView asks the
 * presenter for the cart and the answer arrives in payShopCarDetailData, which switches between
 * the empty placeholder and the filled list and builds a new adapter. A confirmed delete asks the
 * presenter to remove one entry, and deleteCourseData then reloads the whole cart, so the list is
 * rebuilt from fresh data after each removal.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.dialog.CommonDialog;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.shopping.adapter.ShopCarListAdapter;
import com.jallatec.zbb.ui.shopping.model.GetShopCarDataModel;
import com.jallatec.zbb.ui.shopping.presenter.ShoppingCarPresenter;
import com.jallatec.zbb.ui.shopping.view.IShoppingCarView;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ShoppingCarActivity extends BaseMvpCompatActivity<ShoppingCarPresenter> implements IShoppingCarView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.ll_shop_car_empty)
    LinearLayout llShopCarEmpty;
    @BindView(R.id.rv_shop_car_list)
    RecyclerView rvShopCarList;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_coupon_text)
    TextView tvCouponText;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_coupon)
    TextView tvPayCoupon;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.rl_shop_car_not_empty)
    RelativeLayout rlShopCarNotEmpty;

    /**
     * Replaced by a new adapter on every non-empty load, so it matches the list from the latest
     * answer.
     */
    private ShopCarListAdapter adapter;


    /**
     * Needs presenter assigned by createPresenter before it runs; the cart arrives later in
     * payShopCarDetailData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setTitleText("购物车");
        ztbTitle.setLeftIconCommonClickListener(this);

        // 获取购物车的数据
        presenter.querySearchShoppingCar();
    }

    @Override
    protected ShoppingCarPresenter createPresenter() {
        return presenter = new ShoppingCarPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shopping_car;
    }

    /**
     * Opens the order editing screen without passing any cart data in the Intent.
     */
    @OnClick(R.id.tv_to_pay)
    public void onViewClicked() {
        // 跳转商品编辑页
        startActivity(new Intent(this, UpdateOrderActivity.class));
    }

    @Override
    public void payShopCarDetailData(GetShopCarDataModel data) {
        try {
            List<GetShopCarDataModel.ShopCartListBean> shopCartList = data.getShopCartList();
            // A null list and an empty list are treated alike and show only the empty placeholder.
            if (shopCartList == null || shopCartList.size() == 0) {
                // 空占位图显示
                llShopCarEmpty.setVisibility(View.VISIBLE);
                rlShopCarNotEmpty.setVisibility(View.GONE);
            } else {
                // 空占位图消失
                llShopCarEmpty.setVisibility(View.GONE);
                rlShopCarNotEmpty.setVisibility(View.VISIBLE);
                // 共 N 套课程
                String orderListSize = "共 " + shopCartList.size() + " 套课程";
                // For 2 courses the text 共 2 套课程 has 7 characters, so the range 1 to 4 colors the
                // number with its spaces.
                ZbbTextUtils.changeTextColor(orderListSize, "#FC7070", 1, orderListSize.length() - 3, tvCourseCount);
                // 合计：N 元
                String allPriceStr = "合计：" + data.getPriceCount() + " 元";
                // Start 3 skips the label 合计：; for a total of 50 the text has 7 characters and the
                // range 3 to 6 stops before 元.
                ZbbTextUtils.changeTextColor(allPriceStr, "#FC7070", 3, allPriceStr.length() - 1, tvPayNum);

                adapter = new ShopCarListAdapter(R.layout.item_shopping_car, shopCartList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // Asks for confirmation first; only the dialog's confirm button sends
                            // the cart id of the entry at the clicked position.
                            CommonDialog.newInstance()
                                    .setTitleText("确定要从购物车移除该课程吗？")
                                    .setCommonButtonText("确定删除")
                                    .setLeftButtonText("我再想想")
                                    .setCommonListener(new OnClickListener() {
                                        // position and shopCartList belong to the load that built
                                        // this adapter; the reload after a deletion replaces both.
                                        @Override
                                        public void onClick(View view) {
                                            // 删除课程
                                            presenter.queryDelShoppingCar(shopCartList.get(position).getShopcartId());
                                        }
                                    }).showDialog(ShoppingCarActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rvShopCarList.setLayoutManager(new GridLayoutManager(this, 1));
                rvShopCarList.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after a removal succeeds; reloading the whole cart refreshes the count, the total and
     * the list, and shows the empty placeholder once the last course is gone.
     */
    @Override
    public void deleteCourseData() {
        // 提示用户删除成功
        ToastUtils.show("删除成功");
        // 获取购物车的数据
        presenter.querySearchShoppingCar();
    }
}
