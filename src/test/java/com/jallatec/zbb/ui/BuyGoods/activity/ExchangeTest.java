/*
 * Drives one whole exchange of goods for lollipops through the UI, with the app pointed at
 * BackendServer. It logs in, hands in two works, opens the shop, claims a task, opens a goods
 * detail page and then the exchange page. It checks that buying with no address sends no request.
 * It adds an address, picks the second specification and confirms. The server's order, the
 * lollipop history, the saved balance and the history screen's spent tab are then checked against
 * the one exchange. The `list` helper casts a list adapter's data for typed access.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.NormsInfo;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Shop;

import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.adapter;
import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.claimFirstTask;
import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.openShopTab;
import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.row;
import static com.jallatec.zbb.ui.BuyGoods.LollipopShopTest.text;
import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Exchanging goods for lollipops: goods detail, the exchange page with its address, success. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    /**
     * Runs before the test so that every request the app builds goes to BackendServer's URL in the
     * SERVER environment.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void exchangeGoodsForLollipopsToANewAddress() throws InterruptedException {
        Accounts.Account account = logInAs("13914000003");
        pastFastClickGuard();
        BackendServer.works().add(account, "opusUrl", "a.png");
        BackendServer.works().add(account, "opusUrl", "b.png");
        ZbbMainCompatActivity main = openShopTab();
        claimFirstTask(main);
        RecyclerView goods = main.findViewById(R.id.rv_goods);
        await(() -> goods.getAdapter().getItemCount() == 3);
        pastFastClickGuard();
        row(goods, 0).performClick();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, started(GoodsDetailActivity.class));
        await(() -> "练字铅笔套装".contentEquals(((TextView) detail.findViewById(R.id.goods_name)).getText()));
        detail.findViewById(R.id.buy).performClick();
        // Built through a controller rather than with start, so that the test can later pause and
        // resume this same page to make it load again.
        ActivityController<SureOrderActivity> page = Robolectric.buildActivity(SureOrderActivity.class, started(SureOrderActivity.class)).setup();
        SureOrderActivity order = page.get();
        RecyclerView norms = order.findViewById(R.id.rv_norms);
        await(() -> norms.getAdapter().getItemCount() == 2);
        // The type argument picks the element type. A wrong choice fails only when an element is
        // read, not at this call.
        List<NormsInfo> options = ExchangeTest.<NormsInfo>list(norms);
        assertEquals("HB", options.get(0).getGoodsNormsName());
        assertTrue(options.get(0).isCheck());
        // With no saved address the page shows its no_address view, and the first buy attempt
        // below depends on that state.
        await(() -> order.findViewById(R.id.no_address).getVisibility() == android.view.View.VISIBLE);

        // No address picked yet: the page says so and sends nothing.
        int asked = BackendServer.asked().size();
        pastFastClickGuard();
        order.findViewById(R.id.sure_buy).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // This no-address dialog carries R.id.sure, unlike the confirmation dialog further down,
        // which carries R.id.tv_sure.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals(Collections.emptyList(), askedSince(asked));

        // Add an address; the page shows it when it asks again.
        // ButterKnife lets the next click through once the main looper ran.
        ShadowLooper.idleMainLooper();
        pastFastClickGuard();
        order.findViewById(R.id.rl_no_address).performClick();
        ShopAddressTest.fill(start(AddAddressActivity.class, started(AddAddressActivity.class)), "张三", "13912345678", new int[]{2, 1, 2}, "科技园1号", true);
        // Pausing and resuming drives onPause and onResume on the same instance, so order and the
        // views already looked up stay valid.
        page.pause().resume();
        await(() -> order.findViewById(R.id.has_address).getVisibility() == android.view.View.VISIBLE);
        assertEquals("收货人 : 张三", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());

        // Pick the second specification and exchange.
        row(norms, 1).performClick();
        ShadowLooper.idleMainLooper();
        pastFastClickGuard();
        order.findViewById(R.id.sure_buy).performClick();
        // Waiting for a dialog that has tv_sure tells the confirmation apart from the earlier
        // no-address dialog, which may still be the latest one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        started(ExchangeSuccessActivity.class);
        // Both the exchange page and the goods detail page must close once the exchange succeeds.
        assertTrue(order.isFinishing());
        assertTrue(detail.isFinishing());
        // The balance must read 0 both on the server account and in the saved preferences; the -1
        // default would show if the key were never written.
        assertEquals(0, account.lollipopNum);
        assertEquals(0, ZbbSpUtil.getSaveIntData("lollipopNum", -1));
        List<Map<String, Object>> exchanged = Shop.shop().goodsOrders(account);
        assertEquals(1, exchanged.size());
        assertEquals("2B", exchanged.get(0).get("goodsNormsName"));
        assertEquals("张三", ((Map<?, ?>) exchanged.get(0).get("address")).get("contactsName"));
        // Entry 0 of the history is taken as the exchange, with lollipopType 0 for a spending.
        Map<String, Object> spent = Shop.shop().lollipopHistory(account).get(0);
        assertEquals("兑换练字铅笔套装", spent.get("lollipopDesc"));
        assertEquals(0, spent.get("lollipopType"));

        // The exchange shows in the history's spent tab.
        main.findViewById(R.id.check_mingxi).performClick();
        com.jallatec.zbb.ui.BuyGoods.activity.BangBangMingxiActivity history =
                start(BangBangMingxiActivity.class, started(BangBangMingxiActivity.class));
        // Earned 30 and spent 30: the remaining count is 0, while the total earned still reads 30.
        assertEquals("0", ((TextView) history.findViewById(R.id.tv_shengyu)).getText().toString());
        await(() -> "累计获得:30".contentEquals(((TextView) history.findViewById(R.id.tv_leiji)).getText()));
        ((android.support.v4.view.ViewPager) history.findViewById(R.id.vp_minxi_course)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView spentList = history.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_write_wall);
        await(() -> adapter(spentList).getData().size() == 1);
        // The single spent row shows the 30 lollipops as -30.
        assertEquals("-30", text(row(spentList, 0), R.id.tv_price));
        assertFalse(account.lollipopNum < 0);
    }

    /**
     * Unchecked because the adapter's data has no element type here; the caller states it.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> list(RecyclerView view) {
        return (List<T>) adapter(view).getData();
    }
}
