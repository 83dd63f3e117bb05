/*
 * Exercises the course shop against BackendServer: adding to and deleting from the cart, ordering
 * a single course with coupons and an address, payment outcomes, the mine tab's order and coupon
 * lists, and how the payment page passes on Alipay's answer. Setup often bypasses the UI and calls
 * the service interfaces from ZbbNetworkApi.getService directly, with bodies from RequestBodyUtil.
 * code() waits for the first response synchronously and returns its status. UI steps are driven by
 * clicks, ShadowLooper idling and polling with await. Shop.shop() and BackendServer expose the
 * server-side records that the assertions read, and two tests edit them directly to mark an order
 * paid. Each test logs in with a different phone number and checks only that account's records.
 */
package com.jallatec.zbb.ui.shopping;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.pay.PaymentBean;
import com.jallatec.zbb.pay.activity.PaySuccessActivity;
import com.jallatec.zbb.ui.coupon.CouponActivity;
import com.jallatec.zbb.ui.coupon.model.MineCouponListModel;
import com.jallatec.zbb.ui.coupon.net.CouponServiceApi;
import com.jallatec.zbb.ui.course.presenter.CourseListPresenter;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.MineOrderActivity;
import com.jallatec.zbb.ui.setting.activity.SelecteAddressCompatActivity;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.shopping.activity.MineOrderDetailsActivity;
import com.jallatec.zbb.ui.shopping.activity.ShoppingCarActivity;
import com.jallatec.zbb.ui.shopping.activity.UpdateOrderActivity;
import com.jallatec.zbb.ui.shopping.activity.UpdateOrderOnlyActivity;
import com.jallatec.zbb.ui.shopping.model.AddShopCarModel;
import com.jallatec.zbb.ui.shopping.net.ShopServiceApi;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Shop;
import io.reactivex.Observable;

