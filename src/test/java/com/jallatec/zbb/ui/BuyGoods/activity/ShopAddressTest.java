/*
 * Exercises the shop's address screens against BackendServer: adding from the exchange page and
 * from the list, editing, setting the default, deleting, and the cases where an area pick, a save
 * or a buy is refused without a request. Most tests start from `listWithTwo`, which adds 张三 as the
 * default and then 李四 through the list page. Later tests tap those rows by position 0 and 1.
 * `fill` drives the add/edit page, and its area dialog is tapped row by row before saving.
 * `exchangePage` opens the exchange page for a goods parsed from JSON. Results are checked both on
 * the server, flattened by `text`, and on screen, read by `row`, after a pause and resume makes a
 * page load again.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.jallatec.zbb.utils.ZbbBuilder;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's addresses (addressInfo/): the exchange page, the address list and the add/edit page. */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressTest {

    /**
     * Runs before each test so every request the app builds goes to BackendServer's URL in the
     * SERVER environment.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void addTwoAddressesAndSeeBothListed() {
        Accounts.Account account = logInAs("13909000001");
        SureOrderActivity order = exchangePage().get();
        await(() -> order.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        // The first address is added from the exchange page's empty-address view, and the second
        // from the list page's title button.
        order.findViewById(R.id.rl_no_address).performClick();
        fill(start(AddAddressActivity.class, started(AddAddressActivity.class)), "张三", "13912345678", new int[]{2, 1, 2}, "科技园1号", true);

        // The has_address tap follows closely on earlier taps, so the app's guard against fast
        // repeated clicks has to be passed first.
        pastFastClickGuard();
        order.findViewById(R.id.has_address).performClick();
        ActivityController<MyAddressActivity> listPage = Robolectric.buildActivity(MyAddressActivity.class,
                started(MyAddressActivity.class)).setup();
        listPage.get().findViewById(R.id.tv_title_right).performClick();
        fill(start(AddAddressActivity.class, started(AddAddressActivity.class)), "李四", "13987654321", new int[]{0, 0, 5}, "中关村2号", false);

        List<Map<String, Object>> kept = BackendServer.addresses().shopAddresses(account);
        assertEquals(2, kept.size());
        // Records come back in the order they were added; defaultState is 1 only for the address
        // saved with the switch on.
        assertEquals("张三 广东省 深圳市 南山区 科技园1号 1", text(kept.get(0)));
        assertEquals("李四 北京市 北京市 海淀区 中关村2号 0", text(kept.get(1)));
        // Back on the list, it asks again.
        RecyclerView rows = listPage.pause().resume().get().findViewById(R.id.rv_address_list);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // The default address's row starts with the 默认 label, and the other row shows the region
        // and street alone.
        assertEquals("默认 广东省 深圳市 南山区 科技园1号", row(rows, 0, R.id.tv_address));
        assertEquals("北京市 北京市 海淀区 中关村2号", row(rows, 1, R.id.tv_address));
        assertEquals("李四", row(rows, 1, R.id.tv_name));
    }

    @Test
    public void editOneAddress() {
        Accounts.Account account = logInAs("13909000003");
        ActivityController<MyAddressActivity> listPage = listWithTwo();
        // Row 1 is 李四; ll_update opens that address in the edit page.
        click(listPage.get().findViewById(R.id.rv_address_list), 1, R.id.ll_update);
        AddAddressActivity edit = start(AddAddressActivity.class, started(AddAddressActivity.class));
        EditText name = edit.findViewById(R.id.et_add_address_person);
        // The edit page fills its fields from the server, so the name is awaited before it is
        // changed.
        await(() -> "李四".equals(name.getText().toString()));
        assertEquals("北京市 北京市 海淀区", ((TextView) edit.findViewById(R.id.tv_add_address_address)).getText().toString());
        name.setText("李小四");
        // Main-thread work runs first so that the save tap is let through.
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.tv_add_address_save).performClick();
        await(edit::isFinishing);

        List<Map<String, Object>> kept = BackendServer.addresses().shopAddresses(account);
        assertEquals(2, kept.size());
        // Only the name changed: region, street and defaultState 0 stay as they were saved, and
        // the count stays 2.
        assertEquals("李小四 北京市 北京市 海淀区 中关村2号 0", text(kept.get(1)));
        RecyclerView rows = listPage.pause().resume().get().findViewById(R.id.rv_address_list);
        await(() -> rows.getAdapter().getItemCount() == 2 && "李小四".equals(row(rows, 1, R.id.tv_name)));
    }

    @Test
    public void setTheDefaultAndTheExchangeGoesThere() {
        Accounts.Account account = logInAs("13909000004");
        ActivityController<MyAddressActivity> listPage = listWithTwo();
        click(listPage.get().findViewById(R.id.rv_address_list), 1, R.id.ll_update);
        AddAddressActivity edit = start(AddAddressActivity.class, started(AddAddressActivity.class));
        await(() -> "李四".equals(((EditText) edit.findViewById(R.id.et_add_address_person)).getText().toString()));
        Switch isDefault = edit.findViewById(R.id.sh_shopping_address_default);
        assertFalse(isDefault.isChecked());
        // Turning the switch on for 李四 makes him the default.
        isDefault.setChecked(true);
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.tv_add_address_save).performClick();
        await(edit::isFinishing);

        List<Map<String, Object>> kept = BackendServer.addresses().shopAddresses(account);
        // After the save, 张三 is no longer the default: the two records hold 0 and 1.
        assertEquals(0, kept.get(0).get("defaultState"));
        assertEquals(1, kept.get(1).get("defaultState"));
        SureOrderActivity order = exchangePage().get();
        await(() -> "收货人 : 李四".equals(((TextView) order.findViewById(R.id.tv_name)).getText().toString()));
        // The phone keeps its first three and last four digits: 13987654321 shows as 139****4321.
        assertEquals("139****4321", ((TextView) order.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.has_address).getVisibility());
    }

    @Test
    public void deleteOneAddress() {
        Accounts.Account account = logInAs("13909000005");
        ActivityController<MyAddressActivity> listPage = listWithTwo();
        click(listPage.get().findViewById(R.id.rv_address_list), 0, R.id.ll_update);
        AddAddressActivity edit = start(AddAddressActivity.class, started(AddAddressActivity.class));
        await(() -> "张三".equals(((EditText) edit.findViewById(R.id.et_add_address_person)).getText().toString()));
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation, and tv_sure on that dialog goes ahead with it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // One record remains, and it is the address that was not deleted.
        List<Map<String, Object>> kept = BackendServer.addresses().shopAddresses(account);
        assertEquals(1, kept.size());
        assertEquals("李四", kept.get(0).get("contactsName"));
        RecyclerView rows = listPage.pause().resume().get().findViewById(R.id.rv_address_list);
        await(() -> rows.getAdapter().getItemCount() == 1 && "李四".equals(row(rows, 0, R.id.tv_name)));
    }

    @Test
    public void pickingOnlyAnotherProvinceForASavedAddressIsRefused() {
        logInAs("13909000107");
        // The edit page is opened on 李四, whose saved region is the 北京市 one awaited below.
        click(listWithTwo().get().findViewById(R.id.rv_address_list), 1, R.id.ll_update);
        AddAddressActivity edit = start(AddAddressActivity.class, started(AddAddressActivity.class));
        TextView region = edit.findViewById(R.id.tv_add_address_address);
        await(() -> "北京市 北京市 海淀区".equals(region.getText().toString()));
        ShadowLooper.idleMainLooper();
        int asked = BackendServer.asked().size();
        // Opens the picker, taps 广东省 only and confirms.
        region.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_address);
        assertEquals("广东省", row(rows, 2, R.id.tv_name));
        // Only the province row is tapped; no city or district is chosen before confirming.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(R.id.sure_choose).performClick();
        // An incomplete pick is refused with a toast; the dialog stays open, the saved region text
        // is kept and nothing is sent.
        assertEquals("请选择正确的地址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("北京市 北京市 海淀区", region.getText().toString());
        assertEquals(Collections.emptyList(), askedSince(asked));
    }

    @Test
    public void leavingTheListTwiceBeforeItLoadsShowsEachAddressOnce() {
        logInAs("13909000108");
        ActivityController<MyAddressActivity> listPage = listWithTwo();
        int asked = BackendServer.asked().size();
        // Leaves the list and comes back twice, before its first answer arrives.
        RecyclerView rows = listPage.pause().resume().pause().resume().get().findViewById(R.id.rv_address_list);
        long settled = System.currentTimeMillis() + 500;
        // The wait ends once both list requests were made and at least 500 ms have passed, leaving
        // time for a late second answer to land.
        await(() -> Collections.frequency(askedSince(asked), "addressInfo/app/list") == 2 && System.currentTimeMillis() > settled);
        // Two answers did arrive, yet each address is shown once: two rows, not four.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("张三", row(rows, 0, R.id.tv_name));
        assertEquals("李四", row(rows, 1, R.id.tv_name));
    }

    @Test
    public void deleteTheOnlyAddressAndTheExchangeAsksForOne() {
        Accounts.Account account = logInAs("13909000109");
        ActivityController<SureOrderActivity> page = exchangePage();
        SureOrderActivity order = page.get();
        await(() -> order.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.rl_no_address).performClick();
        fill(start(AddAddressActivity.class, started(AddAddressActivity.class)), "张三", "13912345678", new int[]{2, 1, 2}, "科技园1号", true);
        page.pause().resume();
        await(() -> order.findViewById(R.id.has_address).getVisibility() == View.VISIBLE);

        // The address is deleted elsewhere, and the user comes back to the exchange page.
        int id = (Integer) BackendServer.addresses().shopAddresses(account).get(0).get("addressId");
        assertEquals(200, ZbbNetworkApi.getService(ShoppingServiceApi.class).queryDeleteAddress(
                RequestBodyUtil.getRequestBody(Collections.singletonMap("addressId", id))).blockingFirst().getCode());
        // On the next resume the page loads again and, finding no address, shows the no_address
        // view.
        page.pause().resume();
        await(() -> order.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        int asked = BackendServer.asked().size();
        pastFastClickGuard();
        order.findViewById(R.id.sure_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog shown is the no-address one (it has sure, not tv_sure), and no request is
        // sent.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals(Collections.emptyList(), askedSince(asked));
    }

    @Test
    public void pickOneForTheExchangeAndSeeItThere() {
        logInAs("13909000006");
        listWithTwo();
        ActivityController<SureOrderActivity> page = exchangePage();
        SureOrderActivity order = page.get();
        // With two saved addresses the page first shows the default, 张三.
        await(() -> "收货人 : 张三".equals(((TextView) order.findViewById(R.id.tv_name)).getText().toString()));
        pastFastClickGuard();
        order.findViewById(R.id.has_address).performClick();
        // The intent that started the list is kept, because receiveResult below needs it to match
        // the request.
        Intent asked = started(MyAddressActivity.class);
        MyAddressActivity list = start(MyAddressActivity.class, asked);
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // ll_choose on row 1 picks 李四 and closes the list with a result.
        click(rows, 1, R.id.ll_choose);
        assertTrue(list.isFinishing());

        // The two activities were built separately, so the list's result code and intent are
        // handed to the order page by hand.
        shadowOf(order).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("收货人 : 李四", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("139****4321", ((TextView) order.findViewById(R.id.tv_phone)).getText().toString());
        // The address line joins province, city, district and street after the 收货地址: label.
        assertEquals("收货地址:  北京市 北京市 海淀区 中关村2号", ((TextView) order.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void saveWithoutAnAreaIsRefused() {
        logInAs("13909000002");
        // The add page is started directly with the type and addressId extras shown, and no area
        // is ever picked.
        AddAddressActivity add = start(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddAddressActivity.class).putExtra("type", 0).putExtra("addressId", -1));
        int asked = BackendServer.asked().size();
        ((EditText) add.findViewById(R.id.et_add_address_person)).setText("王五");
        ((EditText) add.findViewById(R.id.et_add_address_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.et_add_address_address)).setText("某路3号");
        add.findViewById(R.id.tv_add_address_save).performClick();
        ShadowLooper.idleMainLooper();
        // The save is refused with a toast, the page stays open and no request is made.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(Collections.emptyList(), askedSince(asked));
    }

    /** The exchange page as the goods detail page opens it, for a goods of the stand-in's catalogue shape. */
    static ActivityController<SureOrderActivity> exchangePage() {
        // The JSON fills only the info fields the exchange page reads: id, name, intro, a price of
        // 30 and a cover image URL.
        GoodsDetailBean goods = new Gson().fromJson("{\"info\":{\"goodsId\":1,\"goodsName\":\"铅笔\",\"goodsIntro\":\"HB\","
                + "\"goodsPrice\":30,\"goodsCoverImg\":{\"imgUrl\":\"pencil.png\"}}}", GoodsDetailBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsDetail", goods);
        // The bundle travels inside the intent under the same key, goodsDetail, that it uses for
        // the parsed bean; setup then runs the page through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class).putExtra("goodsDetail", bundle);
        return Robolectric.buildActivity(SureOrderActivity.class, intent).setup();
    }

    /** The address list as the exchange page opens it, after adding 张三 (default) and 李四 there. */
    static ActivityController<MyAddressActivity> listWithTwo() {
        // Started with a plain intent, it adds 张三 as the default and then 李四, each through the
        // title button's add page, in that order. The pause and resume make the list load them
        // again. It returns only when both rows are shown, so row 0 is 张三 and row 1 is 李四.
        ActivityController<MyAddressActivity> listPage = Robolectric.buildActivity(MyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)).setup();
        listPage.get().findViewById(R.id.tv_title_right).performClick();
        fill(start(AddAddressActivity.class, started(AddAddressActivity.class)), "张三", "13912345678", new int[]{2, 1, 2}, "科技园1号", true);
        listPage.get().findViewById(R.id.tv_title_right).performClick();
        fill(start(AddAddressActivity.class, started(AddAddressActivity.class)), "李四", "13987654321", new int[]{0, 0, 5}, "中关村2号", false);
        RecyclerView rows = listPage.pause().resume().get().findViewById(R.id.rv_address_list);
        await(() -> rows.getAdapter().getItemCount() == 2);
        return listPage;
    }

    /** Taps a view of a row of the list. */
    static void click(RecyclerView rows, int position, int id) {
        // Called for its measure and layout, so the row at position has a bound view holder; its
        // returned text is ignored. The row must have a tv_name view.
        row(rows, position, R.id.tv_name);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Fills the add/edit page, picking province, city and district by their rows in the area dialog, and saves. */
    static void fill(AddAddressActivity add, String name, String phone, int[] area, String street, boolean isDefault) {
        ((EditText) add.findViewById(R.id.et_add_address_person)).setText(name);
        ((EditText) add.findViewById(R.id.et_add_address_phone)).setText(phone);
        // Tapping the region field opens the area dialog, taken as the latest dialog.
        add.findViewById(R.id.tv_add_address_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_address);
        for (int row : area) {
            // Each tap may change the dialog's rows (provinces, then cities, then districts), so
            // the list is measured and laid out again before each lookup. Each row index must fall
            // inside a 1080 by 1920 layout.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        dialog.findViewById(R.id.sure_choose).performClick();
        assertFalse(dialog.isShowing());
        // The page's region text must equal the dialog's province, city and district texts joined
        // by single spaces.
        assertEquals(((TextView) dialog.findViewById(R.id.tv_province)).getText() + " " + ((TextView) dialog.findViewById(R.id.tv_city)).getText()
                + " " + ((TextView) dialog.findViewById(R.id.tv_name)).getText(), ((TextView) add.findViewById(R.id.tv_add_address_address)).getText().toString());
        // ButterKnife lets the next click through once the main looper ran.
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.et_add_address_address)).setText(street);
        ((Switch) add.findViewById(R.id.sh_shopping_address_default)).setChecked(isDefault);
        // The save must finish the page and show the 保存成功 toast; the caller then continues with
        // the page that opened it.
        add.findViewById(R.id.tv_add_address_save).performClick();
        await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Flattens a server record in a fixed order, for example "张三 广东省 深圳市 南山区 科技园1号 1", where the
     * last field is defaultState.
     */
    static String text(Map<String, Object> address) {
        return address.get("contactsName") + " " + address.get("province") + " " + address.get("city") + " " + address.get("area") + " "
                + address.get("address") + " " + address.get("defaultState");
    }

    /**
     * Lays the list out 1080 by 1920 before looking up the holder; a position outside that area
     * has no holder, and the lookup then fails.
     */
    static String row(RecyclerView rows, int position, int id) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
