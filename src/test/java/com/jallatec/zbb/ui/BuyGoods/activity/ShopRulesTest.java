/*
 * Robolectric tests that drive the shop pages against BackendServer and then read the server's
 * records to check what was stored. The first test saves an address through the add-address page,
 * opens the order page for goods priced 300 and confirms the exchange for an account with no
 * lollipops. It then checks that the page stays open, the balance stays 0 and no goods order
 * exists. The second test claims two coupons and saves a default address through the service APIs.
 * It swaps the coupon that the order page picked on its own and checks the price, coupon id and
 * address of the order that paying creates.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.coupon.net.CouponServiceApi;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.shopping.activity.UpdateOrderOnlyActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Shop;

import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.row;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Rules the shop's jobs rest on: the stand-in's own checks and the coupon picked on the order page. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /**
     * Runs before each test, so every request the app code builds goes to BackendServer's URL in
     * the SERVER environment.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    /** The exchange page reached with too few lollipops (as the goods page opens it): the stand-in refuses. */
    @Test
    public void tooFewLollipopsAreRefused() {
        // The returned account is read again at the end to prove its lollipop count and goods
        // orders did not change.
        Accounts.Account account = logInAs("13914000008");
        pastFastClickGuard();
        ShopAddressTest.fill(start(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddAddressActivity.class).putExtra("type", 0).putExtra("addressId", -1)), "王五", "13911112222", new int[]{0, 0, 1}, "某路3号", true);
        // Parsed from JSON with Gson, like a server reply, so the bean has the same shape the
        // goods page would hand over; goodsPrice is 300 against a balance of 0.
        GoodsDetailBean bag = new Gson().fromJson("{\"info\":{\"goodsId\":3,\"goodsName\":\"卡通书包\",\"goodsIntro\":\"轻便\","
                + "\"goodsPrice\":300,\"goodsCoverImg\":{\"imgUrl\":\"shop/bag-cover.png\"}}}", GoodsDetailBean.class);
        Bundle bundle = new Bundle();
        // SureOrderActivity reads the goods from a Bundle that is itself an extra, both under the
        // key goodsDetail.
        bundle.putSerializable("goodsDetail", bag);
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SureOrderActivity.class).putExtra("goodsDetail", bundle)).setup().get();
        // The address loads over the network, so the page is polled until its address block shows.
        await(() -> order.findViewById(R.id.has_address).getVisibility() == View.VISIBLE);
        // The bag comes in one kind only: no specification to pick.
        await(() -> order.findViewById(R.id.tv_guige).getVisibility() == View.GONE);

        // Tapped (again, as a person would, should a tap go unanswered) until the confirm dialog shows.
        await(() -> {
            // The loop ends as soon as the latest dialog is the confirm dialog; otherwise it taps
            // buy again and polls on.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null) {
                return true;
            }
            // The guard is passed before every tap, so a repeated tap is not dropped as too fast.
            pastFastClickGuard();
            order.findViewById(R.id.sure_buy).performClick();
            return false;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Waits for the refusal toast.
        await(() -> "棒棒糖不足".equals(ShadowToast.getTextOfLatestToast()));
        // Refused means the page stays open, the balance stays 0 and the shop holds no goods order
        // for the account.
        assertFalse(order.isFinishing());
        assertEquals(0, account.lollipopNum);
        assertEquals(0, Shop.shop().goodsOrders(account).size());
    }

    /** Another coupon picked on the order page is the one the order is priced with. */
    @Test
    public void theCouponPickedPricesTheOrder() {
        Accounts.Account account = logInAs("13914000009");
        // blockingFirst waits for the Rx reply, so both coupons are claimed before the page opens;
        // code 200 is the success code the test expects.
        assertEquals(200, ZbbNetworkApi.getService(CouponServiceApi.class).queryGetCoupon(RequestBodyUtil.getRequestBody(
                map("from", 1, "couponList", Arrays.asList("1", "2")))).blockingFirst().getCode());
        assertEquals(200, ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateAccountAddress(RequestBodyUtil.getRequestBody(
                map("consignee", "赵六", "mobile", "13933334444", "province", "上海市", "city", "上海市", "county", "徐汇区",
                        "detailedAddress", "漕溪路4号", "isDefault", 1))).blockingFirst().getCode());

        UpdateOrderOnlyActivity order = start(UpdateOrderOnlyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateOrderOnlyActivity.class).putExtra("package_name", "硬笔行书进阶").putExtra("package_id", 2).putExtra("package_type", 1));
        // Both coupons fit 299; the larger one comes first and is picked.
        await(() -> "您需支付：249 元".contentEquals(((TextView) order.findViewById(R.id.tv_last_pay_price)).getText()));
        assertEquals("满250减50元", ((TextView) order.findViewById(R.id.tv_coupon_text)).getText().toString());

        // The tap opens a DialogFragment; idling the main looper commits its transaction, so
        // findFragmentByTag finds it.
        order.findViewById(R.id.tv_coupon_text).performClick();
        ShadowLooper.idleMainLooper();
        android.app.DialogFragment dialog = (android.app.DialogFragment) order.getFragmentManager().findFragmentByTag("SelecteCouponDialog");
        RecyclerView coupons = dialog.getDialog().findViewById(R.id.rv_selecte_coupon);
        // Row 1 is the second, smaller coupon, since the larger one is listed first.
        row(coupons, 1).performClick();
        assertEquals("满100减20元", ((TextView) order.findViewById(R.id.tv_coupon_text)).getText().toString());

        // Lets the pending UI work from the pick run before paying, so the order uses the picked
        // coupon.
        ShadowLooper.idleMainLooper();
        // Paying creates the order on the server and then tries to open WeChat; the toast shows
        // that this last step was reached.
        order.findViewById(R.id.tv_to_pay_order).performClick();
        await(() -> "亲，您还没有安装微信哦，请先下载微信应用。".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> made = Shop.shop().orders().orders(account).get(0);
        // 299 − 20 = 279, stored as a string; coupon id 1 is the 20-off coupon.
        assertEquals("279", made.get("actualPrice"));
        assertEquals(1, made.get("couponId"));
        assertEquals("上海市 上海市 徐汇区 漕溪路4号", made.get("detailedAddress"));
    }

    /**
     * Arguments alternate key and value, and each key must be a String; an odd count throws on
     * pairs[i + 1], and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
