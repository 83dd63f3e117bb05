/*
 * The list page is driven through an ActivityController, so a test can pause and resume it and
 * make it reload. add, pick and turn fill in the edit page and its three-wheel area dialog. row,
 * checked and click lay out the RecyclerView first, so the view holders they read exist. text and
 * texts flatten each address map the server holds into one string ending in its isDefault flag,
 * which the tests compare with expected lists in the server's order.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.shopping.activity.UpdateOrderActivity;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings' addresses (appAccountAddress/): the list, the edit page with its area picker, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAddressTest {

    /**
     * Before each test, the app's requests are pointed at BackendServer in SERVER mode.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void addTwoAddressesFromSettingsAndSeeBothListed() {
        Accounts.Account account = logInAs("13909000011");
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        // Waits until the mine tab has put its settings row in the view tree.
        await(() -> main.findViewById(R.id.rl_mine_setting) != null);
        pastFastClickGuard();
        main.findViewById(R.id.rl_mine_setting).performClick();
        ZbbSettingCompatActivity settings = start(ZbbSettingCompatActivity.class, started(ZbbSettingCompatActivity.class));
        settings.findViewById(R.id.rl_setting_my_address).performClick();
        ActivityController<ShoppingAddressCompatActivity> list = listPage(started(ShoppingAddressCompatActivity.class));

        // Wheel rows 2, 1, 2 pick the first area. add checks that the edit page shows exactly the
        // names the wheels displayed.
        add(list, "张三", "13912345678", new int[]{2, 1, 2}, "科技园1号");
        add(list, "李四", "13987654321", new int[]{0, 0, 5}, "中关村2号");

        // Both were saved as default (the switch starts on); the later one stays the only default.
        assertEquals(List.of("张三 广东省 深圳市 南山区 科技园1号 0", "李四 北京市 北京市 海淀区 中关村2号 1"),
                texts(BackendServer.addresses().accountAddresses(account)));
        RecyclerView rows = list.get().findViewById(R.id.rv_shopping_address_list);
        // The list reloads asynchronously after the resume in add, so the test waits for both
        // rows.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // A row joins name and phone with four spaces, and area and street with two.
        assertEquals("张三    13912345678", row(rows, 0, R.id.tv_address_item_name));
        assertEquals("北京市 北京市 海淀区  中关村2号", row(rows, 1, R.id.tv_address_item_address));
    }

    @Test
    public void editOneAddress() {
        Accounts.Account account = logInAs("13909000012");
        ActivityController<ShoppingAddressCompatActivity> list = listWithTwo();
        // Editing the first row opens the edit page filled in from that address.
        click(list, 0, R.id.tv_address_item_edit);
        EditAddressCompatActivity edit = start(EditAddressCompatActivity.class, started(EditAddressCompatActivity.class));
        EditText name = edit.findViewById(R.id.et_add_address_person);
        assertEquals("张三", name.getText().toString());
        // An address loaded from the server shows its area names with spaces between them. A fresh
        // pick, as on the next line, runs them together.
        assertEquals("广东省 深圳市 南山区", ((TextView) edit.findViewById(R.id.tv_add_address_address)).getText().toString());
        name.setText("张三丰");
        edit.findViewById(R.id.tv_add_address_address).performClick();
        assertEquals("浙江省杭州市西湖区", pick(new int[]{3, 0, 1}));
        edit.findViewById(R.id.tv_add_address_save).performClick();
        await(edit::isFinishing);

        // Only the name and the area change; the street and the default flag stay as they were.
        assertEquals(List.of("张三丰 浙江省 杭州市 西湖区 科技园1号 0", "李四 北京市 北京市 海淀区 中关村2号 1"),
                texts(BackendServer.addresses().accountAddresses(account)));
        // pause().resume() makes the list reload, and await waits until the edited name shows.
        RecyclerView rows = list.pause().resume().get().findViewById(R.id.rv_shopping_address_list);
        await(() -> "张三丰    13912345678".equals(row(rows, 0, R.id.tv_address_item_name)));
    }

    @Test
    public void setTheDefault() {
        Accounts.Account account = logInAs("13909000013");
        ActivityController<ShoppingAddressCompatActivity> list = listWithTwo();
        RecyclerView rows = list.get().findViewById(R.id.rv_shopping_address_list);
        // The address added last is the default, so row 1 starts checked.
        assertFalse(checked(rows, 0));
        assertTrue(checked(rows, 1));
        click(list, 0, R.id.tv_address_item_default_address);

        // Tapping the first row's radio makes it the default, and the server swaps both flags.
        await(() -> checked(rows, 0) && !checked(rows, 1));
        assertEquals(List.of("张三 广东省 深圳市 南山区 科技园1号 1", "李四 北京市 北京市 海淀区 中关村2号 0"),
                texts(BackendServer.addresses().accountAddresses(account)));
    }

    @Test
    public void deleteOneAddress() {
        Accounts.Account account = logInAs("13909000014");
        ActivityController<ShoppingAddressCompatActivity> list = listWithTwo();
        click(list, 0, R.id.tv_address_item_delete);
        // Delete asks first. Idling lets the dialog show, and common_button confirms it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_button).performClick();

        RecyclerView rows = list.get().findViewById(R.id.rv_shopping_address_list);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李四    13987654321", row(rows, 0, R.id.tv_address_item_name));
        // The remaining address keeps its default flag.
        assertEquals(List.of("李四 北京市 北京市 海淀区 中关村2号 1"), texts(BackendServer.addresses().accountAddresses(account)));
    }

    @Test
    public void pickOneForAnOrderAndSeeItThere() {
        logInAs("13909000015");
        // Adds the two addresses to the account just logged in; the controller it returns is not
        // needed here.
        listWithTwo();
        // The order page as the cart opens it.
        UpdateOrderActivity order = start(UpdateOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateOrderActivity.class));
        order.findViewById(R.id.oav_order_address).performClick();
        // Tapping the address bar starts the select page; the intent is kept so the result can be
        // passed back under it.
        Intent asked = started(SelecteAddressCompatActivity.class);
        SelecteAddressCompatActivity select = start(SelecteAddressCompatActivity.class, asked);
        RecyclerView rows = select.findViewById(R.id.rv_shopping_address_list);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("李四    13987654321", row(rows, 1, R.id.tv_address_item_name));
        // Tapping a row's body picks that address, and the page finishes at once.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_address_item).performClick();
        assertTrue(select.isFinishing());

        shadowOf(order).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The order page joins name and phone with two spaces.
        assertEquals("李四  13987654321", ((TextView) order.findViewById(R.id.tv_user_name_phone)).getText().toString());
        assertEquals("北京市 北京市 海淀区 中关村2号", ((TextView) order.findViewById(R.id.tv_user_address)).getText().toString());
    }

    @Test
    public void saveWithAnEmptyNameIsRefused() {
        Accounts.Account account = logInAs("13909000016");
        ActivityController<ShoppingAddressCompatActivity> list = listPage(new Intent(RuntimeEnvironment.getApplication(), ShoppingAddressCompatActivity.class));
        list.get().findViewById(R.id.tv_shopping_address_new).performClick();
        EditAddressCompatActivity edit = start(EditAddressCompatActivity.class, started(EditAddressCompatActivity.class));
        ((EditText) edit.findViewById(R.id.et_add_address_phone)).setText("13912345678");
        edit.findViewById(R.id.tv_add_address_address).performClick();
        pick(new int[]{1, 0, 0});
        ((EditText) edit.findViewById(R.id.et_add_address_address)).setText("某路3号");
        // The number of requests made so far. askedSince(asked) then lists only the requests made
        // after the save tap.
        int asked = BackendServer.asked().size();
        edit.findViewById(R.id.tv_add_address_save).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The empty name is refused on the device: no request reaches the server.
        assertEquals(Collections.emptyList(), askedSince(asked));
        assertTrue(BackendServer.addresses().accountAddresses(account).isEmpty());
    }

    /** The list page, as the settings page opens it, after adding 张三 and then 李四 (the default) there. */
    static ActivityController<ShoppingAddressCompatActivity> listWithTwo() {
        // Callers log in first, so both addresses belong to that account. The second one added
        // ends up as the only default.
        ActivityController<ShoppingAddressCompatActivity> list = listPage(new Intent(RuntimeEnvironment.getApplication(), ShoppingAddressCompatActivity.class));
        add(list, "张三", "13912345678", new int[]{2, 1, 2}, "科技园1号");
        add(list, "李四", "13987654321", new int[]{0, 0, 5}, "中关村2号");
        RecyclerView rows = list.get().findViewById(R.id.rv_shopping_address_list);
        await(() -> rows.getAdapter().getItemCount() == 2);
        return list;
    }

    static void click(ActivityController<ShoppingAddressCompatActivity> list, int position, int id) {
        RecyclerView rows = list.get().findViewById(R.id.rv_shopping_address_list);
        // Called for its layout side effect, so a view holder exists at that position before it is
        // looked up.
        row(rows, position, R.id.tv_address_item_name);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static boolean checked(RecyclerView rows, int position) {
        // Lays the rows out before reading, for the same reason as click.
        row(rows, position, R.id.tv_address_item_name);
        return ((RadioButton) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_address_item_default_address)).isChecked();
    }

    /** The list page as the settings page starts it, with its controller for coming back to it. */
    static ActivityController<ShoppingAddressCompatActivity> listPage(Intent intent) {
        ActivityController<ShoppingAddressCompatActivity> list = Robolectric.buildActivity(ShoppingAddressCompatActivity.class, intent).setup();
        // The new-address button becoming visible marks the list as ready for add.
        await(() -> list.get().findViewById(R.id.tv_shopping_address_new).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Adds an address on the edit page that the list's "new address" opens, then comes back to the list. */
    static void add(ActivityController<ShoppingAddressCompatActivity> list, String name, String phone, int[] area, String street) {
        list.get().findViewById(R.id.tv_shopping_address_new).performClick();
        EditAddressCompatActivity edit = start(EditAddressCompatActivity.class, started(EditAddressCompatActivity.class));
        ((EditText) edit.findViewById(R.id.et_add_address_person)).setText(name);
        ((EditText) edit.findViewById(R.id.et_add_address_phone)).setText(phone);
        edit.findViewById(R.id.tv_add_address_address).performClick();
        String picked = pick(area);
        // Right after a pick, the field shows the names run together, just as pick returns them.
        assertEquals(picked, ((TextView) edit.findViewById(R.id.tv_add_address_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_add_address_address)).setText(street);
        edit.findViewById(R.id.tv_add_address_save).performClick();
        await(edit::isFinishing);
        // The toast is read only after the edit page has finished.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Brings the list back through pause and resume, so it reloads the saved addresses.
        list.pause().resume();
    }

    /** Turns the area picker's three wheels to the rows given and confirms; the names picked, run together. */
    static String pick(int[] rows) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects every NumberPicker in the dialog, in view-tree order.
        wheels(dialog.getWindow().getDecorView(), wheels);
        StringBuilder picked = new StringBuilder();
        // Uses the first three wheels found, in order. Turning one wheel refills the wheels after
        // it, so each wheel is turned before its names are read.
        for (int i = 0; i < 3; i++) {
            turn(wheels.get(i), rows[i]);
            // The name is read from that wheel's displayed values after it has been turned, so it
            // matches the row chosen.
            picked.append(wheels.get(i).getDisplayedValues()[rows[i]]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the confirm callback, which writes the picked area into the edit page's
        // field.
        ShadowLooper.idleMainLooper();
        return picked.toString();
    }

    /** Turns a wheel as a person's swipe does, telling its listener (the columns after it follow). */
    static void turn(NumberPicker wheel, int row) {
        try {
            // setValueInternal with true also calls the wheel's value-change listener, which
            // NumberPicker.setValue leaves out. That listener is what refills the wheels after it.
            Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            setValue.setAccessible(true);
            setValue.invoke(wheel, row, true);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure makes the test fail.
            throw new AssertionError(e);
        }
    }

    /**
     * A depth-first walk that adds pickers in child order and does not look inside a picker.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Joins six fields with single spaces, for example "name province city county street 1" for
     * the default address.
     */
    static String text(Map<String, Object> address) {
        return address.get("consignee") + " " + address.get("province") + " " + address.get("city") + " "
                + address.get("county") + " " + address.get("detailedAddress") + " " + address.get("isDefault");
    }

    static List<String> texts(List<Map<String, Object>> addresses) {
        List<String> list = new ArrayList<>();
        for (Map<String, Object> address : addresses) {
            list.add(text(address));
        }
        return list;
    }

    static String row(RecyclerView rows, int position, int id) {
        // Measures and lays out at a fixed 1080 by 1920, so rows added since the last layout get
        // view holders to read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
