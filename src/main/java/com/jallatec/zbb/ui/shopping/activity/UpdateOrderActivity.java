/*
 * Builds the order-submission screen for the shopping cart and starts payment. The presenter loads
 * the order detail. payShopCarDetailData fills the item list, prices, first coupon and address,
 * and queryError swaps in a retry panel instead. Clicks change the pay method or address, re-query
 * with a chosen coupon, or submit a QueryPayForModel through presenter.queryPay. payForResult then
 * hands the returned order to the matching pay SDK. The payment outcome comes back later as an
 * EventBus message, which receiveEvent turns into a PaySuccessActivity launch. The fields
 * payMethod, couponId and addressId carry state from the loads and clicks into that payment
 * request.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.pay.AliPayResult;
import com.jallatec.zbb.pay.PayMethodUtil;
import com.jallatec.zbb.pay.PaymentBean;
import com.jallatec.zbb.pay.activity.PaySuccessActivity;
import com.jallatec.zbb.pay.model.PayForBackModel;
import com.jallatec.zbb.pay.model.QueryPayForModel;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.dialog.PayCartSelecteCouponDialog;
import com.jallatec.zbb.ui.setting.activity.SelecteAddressCompatActivity;
import com.jallatec.zbb.ui.shopping.adapter.PayShopCarDetailAdapter;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;
import com.jallatec.zbb.ui.shopping.presenter.UpdateOrderPresenter;
import com.jallatec.zbb.ui.shopping.view.IUpdateOrderView;
import com.jallatec.zbb.ui.shopping.widget.OrderAdressView;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单页面
 */
