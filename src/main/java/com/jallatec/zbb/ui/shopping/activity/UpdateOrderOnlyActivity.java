/*
 * Runs the checkout for buying one course package on its own. It reads the package from the
 * launching intent, asks the presenter for the pay detail, and then renders price, coupons and
 * delivery address when payDetailData returns, or shows a retry panel when queryError is called.
 * The coupon choice, the WeChat or Alipay choice and the address picked in another screen are kept
 * in fields, and the pay button packs them into a QueryPayForModel. The presenter answers through
 * payForResult, which hands the order to the matching pay helper. The outcome comes back later as
 * event 1107, and receiveEvent turns it into a PaySuccessActivity launch.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jallatec.zbb.ui.course.model.PayCourseModel;
import com.jallatec.zbb.ui.main.dialog.SelecteCouponDialog;
import com.jallatec.zbb.ui.setting.activity.SelecteAddressCompatActivity;
import com.jallatec.zbb.ui.shopping.presenter.UpdateOrderOnlyPresenter;
import com.jallatec.zbb.ui.shopping.view.IUpdateOrderOnlyView;
import com.jallatec.zbb.ui.shopping.widget.OrderAdressView;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 单独购买课程
 * */
public class UpdateOrderOnlyActivity extends BaseMvpCompatActivity<UpdateOrderOnlyPresenter>
implements IUpdateOrderOnlyView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.oav_order_address)
    OrderAdressView oavOrderAddress;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.tv_coupon_text)
    TextView tvCouponText;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_last_pay_price)
    TextView tvLastPayPrice;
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
    @BindView(R.id.rl_coupon_view)
    RelativeLayout rlCouponView;
    @BindView(R.id.tv_quest_retry)
    TextView tvQuestRetry;
    @BindView(R.id.ll_query_error)
    LinearLayout llQueryError;
    @BindView(R.id.sv_pay_list)
    ScrollView svPayList;  //支付页面view

    /**
     * Intent extra keys read by initIntentData; callers put the package name, type and id under
     * these.
     */
    public static final String STRING_PACKAGE_NAME = "package_name";
    public static final String STRING_PACKAGE_TYPE = "package_type";
    public static final String STRING_PACKAGE_ID = "package_id";

    /**
     * 2 means WeChat and 1 means Alipay, the payfrom codes sent with the order; onViewClicked
     * changes it together with the two check icons.
     */
    private int payMethod;  //支付方式
    /**
     * Coupons from the latest detail reply; when this is null or empty the coupon row is hidden
     * and the dialog won't open.
     */
    private List<PayCourseModel.PayInfoBean.CouponsBean> coupons; //优惠券集合
    private SelecteCouponDialog couponDialog; //优惠券选择弹窗
    /**
     * Null until a detail reply or a dialog pick sets it; it is sent both in the detail query and
     * as the order's coupon info.
     */
    private Integer couponId = null; //优惠券id
    /**
     * 0 means no address yet and blocks the pay button; it is filled from the detail reply or from
     * the address picker result.
     */
    private int addressId; //地址id

    /**
     * Copied from the intent once and reused by every detail query and by the order.
     */
    private String catalog; //课程包名称
    private int packageType; //课程 包类型
    private int courseId; //课程Id
    /**
     * Last detail reply, kept after rendering.
     */
    private PayCourseModel payCourse;


    @Override
    protected UpdateOrderOnlyPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it, so the handlers
        // here can call it.
        presenter = new UpdateOrderOnlyPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setBackgroudColor(-1);
        ztbTitle.setTitleText("提交订单");
        ztbTitle.setLeftIconCommonClickListener(this);

        // Starts on WeChat (2) as the default payment method.
        payMethod = 2; //微信支付优先
    }

    @Override
    protected void initIntentData(Intent intent) {
        // Missing int extras fall back to 0, and the first query goes out with couponId still
        // null, so no coupon is asked for.
        try {
            catalog = intent.getStringExtra(STRING_PACKAGE_NAME);
            packageType = intent.getIntExtra(STRING_PACKAGE_TYPE, 0);
            courseId = intent.getIntExtra(STRING_PACKAGE_ID, 0);

            presenter.queryPayDetail(courseId, packageType, catalog, couponId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.oav_order_address, R.id.tv_coupon_text, R.id.rv_wx_pay, R.id.rv_zfb_pay, R.id.tv_to_pay_order, R.id.tv_quest_retry})
    public void onViewClicked(View view) {
        // Every bound click view routes here; the cases share payMethod, couponId and addressId
        // with the detail callback.
        switch (view.getId()) {
            case R.id.oav_order_address: //设置收货地址
                Intent intent = new Intent(this, SelecteAddressCompatActivity.class);
                // Request code 111 is matched in onActivityResult, which also needs result code
                // 222 before it takes the address.
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_coupon_text: //打开优惠券选择弹窗
                openCouponDialog();
                break;
            case R.id.rv_wx_pay: //选择微信支付
                // Only the icons and payMethod change; choosing a pay method does not reload the
                // detail.
                ivWxPaySelecte.setVisibility(View.VISIBLE);
                ivZfbPaySelecte.setVisibility(View.GONE);
                payMethod = 2;
                break;
            case R.id.rv_zfb_pay: //选择支付宝支付
                ivWxPaySelecte.setVisibility(View.GONE);
                ivZfbPaySelecte.setVisibility(View.VISIBLE);
                payMethod = 1;
                break;
            case R.id.tv_to_pay_order: //确定支付
                // addressId stays 0 until an address arrives, so the order is never built without
                // one.
                if (addressId == 0){
                    ToastUtils.show("请先添加收货地址～");
                    return;
                }

                QueryPayForModel payForModel = new QueryPayForModel();
                payForModel.setAddressId(addressId);
                // couponId may still be null when no reply has listed a coupon.
                payForModel.setCouponInfo(couponId);
                payForModel.setEntranceFrom(1);
                payForModel.setPayfrom(payMethod); //1支付宝 2微信
                payForModel.setFrom(1);
                payForModel.setSubject(catalog);
                QueryPayForModel.GoodsEntiyBean goodsEntiyBean = new QueryPayForModel.GoodsEntiyBean();
                // The goods entry identifies the package by the id and type taken from the intent.
                goodsEntiyBean.setBaseId(courseId);
                goodsEntiyBean.setGoodsType(packageType);
                payForModel.setGoodsEntiy(goodsEntiyBean);

                presenter.queryPay(payForModel); //调起支付
                break;
            case R.id.tv_quest_retry: //重试
                try {
                    // Reloads with the current couponId, so a failed refresh after a coupon pick
                    // asks again for that coupon.
                    presenter.queryPayDetail(courseId, packageType, catalog, couponId);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 打开选择优惠券 dialog
     * */
    private void openCouponDialog(){
        // There is nothing to choose from when the last reply listed no coupons, so no dialog is
        // shown.
        if (coupons == null || coupons.size() == 0) return;

        // A new dialog is built from the current list each time it opens.
        couponDialog = SelecteCouponDialog.newInstance(coupons);
        couponDialog.setItemClickListener(new SelecteCouponDialog.CouponItemOnClickListener() {
            @Override
            public void onItemClick(View item, int position) {

                 // The coupon id and its two labels change here. The detail is reloaded for the
                 // chosen coupon so tvLastPayPrice shows the matching amount.
                 couponId = coupons.get(position).getCouponId();
                 try {
                     // When the reply arrives, payDetailData sets couponId and both coupon labels
                     // again from the first coupon in the new list.
                     presenter.queryPayDetail(courseId, packageType, catalog, couponId);
                 }catch (Exception e){
                     e.printStackTrace();
                 }

                 int fullNum = coupons.get(position).getFullNum();
                 int reduceNum = coupons.get(position).getReduceNum();
                 // For fullNum 100 and reduceNum 20 the label reads 满100减20元.
                 tvCouponText.setText("满" + fullNum + "减" + reduceNum + "元");

                 String sourceString = "-" + reduceNum + "元";
                 // For reduceNum 20 the text is -20元, length 4, so the range passed is 0 to 3.
                 ZbbTextUtils.changeTextColor(sourceString,"#FC7070", 0, sourceString.length()-1, tvCouponPrice);
            }
        });
        couponDialog.showDialog(this);
    }

    @Override
    public void payDetailData(PayCourseModel payCourse) {

        // One try covers the whole render, so a null part of the reply stops it midway and leaves
        // the views set before that point already updated.
        try {
            // Swaps the retry panel back for the pay list, which matters after a failed query.
            svPayList.setVisibility(View.VISIBLE);
            llQueryError.setVisibility(View.GONE);
            this.payCourse = payCourse;  //缓存一下

            //渲染支付页面
            tvCourseName.setText(payCourse.getPayInfo().getPackageName());
            tvPackageName.setText(payCourse.getPayInfo().getCatalog());

            // A present price of 99 gives "99 元", length 4, so the color range passed is 0 to 3.
            String courseSourcePriceStr = payCourse.getPayInfo().getPackagePresentPrice() + " 元";
            ZbbTextUtils.changeTextColor(courseSourcePriceStr,"#FC7070", 0, courseSourcePriceStr.length()-1, tvPackagePrice);

            //获取优惠券列表
            coupons = payCourse.getPayInfo().getCoupons();
            // An empty or missing list hides the whole coupon row but leaves couponId as it was.
            if (coupons != null && coupons.size() > 0){
                // The first coupon is preselected. The server lists the coupon asked for first, so
                // a reload keeps the one picked.
                PayCourseModel.PayInfoBean.CouponsBean couponBean = coupons.get(0);
                couponId = couponBean.getCouponId();
                int fullNum = couponBean.getFullNum();
                int reduceNum = couponBean.getReduceNum();

                tvCouponText.setText("满" + fullNum + "减" + reduceNum + "元");
                String couponPriceStr = "-" + reduceNum + " 元";
                ZbbTextUtils.changeTextColor(couponPriceStr,"#FC7070", 0, couponPriceStr.length()-1, tvCouponPrice);

                rlCouponView.setVisibility(View.VISIBLE);
            }else {
                rlCouponView.setVisibility(View.GONE);
            }

            // The prefix is 5 characters, so start 5 skips it; an actual price of 99 gives 您需支付：99
            // 元, length 9, which is styled at size 22 from 5 to 8.
            String lastPricePre = "您需支付：";
            String lastPricePost = payCourse.getPayInfo().getActualPrice() + " 元";
            String lastPrice = lastPricePre + lastPricePost;
            ZbbTextUtils.changeTextSizeAndColor(lastPrice, "#FC7070", 22, 5, lastPrice.length()-1, tvLastPayPrice);

            PayCourseModel.AddressBean addressBean = payCourse.getAddress();
            // A reply without an address clears the address view but leaves addressId unchanged,
            // so an address chosen earlier still lets the order through.
            if (addressBean != null){
                addressId = addressBean.getAddressId();
                String addressName = addressBean.getConsignee();
                String addressPhone = addressBean.getMobile();
                // Province, city and county are joined by single spaces before the detailed
                // address, while name and phone are joined by two spaces.
                String addressContentPre = addressBean.getProvince() + " " + addressBean.getCity() + " "
                        + addressBean.getCounty() + " ";
                String addressContentPost = addressBean.getDetailedAddress();
                String addressContent = addressContentPre + addressContentPost;
                oavOrderAddress.setAddressData(addressName +"  "+ addressPhone, addressContent);
            }else {
                oavOrderAddress.setAddressDataNull();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void payForResult(PayForBackModel model) {

        // Only the aliPay and wxPay types with a non-null order start a payment; anything else
        // leaves the screen unchanged, and the pay outcome arrives later through receiveEvent.
        if (TextUtils.equals(model.getPayType(), "aliPay")){
            if (model.getAliPayOrder() != null){
                // The Alipay helper gets this activity as well as the order, while the WeChat
                // helper gets only the order.
                PayMethodUtil.toAliPay(this, model.getAliPayOrder());
            }
        }else if(TextUtils.equals(model.getPayType(), "wxPay")){
            if (model.getWxPayOrder() != null){
                PayMethodUtil.toWxPay(model.getWxPayOrder());
            }

        }
    }

    @Override
    public void queryError() {
        // Hides the pay list and shows the panel whose retry view repeats the detail query.
        svPayList.setVisibility(View.GONE);
        llQueryError.setVisibility(View.VISIBLE);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // Null events are dropped before receiveEvent.
        if (eventMessage != null){
            receiveEvent(eventMessage);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so this screen takes part in the event bus that carries pay results to
        // onEventBusCome.
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage event) {

        try {
            // Code 1107 carries a PaymentBean; other codes are ignored.
            if (event.getCode() == 1107){ //收到支付结果
                PaymentBean data = (PaymentBean) event.getData();
                // Here WeChat is payType 2 and Alipay is payType 4, unlike the 1 and 2 used for
                // payfrom in the order.
                switch (data.getPayType()){
                    case 2: //微信支付
                        // The WeChat result is an int error code, and only 0 counts as success.
                        int errCode = (int) data.getPayMsgBean().getData();
                        if (errCode == 0){ //支付成功
                            orderResult(true);
                        }else {
                            orderResult(false);

                        }
                        break;
                    case 4: //支付宝支付
                        // The Alipay result is a map read through AliPayResult; only resultStatus
                        // 9000 counts as success, and any other or null status is a failure.
                        Map map = (Map) data.getPayMsgBean().getData();
                        AliPayResult aliPayResult = new AliPayResult(map);
                        String payStatus = aliPayResult.getResultStatus();
                        boolean payResult = false;
                        if (TextUtils.equals(payStatus, "9000")){ //支付成功
                            payResult = true;
                        }

                        orderResult(payResult);
                        break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any error while reading the event data is logged and then closes this screen.
            finish();
        }
    }

    /**
     * 跳转到 支付成功页面
     * */
    private void orderResult(boolean isPaySuccess){
        // The outcome goes to PaySuccessActivity as the boolean extra PAY_RESULT.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("PAY_RESULT", isPaySuccess);
        startActivity(intent);

        // Only success finishes this screen, so after a failure the user comes back here with the
        // same choices and can pay again.
        if (isPaySuccess){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker closed without a result intent changes nothing.
        if (data == null) return;

        // Both codes must match; a missing address_id extra gives 0, which blocks paying until
        // another address is set.
        if (requestCode == 111 && resultCode == 222){ //其他界面返回当前界面回调 可用
            addressId = data.getIntExtra("address_id", 0);
            String addressName = data.getStringExtra("address_user");
            String addressPhone = data.getStringExtra("address_phone");
            String addressContent = data.getStringExtra("address_content");
            oavOrderAddress.setAddressData(addressName +"  "+ addressPhone, addressContent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_order_only;
    }
}