import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.adapter;
import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.row;
import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.text;
import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course shop: cart, ordering and paying (unpaid), my orders, coupons. */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {

    /**
     * Runs before each test so that every service call and page built afterwards sends its
     * requests to BackendServer's url.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void cartTakesTwoCoursesDeletesOneThenTheRest() {
        Accounts.Account account = logInAs("13914000004");
        // The cart is filled through the course presenter's call (its course page is out of the build).
        assertEquals("成功", joinCart(1, 1, "硬笔楷书入门"));
        // The second entry has goodType 2 and id 11; the cart page later shows it as "第一课 横画" at
        // 19 元.
        assertEquals("成功", joinCart(2, 11, "硬笔楷书入门"));
        // The same course twice is refused.
        assertEquals("该课程已在购物车中", joinCart(1, 1, "硬笔楷书入门"));

        // Nothing in the build starts the cart page: opened as the course page did.
        ShoppingCarActivity cart = start(ShoppingCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCarActivity.class));
        RecyclerView rows = cart.findViewById(R.id.rv_shop_car_list);
        // The adapter can still be null before the first response is bound, so it is checked
        // before its count is read.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("硬笔楷书入门", text(row(rows, 0), R.id.tv_pay_course_name));
        assertEquals("第一课 横画", text(row(rows, 1), R.id.tv_pay_course_name));
        assertEquals("19 元", text(row(rows, 1), R.id.tv_pay_course_price));
        // The total adds both rows: 199 for course 1 plus 19 for item 11 gives 218.
        assertEquals("合计：218 元", ((TextView) cart.findViewById(R.id.tv_pay_num)).getText().toString());

        deleteRow(cart, rows, 0);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list is looked up again, and the wait checks both the count and the remaining name,
        // so it passes only once the refreshed data is bound.
        RecyclerView after = cart.findViewById(R.id.rv_shop_car_list);
        await(() -> after.getAdapter().getItemCount() == 1 && "第一课 横画".equals(text(row(after, 0), R.id.tv_pay_course_name)));
        // The server-side cart must also have shrunk, not just the list on screen.
        assertEquals(1, Shop.shop().orders().cart(account).size());

        // The order page from the cart prices what is left.
        cart.findViewById(R.id.tv_to_pay).performClick();
        // The order page is built from the intent that the pay tap launched; with the 199 course
        // deleted, only 19 remains to pay.
        UpdateOrderActivity order = start(UpdateOrderActivity.class, started(UpdateOrderActivity.class));
        await(() -> ((TextView) order.findViewById(R.id.tv_last_pay_price)).getText().toString().equals("您需支付：19 元"));

        // The cart page is still alive beneath the order page, so deleting its last row shows the
        // empty layout.
        deleteRow(cart, after, 0);
        await(() -> cart.findViewById(R.id.ll_shop_car_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, Shop.shop().orders().cart(account).size());
    }

    @Test
    public void deletingACartCourseAnotherDeviceAlreadyDeletedShowsTheServersMessageNotDeleted() {
        Accounts.Account account = logInAs("13914000032");
        assertEquals("成功", joinCart(1, 1, "硬笔楷书入门"));
        ShoppingCarActivity cart = start(ShoppingCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCarActivity.class));
        RecyclerView rows = cart.findViewById(R.id.rv_shop_car_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Another device deletes the course meanwhile; then the user deletes it on this one.
        Object shopcartId = Shop.shop().orders().cart(account).get(0).get("shopcartId");
        // Calling queryDelete directly on the server plays the other device, which removes the row
        // while this page still lists it.
        assertEquals(200, code(ZbbNetworkApi.getService(ShopServiceApi.class).queryDelete(RequestBodyUtil.getRequestBody(map("shopcartId", shopcartId)))));
        // Recording the toast count first makes the wait below react only to a new toast, not to
        // one left from joinCart.
        int shown = ShadowToast.shownToastCount();
        deleteRow(cart, rows, 0);
        await(() -> ShadowToast.shownToastCount() > shown);
        // The server's refusal message is shown as it was received, instead of "删除成功".
        assertEquals("购物车里没有这门课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderACourseWithACouponAndPayStaysUnpaidUntilPaid() {
        Accounts.Account account = logInAs("13914000005");
        // Claims coupons 1 and 2 for the account, so the order page has two coupons to choose
        // from.
        assertEquals(200, code(ZbbNetworkApi.getService(CouponServiceApi.class).queryGetCoupon(
                RequestBodyUtil.getRequestBody(map("from", 1, "couponList", Arrays.asList("1", "2"))))));
        // The address is saved with isDefault 0, so the order page has no default address and asks
        // for one when paying.
        assertEquals(200, code(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateAccountAddress(RequestBodyUtil.getRequestBody(
                map("consignee", "张三", "mobile", "13912345678", "province", "广东省", "city", "深圳市", "county", "南山区",
                        "detailedAddress", "科技园1号", "isDefault", 0)))));

        UpdateOrderOnlyActivity order = start(UpdateOrderOnlyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateOrderOnlyActivity.class).putExtra("package_name", "硬笔楷书入门").putExtra("package_id", 1).putExtra("package_type", 1));
        TextView toPay = order.findViewById(R.id.tv_last_pay_price);
        // The coupon that fits (100 off 20; the other needs 250) is picked and the price goes down.
        await(() -> "您需支付：179 元".contentEquals(toPay.getText()));
        // Worked price: 199 minus the 20 off the 100 coupon gives 179; the other coupon needs 250,
        // which 199 does not reach.
        assertEquals("199 元", ((TextView) order.findViewById(R.id.tv_package_price)).getText().toString());
        assertEquals("满100减20元", ((TextView) order.findViewById(R.id.tv_coupon_text)).getText().toString());

        // No default address: paying asks for one first.
        int asked = BackendServer.asked().size();
        // With no address chosen, paying only shows a toast; the askedSince check below confirms
        // no request reached the server.
        order.findViewById(R.id.tv_to_pay_order).performClick();
        assertEquals("请先添加收货地址～", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), askedSince(asked));
        ShadowLooper.idleMainLooper();
        // Tapping the address bar starts the address list for a result; started() returns that
        // intent, and the list page is built from it.
        order.findViewById(R.id.oav_order_address).performClick();
        Intent pick = started(SelecteAddressCompatActivity.class);
        SelecteAddressCompatActivity addresses = start(SelecteAddressCompatActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.rv_shopping_address_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Tapping a row finishes the list page with its choice as the result.
        row(list, 0).findViewById(R.id.ll_address_item).performClick();
        assertTrue(addresses.isFinishing());
        // The two activities are built separately, so the result is passed to the order page by
        // hand with receiveResult, using the same intent it started.
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        // Alipay's stand-in answers cancelled: the order is made and stays unpaid.
        ShadowLooper.idleMainLooper();
        // Choosing the payment method before tapping pay decides which payment path the tap takes.
        order.findViewById(R.id.rv_zfb_pay).performClick();
        ShadowLooper.idleMainLooper();
        order.findViewById(R.id.tv_to_pay_order).performClick();
        // The result page opens even for an unfinished payment, and its title reports that the
        // order is not paid.
        PaySuccessActivity failed = start(PaySuccessActivity.class, started(PaySuccessActivity.class));
        assertEquals("您还没有完成付款", ((TextView) failed.findViewById(R.id.tv_pat_result_title)).getText().toString());
        List<Map<String, Object>> orders = Shop.shop().orders().orders(account);
        assertEquals(1, orders.size());
        // actualPrice is stored as the string "179", and couponId 1 records the coupon that was
        // applied.
        assertEquals("179", orders.get(0).get("actualPrice"));
        assertEquals(0, orders.get(0).get("orderState"));
        assertEquals(1, orders.get(0).get("couponId"));

        // WeChat Pay goes through the real SDK, which finds no WeChat app.
        ShadowLooper.idleMainLooper();
        // Switching to WeChat and paying again creates a second order rather than reusing the
        // first.
        order.findViewById(R.id.rv_wx_pay).performClick();
        ShadowLooper.idleMainLooper();
        order.findViewById(R.id.tv_to_pay_order).performClick();
        await(() -> "亲，您还没有安装微信哦，请先下载微信应用。".equals(ShadowToast.getTextOfLatestToast()));
        // The list read before now has two entries, so orders(account) returns the live list,
        // which also lets the test edit an order in place.
        assertEquals(2, orders.size());
        assertEquals(0, orders.get(1).get("orderState"));

        // Only the test sets the order paid, and stands for WeChat answering so.
        orders.get(1).put("orderState", 1);
        // Builds the message the order page listens for: a WeChat-type PaymentBean whose
        // PayMsgBean data is 0, posted under code 1107, which opens the success page and finishes
        // the order page.
        PaymentBean paid = new PaymentBean();
        PaymentBean.PayMsgBean<Integer> answer = new PaymentBean.PayMsgBean<>();
        answer.setData(0);
        paid.setPayType(PaymentBean.PAY_METHOD_WX);
        paid.setPayMsgBean(answer);
        EventMessage<PaymentBean> event = new EventMessage<>(1107);
        event.setData(paid);
        EventBusUtil.sendEvent(event);
        PaySuccessActivity success = start(PaySuccessActivity.class, started(PaySuccessActivity.class));
        assertEquals("您已完成付款", ((TextView) success.findViewById(R.id.tv_pat_result_title)).getText().toString());
        assertTrue(order.isFinishing());
    }

    @Test
    public void theOtherCouponPickedOnTheCourseOrderPageShowsTheAmountToPayWithIt() {
        // Both coupons fit the 299 price, so the coupon chosen at first and the one picked later
        // lead to different totals.
        logInAs("13914000031");
        assertEquals(200, code(ZbbNetworkApi.getService(CouponServiceApi.class).queryGetCoupon(
                RequestBodyUtil.getRequestBody(map("from", 1, "couponList", Arrays.asList("1", "2"))))));
        UpdateOrderOnlyActivity order = start(UpdateOrderOnlyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateOrderOnlyActivity.class).putExtra("package_name", "硬笔行书进阶").putExtra("package_id", 2).putExtra("package_type", 1));
        TextView toPay = order.findViewById(R.id.tv_last_pay_price);
        // Both coupons fit 299: the larger one (250 off 50) is preselected, then the user picks the other (100 off 20).
        await(() -> "您需支付：249 元".contentEquals(toPay.getText()));
        // Tapping the coupon text opens a framework DialogFragment tagged "SelecteCouponDialog",
        // so it is found through getFragmentManager and not the support manager.
        order.findViewById(R.id.tv_coupon_text).performClick();
        ShadowLooper.idleMainLooper();
        android.app.DialogFragment dialog = (android.app.DialogFragment) order.getFragmentManager().findFragmentByTag("SelecteCouponDialog");
        // Row 1 is the 100-off-20 coupon, as the coupon text asserted afterwards confirms; 299
        // minus 20 gives 279, where the earlier 249 was 299 minus 50.
        row(dialog.getDialog().findViewById(R.id.rv_selecte_coupon), 1).performClick();
        await(() -> "您需支付：279 元".contentEquals(toPay.getText()));
        assertEquals("满100减20元", ((TextView) order.findViewById(R.id.tv_coupon_text)).getText().toString());
    }

    @Test
    public void myOrdersAndMyCoupons() {
        // A second claim of coupon 1 returns 400, because each coupon can be claimed only once per
        // account.
        Accounts.Account account = logInAs("13914000006");
        assertEquals(200, code(ZbbNetworkApi.getService(CouponServiceApi.class).queryGetCoupon(
                RequestBodyUtil.getRequestBody(map("from", 1, "couponList", Arrays.asList("1", "2"))))));
        // A coupon is had once.
        assertEquals(400, code(ZbbNetworkApi.getService(CouponServiceApi.class).queryGetCoupon(
                RequestBodyUtil.getRequestBody(map("from", 1, "couponList", Arrays.asList("1"))))));
        // This address is the default, so the order detail later shows its name and phone number.
        assertEquals(200, code(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateAccountAddress(RequestBodyUtil.getRequestBody(
                map("consignee", "李四", "mobile", "13987654321", "province", "北京市", "city", "北京市", "county", "海淀区",
                        "detailedAddress", "中关村2号", "isDefault", 1)))));
        // The address id is read from the server-side records, because the order bodies below
        // refer to it.
        int addressId = (Integer) BackendServer.addresses().accountAddresses(account).get(0).get("addressId");
        // Two orders as the order pages send them: one course with the larger coupon, then one without.
        assertEquals(200, code(ZbbNetworkApi.getService(ShopServiceApi.class).queryPayOrder(RequestBodyUtil.getRequestBody(map(
                "addressId", addressId, "couponInfo", 2, "payfrom", 1, "from", 1, "entranceFrom", 1, "subject", "硬笔行书进阶",
                "goodsEntiy", map("baseId", 2, "goodsType", 1))))));
        // The second order carries no couponInfo and uses payfrom 2, while the first used coupon 2
        // and payfrom 1.
        assertEquals(200, code(ZbbNetworkApi.getService(ShopServiceApi.class).queryPayOrder(RequestBodyUtil.getRequestBody(map(
                "addressId", addressId, "payfrom", 2, "from", 1, "entranceFrom", 1, "subject", "第一课 横画",
                "goodsEntiy", map("baseId", 11, "goodsType", 2))))));
        // The second order is marked paid directly on the server record, which gives the two
        // statuses the list checks.
        Shop.shop().orders().orders(account).get(1).put("orderState", 1);

        // The mine tab's rows for orders and coupons (MineBottomItemView).
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        main.findViewById(R.id.tv_mine_order).performClick();
        MineOrderActivity mine = start(MineOrderActivity.class, started(MineOrderActivity.class));
        RecyclerView rows = mine.findViewById(R.id.rv_mine_order);
        await(() -> adapter(rows).getData().size() == 2);
        // The list shows the newest order first: row 0 is the paid lesson, and row 1 is the unpaid
        // course at 299 minus 50, which is 249.
        assertEquals("第一课 横画", text(row(rows, 0), R.id.tv_order_course_name));
        assertEquals("已付款", text(row(rows, 0), R.id.tv_order_course_status));
        assertEquals("待付款", text(row(rows, 1), R.id.tv_order_course_status));
        assertEquals("249元", text(row(rows, 1), R.id.tv_order_course_money));

        // Row 1 is the first order, so its detail shows the Alipay label for payfrom 1, coupon 2's
        // name and the default address.
        row(rows, 1).performClick();
        MineOrderDetailsActivity detail = start(MineOrderDetailsActivity.class, started(MineOrderDetailsActivity.class));
        await(() -> ((TextView) detail.findViewById(R.id.tv_order_pay_method)).getText().toString().equals("支付方式：支付宝支付"));
        assertEquals("进阶课程券", ((TextView) detail.findViewById(R.id.tv_order_counpon)).getText().toString());
        assertEquals("李四 13987654321", ((TextView) detail.findViewById(R.id.tv_user_and_phone)).getText().toString());

        main.findViewById(R.id.tv_mine_coupon).performClick();
        CouponActivity coupons = start(CouponActivity.class, started(CouponActivity.class));
        RecyclerView couponRows = coupons.findViewById(R.id.rv_coupon_list);
        // Both claimed coupons are listed; element 0 is 进阶课程券, the one that requires 250.
        await(() -> adapter(couponRows).getData().size() == 2);
        MineCouponListModel.MyCouponActivityListBean.RecordsBean newest =
                (MineCouponListModel.MyCouponActivityListBean.RecordsBean) adapter(couponRows).getData().get(0);
        assertEquals("进阶课程券", newest.getActivityName());
        assertEquals("满250可用", text(row(couponRows, 0), R.id.tv_coupon_use_data));
        assertFalse(adapter(couponRows).getData().isEmpty());
    }

    /** PayForActivity as its extras imply: the Alipay answer is handed on (1108) when the caller takes it itself. */
    @Test
    public void payForPageHandsAlipaysAnswerOn() {
        // The listener is registered before the payment page is built and removed in the finally
        // block, so it cannot collect events after this test ends.
        HandedOn listener = new HandedOn();
        List<EventMessage> handedOn = listener.events;
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);
        try {
            com.jallatec.zbb.pay.PayForActivity pay = start(com.jallatec.zbb.pay.PayForActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), com.jallatec.zbb.pay.PayForActivity.class)
                            .putExtra(com.jallatec.zbb.pay.PayForActivity.PAY_FOR_ID_KEY, "ZBB1")
                            .putExtra(com.jallatec.zbb.pay.PayForActivity.PAY_FOR_METHOD_KEY, PaymentBean.PAY_METHOD_ZFB)
                            .putExtra(com.jallatec.zbb.pay.PayForActivity.PAY_FOR_JUMP_KEY, false));
            // Calls the Alipay path directly with an order string; the answer should come back as
            // a 1108 event and the page should finish.
            pay.toAliPay("out_trade_no=ZBB1");
            await(pay::isFinishing);
            await(() -> handedOn.size() == 1);
            // The answer travels as a map inside PaymentBean's PayMsgBean, and its resultStatus is
            // compared as the string "6001".
            Map<?, ?> result = (Map<?, ?>) ((PaymentBean) handedOn.get(0).getData()).getPayMsgBean().getData();
            assertEquals("6001", result.get("resultStatus"));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
        }
    }

    /** Keeps the payment answers handed on (event 1108). */
    public static class HandedOn {
        /**
         * EventBus's default POSTING mode delivers on the thread that posted the event, which may
         * not be the test thread, so a thread-safe list is used while await polls it.
         */
        final List<EventMessage> events = new java.util.concurrent.CopyOnWriteArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(EventMessage message) {
            // Every EventMessage posted on the default bus reaches this method; only code 1108 is
            // kept.
            if (message.getCode() == 1108) {
                events.add(message);
            }
        }
    }

    /** Adds a course to the cart as the course page did, through its presenter; the message shown. */
    private static String joinCart(int goodType, int goodId, String catalog) {
        // from is set to 1 and catalog names the course; the row that the cart page later shows
        // reflects goodType and goodId.
        AddShopCarModel course = new AddShopCarModel();
        course.setCatalog(catalog);
        course.setGoodId(goodId);
        course.setFrom(1);
        course.setGoodType(goodType);
        // The count taken before the call lets the wait below react to this call's toast and not
        // to an older one.
        int shown = ShadowToast.shownToastCount();
        // The presenter is given a null view, so the toast is the only result this helper can
        // read.
        new CourseListPresenter(null).queryAddShoppingCar(course);
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static int code(Observable<? extends com.jallatec.zbb.base.json.BaseResponseData> call) {
        // blockingFirst blocks until the call emits its first response, and rethrows any error
        // that ends the call.
        return call.blockingFirst().getCode();
    }

    /**
     * Reads the arguments as alternating key and value: map("from", 1, "couponList", list) gives
     * two entries. A repeated key keeps the later value, and an odd count fails on the last key.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Taps a cart row's delete icon and confirms in the dialog. */
    private static void deleteRow(ShoppingCarActivity cart, RecyclerView rows, int position) {
        // Idling before the tap lets the row be bound; idling after lets the confirm dialog be
        // added to the fragment manager.
        ShadowLooper.idleMainLooper();
        row(rows, position).findViewById(R.id.iv_pay_course_del).performClick();
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = cart.getSupportFragmentManager().getFragments();
        // The newest fragment is taken to be the confirm dialog, and its common_button confirms
        // the deletion.
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        dialog.getDialog().findViewById(R.id.common_button).performClick();
    }
}