public class UpdateOrderActivity extends BaseMvpCompatActivity<UpdateOrderPresenter> implements
        IUpdateOrderView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.oav_order_address)
    OrderAdressView oavOrderAddress;
    @BindView(R.id.rv_shop_car_list)
    RecyclerView rvShopCarList;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_pay_price_count)
    TextView tvPayPriceCount;
    @BindView(R.id.rv_wx_pay)
    RelativeLayout rvWxPay;
    @BindView(R.id.rv_zfb_pay)
    RelativeLayout rvZfbPay;
    @BindView(R.id.iv_wx_pay_selecte)
    ImageView ivWxPaySelecte;
    @BindView(R.id.iv_zfb_pay_selecte)
    ImageView ivZfbPaySelecte;
    @BindView(R.id.tv_to_pay_order)
    TextView tvToPayOrder;
    @BindView(R.id.tv_coupon_text)
    TextView tvCouponText;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_last_pay_price)
    TextView tvLastPayPrice;
    @BindView(R.id.rl_coupon_view)
    RelativeLayout rlCouponView;
    @BindView(R.id.sv_pay_list)
    ScrollView svPayList;
    @BindView(R.id.tv_quest_retry)
    TextView tvQuestRetry;
    @BindView(R.id.ll_query_error)
    LinearLayout llQueryError;


    /**
     * 当前选中的支付方式
     */
    private int payMethod;
    /**
     * Null until a detail load returns coupons. It is passed both to every detail query and to the
     * payment request.
     */
    private Integer couponId = null;

    /**
     * Replaced on every detail load. openCouponDialog and its item listener index into this same
     * list by position, so the dialog must be built from it.
     */
    private List<OrderDetailModel.CouponsBean> coupons;
    private PayCartSelecteCouponDialog couponDialog;

    /**
     * Zero means no shipping address is known yet, and the pay button refuses to submit while it
     * is zero.
     */
    private int addressId;

    @Override
    protected UpdateOrderPresenter createPresenter() {
        presenter = new UpdateOrderPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_order;
    }

    /**
     * Returning true subscribes this screen to EventBus. Without it, onEventBusCome never receives
     * the payment outcome and the screen never reacts to a finished payment.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setTitleText("提交订单");
        ztbTitle.setLeftIconCommonClickListener(this);

        payMethod = 2;
        presenter.queryShopCarPayDetail(couponId);
    }


    @OnClick({R.id.oav_order_address, R.id.rv_wx_pay, R.id.rv_zfb_pay, R.id.tv_coupon_text, R.id.tv_to_pay_order,R.id.tv_quest_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oav_order_address:
                Intent intent = new Intent(this, SelecteAddressCompatActivity.class);
                // Request code 111 must match the check in onActivityResult, or the chosen address
                // is ignored.
                startActivityForResult(intent, 111);
                break;
            case R.id.rv_wx_pay:
                payMethod = 2;
                ivWxPaySelecte.setVisibility(View.VISIBLE);
                ivZfbPaySelecte.setVisibility(View.GONE);
                break;
            case R.id.rv_zfb_pay:
                payMethod = 1;
                ivWxPaySelecte.setVisibility(View.GONE);
                ivZfbPaySelecte.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_coupon_text:
                openCouponDialog();
                break;
            case R.id.tv_to_pay_order:
                // Returns before building the request, so nothing is sent to the presenter without
                // an address.
                if(addressId == 0){
                    ToastUtils.show("请先添加收货地址～");
                    return;
                }
                QueryPayForModel queryPayForModel = new QueryPayForModel();
                queryPayForModel.setAddressId(addressId);
                queryPayForModel.setCouponInfo(couponId);
                // Only the address, coupon and pay method vary between requests. The entrance,
                // source and subject values are fixed for this screen.
                queryPayForModel.setEntranceFrom(2);
                queryPayForModel.setPayfrom(payMethod);
                queryPayForModel.setFrom(1);
                queryPayForModel.setSubject("购物车下单");

                presenter.queryPay(queryPayForModel);

                break;
            case R.id.tv_quest_retry:
                presenter.queryShopCarPayDetail(couponId);
                break;
        }
    }

    private void openCouponDialog() {
        // With no coupons the dialog is never created, so tapping the coupon text does nothing.
        if (coupons == null || coupons.size() == 0) {
            return;
        }

        couponDialog = PayCartSelecteCouponDialog.newInstance(coupons);
        couponDialog.setItemClickListener(new PayCartSelecteCouponDialog.CouponItemOnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a coupon does not recompute prices locally; it re-queries the server
                // with the new id and redraws everything from the reply.
                couponId = coupons.get(position).getCouponId();
                presenter.queryShopCarPayDetail(couponId);
            }
        });
        couponDialog.showDialog(this);
    }

    @Override
    public void payShopCarDetailData(OrderDetailModel data) {
        try {
            svPayList.setVisibility(View.VISIBLE);
            llQueryError.setVisibility(View.GONE);
            List<OrderDetailModel.ShopCartListBean> shopCartList = data.getShopCartList();
            PayShopCarDetailAdapter payShopAdapter = new PayShopCarDetailAdapter(R.layout.item_pay_shopping_car_detail,shopCartList);
            rvShopCarList.setLayoutManager(new GridLayoutManager(this, 1));
            rvShopCarList.setAdapter(payShopAdapter);

            String courseCount = "共 " + shopCartList.size() + " 套课程";
            // The indices bracket the number. For 3 courses the text "共 3 套课程" has 7 characters,
            // so start 1 and end 4 cover " 3 ".
            ZbbTextUtils.changeTextColor(courseCount, "#FC7070", 1, courseCount.length() - 3, tvCourseCount);
            String payPriceContent = "合计：" + data.getPrice() + " 元";
            // Start 3 skips the three-character label "合计：", and end length-1 stops before "元".
            // For price 99 the text has 7 characters, giving 3..6.
            ZbbTextUtils.changeTextColor(payPriceContent, "#FC7070", 3, payPriceContent.length() - 1, tvPayPriceCount);

            String actualPrice;

            // 有优惠券时默认选中第一张
            coupons = data.getCoupons();
            if (coupons == null || coupons.size() == 0) {
                rlCouponView.setVisibility(View.GONE);
            } else {

                // The first coupon is selected by default and its id overwrites couponId, so the
                // next submit uses it.
                OrderDetailModel.CouponsBean couponsBean = coupons.get(0);
                couponId = couponsBean.getCouponId();
                int fullNum = couponsBean.getFullNum();
                int reduceNum = couponsBean.getReduceNum();
                String coupponText = "满" + fullNum + "减" + reduceNum + "元";
                tvCouponText.setText(coupponText);

                String minusContent = "-" + reduceNum + "元";
                // Start 0 and end length-1 color the sign and amount but not "元". A reduction of 5
                // gives "-5元" and the range 0..2.
                ZbbTextUtils.changeTextColor(minusContent, "#FC7070", 0, minusContent.length() - 1, tvCouponPrice);


                rlCouponView.setVisibility(View.VISIBLE);
            }

            actualPrice = "您需支付：" + data.getActualPrice()+" 元";
            // Start 5 skips the five-character label "您需支付：". The payable amount is colored and
            // drawn at size 22.
            ZbbTextUtils.changeTextSizeAndColor(actualPrice, "#FC7070", 22, 5, actualPrice.length() - 1, tvLastPayPrice);


            OrderDetailModel.AddressBean address = data.getAddress();
            if (address != null) {
                // addressId is only updated when the reply contains an address.
                addressId = address.getAddressId();
                String consignee = address.getConsignee();
                String mobile = address.getMobile();
                String addressDesc = address.getProvince() + " " + address.getCity() + " " +
                        address.getCounty() + " " + address.getDetailedAddress();
                oavOrderAddress.setAddressData(consignee + "  " + mobile, addressDesc);
            } else {
                oavOrderAddress.setAddressDataNull();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void payForResult(PayForBackModel model) {
        if (TextUtils.equals(model.getPayType(), "aliPay")) {
            if (model.getAliPayOrder() != null) {
                PayMethodUtil.toAliPay(this, model.getAliPayOrder());
            }
        } else if (TextUtils.equals(model.getPayType(), "wxPay")) {
            if (model.getWxPayOrder() != null) {
                PayMethodUtil.toWxPay(model.getWxPayOrder());
            }
        }
    }

    @Override
    public void queryError() {
        svPayList.setVisibility(View.GONE);
        llQueryError.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        // A null message is dropped here so receiveEvent can dereference it without a check.
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }

    @Override
    protected void receiveEvent(EventMessage eventMessage) {
        try {
            if (eventMessage.getCode() == 1107) {
                PaymentBean paymentBean = (PaymentBean) eventMessage.getData();
                switch (paymentBean.getPayType()) {
                    case 2:
                        Integer code = (Integer) paymentBean.getPayMsgBean().getData();
                        // Success only when the integer is exactly 0; every other value counts as
                        // failure.
                        orderResult(code == 0);
                        break;
                    case 4:
                        Map<String, String> aliPayResult = (Map<String, String>) paymentBean.getPayMsgBean().getData();
                        AliPayResult result = new AliPayResult(aliPayResult);
                        String resultStatus = result.getResultStatus();
                        // Success only when the parsed result status equals the string "9000".
                        orderResult(TextUtils.equals(resultStatus, "9000"));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * PaySuccessActivity is always started with the boolean flag. This screen closes only on
     * success, so after a failure the user returns here and can pay again.
     */
    private void orderResult(boolean isSuccessOrder) {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("PAY_RESULT", isSuccessOrder);
        startActivity(intent);
        if (isSuccessOrder) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen may return without data, for example when backed out of. That is
        // ignored and the current address is kept.
        if (data == null) {
            return;
        }
        // Both request code 111 and result code 222 must match. A missing "address_id" extra
        // yields 0, which again blocks payment.
        if (requestCode == 111 && resultCode == 222) {
            addressId = data.getIntExtra("address_id", 0);
            String addressName = data.getStringExtra("address_user");
            String addressPhone = data.getStringExtra("address_phone");
            String addressContent = data.getStringExtra("address_content");
            oavOrderAddress.setAddressData(addressName + "  " + addressPhone, addressContent);
        }
    }

}
