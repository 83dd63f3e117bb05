/*
 * Shows the payment details of one order. initIntentData reads the order id from the launching
 * Intent, initView sets up the title bar and asks the presenter for that order, and the
 * presenter's answer comes back through orderPayDetailData, which fills every section of the
 * screen. The order id, the presenter and the bound view fields are the state these methods share,
 * and the views must already be bound when initView runs, since it uses ztbTitle at once.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.shopping.adapter.PayOrderDetailAdapter;
import com.jallatec.zbb.ui.shopping.model.OrderDetailsModel;
import com.jallatec.zbb.ui.shopping.presenter.OrderDetailsPresenter;
import com.jallatec.zbb.ui.shopping.view.IOrderDetailsView;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;

public class MineOrderDetailsActivity extends BaseMvpCompatActivity<OrderDetailsPresenter> implements IOrderDetailsView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_order_pay_num)
    TextView tvOrderPayNum;
    @BindView(R.id.tv_order_pay_date)
    TextView tvOrderPayDate;
    @BindView(R.id.tv_order_pay_method)
    TextView tvOrderPayMethod;
    @BindView(R.id.tv_order_real_pay)
    TextView tvOrderRealPay;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.tv_order_goods_count)
    TextView tvOrderGoodsCount;
    @BindView(R.id.tv_order_goods_money)
    TextView tvOrderGoodsMoney;
    @BindView(R.id.tv_order_counpon)
    TextView tvOrderCounpon;
    @BindView(R.id.tv_order_coupon_price)
    TextView tvOrderCouponPrice;
    @BindView(R.id.rl_coupon_area)
    RelativeLayout rlCouponArea;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_user_and_phone)
    TextView tvUserAndPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_goods_sending)
    ImageView ivGoodsSending;
    @BindView(R.id.tv_order_logistics_num)
    TextView tvOrderLogisticsNum;
    @BindView(R.id.tv_order_copy_logistics)
    TextView tvOrderCopyLogistics;
    @BindView(R.id.rl_goods_sended)
    RelativeLayout rlGoodsSended;

    /**
     * Intent extra key under which callers pass the order id; the value must be a non-empty string
     * or the screen closes.
     */
    public static final String STRING_ORDER_ID = "string_order_id";
    private String orderId;

    @Override
    protected void initIntentData(Intent intent) {
        // A missing extra gives null and an empty one gives an empty string; both close the
        // screen, as there is no order to query.
        orderId = intent.getStringExtra(STRING_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            this.finish();
        }
    }

    /**
     * Relies on orderId set by initIntentData and on presenter assigned by createPresenter, so
     * both must have run first; the result arrives later in orderPayDetailData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setTitleText("订单详情");
        ztbTitle.setLeftIconCommonClickListener(this);

        // 获取订单支付详情
        presenter.queryOrderPayDetail(orderId);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        // Keeps the presenter in the inherited field as well as returning it, so initView can call
        // it directly.
        return presenter = new OrderDetailsPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_order_details;
    }

    /**
     * Everything runs inside one try block, so any exception, such as from a null data argument,
     * is printed and the sections after the failing step are left as they were.
     */
    @Override
    public void orderPayDetailData(OrderDetailsModel.OrderDetailBean data) {
        try {
            // 订单编号：
            tvOrderPayNum.setText("订单编号：" + data.getOutTradeNo());
            // 下单时间：
            tvOrderPayDate.setText(data.getCreateTime());
            // 支付方式：
            int payType = data.getPayType();
            // Only payType 1 selects the first label; every other value, including 0 or an unknown
            // code, shows the second.
            String payMethod = payType == 1 ? "支付宝支付" : "微信支付";
            tvOrderPayMethod.setText("支付方式：" + payMethod);
            // 实付金额：
            String realPayStr = "实付金额：" + data.getActualPrice() + "元";
            // Start 5 is the length of the label 实付金额： and end is one short of the length to leave
            // out the trailing 元; for an actual price of 99.5 the text has 10 characters and the
            // range is 5 to 9, which covers 99.5.
            ZbbTextUtils.changeTextColor(realPayStr, "#FC7070", 5, realPayStr.length() - 1, tvOrderRealPay);

            // <商品列表>
            if (data.getOrderDetails() != null) {
                // The list, count and total are only filled when the detail list is non-null;
                // otherwise those views are left untouched.
                PayOrderDetailAdapter adapter = new PayOrderDetailAdapter(R.layout.item_pay_order_detail, data.getOrderDetails());
                rvOrderList.setLayoutManager(new GridLayoutManager(this, 1));
                rvOrderList.setAdapter(adapter);

                String orderListSize = "共 " + data.getOrderDetails().size() + " 套课程";
                // For 3 items the text 共 3 套课程 has 7 characters, so the range 1 to 4 colors the
                // count with its spaces and leaves 套课程 plain.
                ZbbTextUtils.changeTextColor(orderListSize, "#FC7070", 1, orderListSize.length() - 3, tvOrderGoodsCount);
                String allPriceStr = "合计：" + data.getPrice() + " 元";
                // Start 3 skips 合计：; for a price of 120 the text has 8 characters and end 7 stops
                // before 元.
                ZbbTextUtils.changeTextColor(allPriceStr, "#FC7070", 3, allPriceStr.length() - 1, tvOrderGoodsMoney);
            }

            // <优惠区>的显示
            String couponInfo = data.getCouponInfo();
            // An empty or null coupon text hides the whole coupon row rather than showing an empty
            // reduction.
            if (TextUtils.isEmpty(couponInfo)) {
                // 不显示
                rlCouponArea.setVisibility(View.GONE);
            } else {
                rlCouponArea.setVisibility(View.VISIBLE);
                tvOrderCounpon.setText(couponInfo);
                String priceStr = data.getReduceNum() + " 元";
                // Colors from index 0 up to the 元; a reduction of 10 gives 10 元 and the range 0 to
                // 3.
                ZbbTextUtils.changeTextColor(priceStr, "#FC7070", 0, priceStr.length() - 1, tvOrderCouponPrice);
            }

            // 收货人信息
            String userName = data.getConsignee();
            String phoneNum = data.getConsigneeMobile();
            String address = data.getDetailedAddress();
            // 快递信息（快递方式、物流编码）
            String expressId = data.getExpressId();
            // The copy action is wired only when there is a logistics number; with none, tapping
            // the copy view does nothing here.
            if (!TextUtils.isEmpty(expressId)) {
                tvOrderCopyLogistics.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads expressId from the enclosing method, which Java
                        // allows because that local is never reassigned.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", expressId));
                        ToastUtils.show("物流单号已复制");
                    }
                });
            }

            tvUserAndPhone.setText(userName + " " + phoneNum);
            tvUserAddress.setText(address);


            // 订单状态(0:待付款 1:已付款 2:订单完成 3:超时关闭 4:待退款 5:已退款 6:待发货 7:已发货)
            Integer orderState = data.getOrderState();

            tvOrderLogisticsNum.setText(data.getExpressType() + ":" + expressId);

            // A null state skips the switch, and a value outside 0 to 7 matches no case; either
            // way the status text and both shipping views keep their previous state.
            if (orderState != null) {
                // Each case sets the status text in its color and picks a shipping view:
                // ivGoodsSending shows for states 1 and 6, rlGoodsSended for states 2 and 7, and
                // neither for 0, 3, 4 and 5.
                switch (orderState) {
                    case 0:
                        // 待付款 - 蓝色
                        ZbbTextUtils.changeTextColor("待付款", "#01D1FF", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.GONE);
                        rlGoodsSended.setVisibility(View.GONE);
                        break;
                    case 1:
                        // 已付款 - 绿色
                        ZbbTextUtils.changeTextColor("已付款", "#01DB86", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.VISIBLE);
                        rlGoodsSended.setVisibility(View.GONE);
                        break;
                    case 2:
                        // 订单完成 - 蓝色
                        ZbbTextUtils.changeTextColor("订单完成", "#01D1FF", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.GONE);
                        rlGoodsSended.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // 超时关闭 - 蓝色
                        ZbbTextUtils.changeTextColor("超时关闭", "#01D1FF", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.GONE);
                        rlGoodsSended.setVisibility(View.GONE);
                        break;
                    case 4:
                        // 待退款 - 蓝色
                        ZbbTextUtils.changeTextColor("待退款", "#01D1FF", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.GONE);
                        rlGoodsSended.setVisibility(View.GONE);
                        break;
                    case 5:
                        // 已退款 - 绿色
                        ZbbTextUtils.changeTextColor("已退款", "#01DB86", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.GONE);
                        rlGoodsSended.setVisibility(View.GONE);
                        break;
                    case 6:
                        // 待发货 - 绿色
                        ZbbTextUtils.changeTextColor("待发货", "#01DB86", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.VISIBLE);
                        rlGoodsSended.setVisibility(View.GONE);
                        break;
                    case 7:
                        // 已发货 - 绿色
                        ZbbTextUtils.changeTextColor("已发货", "#01DB86", tvOrderStatus);
                        ivGoodsSending.setVisibility(View.GONE);
                        rlGoodsSended.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
