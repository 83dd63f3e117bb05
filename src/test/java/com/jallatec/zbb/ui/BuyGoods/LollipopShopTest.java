/*
 * Exercises the lollipop shop across the main page's shop tab, the goods detail, the mine tab, and
 * the history and record pages, all served by BackendServer. Each test logs in its own phone
 * number, hands in two works so the first task becomes claimable, and opens the shop tab. The
 * first test checks that a goods item is refused with a dialog at a zero balance, then opens its
 * detail once the task is claimed. The second checks that the task pays only once and that the
 * reward shows on both history pages. The public static helpers read list rows by forcing a
 * layout.
 */
package com.jallatec.zbb.ui.BuyGoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.activity.BangBangMingxiActivity;
import com.jallatec.zbb.ui.BuyGoods.activity.GoodsDetailActivity;
import com.jallatec.zbb.ui.BuyGoods.fragment.MingXiFragment;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopRecordsBean;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.MineLollipopCompatActivity;
import com.jallatec.zbb.ui.main.model.GoodsRecordsBean;
import com.jallatec.zbb.ui.main.model.TaskInfoListBean;
import com.jallatec.zbb.ui.shopping.activity.ZbbShoppingActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.util.Collections;
import java.util.List;

import backend.Accounts;
import backend.BackendServer;
import backend.Shop;

import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LollipopShopTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void shopTabListsGoodsAndTasksAndOpensAGoodsItem() {
        // Each test uses its own number, so balances and task progress are kept per account.
        Accounts.Account account = logInAs("13914000001");
        pastFastClickGuard();
        // Two works handed in finish the first task.
        BackendServer.works().add(account, "opusUrl", "a.png");
        BackendServer.works().add(account, "opusUrl", "b.png");
        ZbbMainCompatActivity main = openShopTab();
        RecyclerView goods = main.findViewById(R.id.rv_goods);
        // Waits for three goods rows from BackendServer before reading the adapter's data.
        await(() -> goods.getAdapter().getItemCount() == 3);
        List<GoodsRecordsBean> records = LollipopShopTest.<GoodsRecordsBean>adapter(goods).getData();
        assertEquals("练字铅笔套装", records.get(0).getGoodsName());
        assertEquals("田字格练习本", records.get(1).getGoodsName());
        // row() forces a layout so the first holder exists, and the price is read as the row shows
        // it.
        assertEquals("30", text(row(goods, 0), R.id.goods_price));
        // The balance label starts at 0 because nothing has been claimed yet.
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_number_of_bang_bang)).getText().toString());

        // Too few lollipops: the shop says so and opens no goods.
        pastFastClickGuard();
        row(goods, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Drains every intent the click started and fails if any of them targets
        // GoodsDetailActivity.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(GoodsDetailActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
        // Dismissed so the claim's success dialog becomes the latest dialog later on.
        ShadowDialog.getLatestDialog().dismiss();

        // The first task's lollipops are claimed on the shop tab.
        RecyclerView tasks = claimFirstTask(main);
        assertEquals("已完成", text(row(tasks, 0), R.id.tv_jump));
        // The balance is checked on the Account object held by BackendServer, not only on screen.
        assertEquals(30, account.lollipopNum);

        pastFastClickGuard();
        row(goods, 0).performClick();
        Intent detailIntent = started(GoodsDetailActivity.class);
        // goodsId 1 is the first row's item. started() returns that intent, and start() builds the
        // detail page from it.
        assertEquals(1, detailIntent.getIntExtra("goodsId", 0));
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, detailIntent);
        await(() -> "练字铅笔套装".contentEquals(((TextView) detail.findViewById(R.id.goods_name)).getText()));
        assertEquals("30分", ((TextView) detail.findViewById(R.id.goods_price)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        // The detail's one image is stored in BackendServer's uploads under this key.
        assertNotNull(BackendServer.uploads().file("shop/pencils-2.png"));

        // The mine tab's shop entry shows the balance too.
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        pastFastClickGuard();
        // The mine tab's shop entry starts ZbbShoppingActivity, whose balance label must show the
        // claimed 30.
        main.findViewById(R.id.rl_mine_shopping).performClick();
        ZbbShoppingActivity lollipops = start(ZbbShoppingActivity.class, started(ZbbShoppingActivity.class));
        assertEquals("30", ((TextView) lollipops.findViewById(R.id.tv_panpantan)).getText().toString());
    }

    @Test
    public void aTaskPaysOnceAndTheHistoryShowsIt() {
        Accounts.Account account = logInAs("13914000002");
        pastFastClickGuard();
        BackendServer.works().add(account, "opusUrl", "a.png");
        BackendServer.works().add(account, "opusUrl", "b.png");
        ZbbMainCompatActivity main = openShopTab();
        RecyclerView tasks = main.findViewById(R.id.rv_mission);
        // Three tasks come back, and the first one is complete thanks to the two works added
        // above.
        await(() -> tasks.getAdapter().getItemCount() == 3);
        List<TaskInfoListBean> list = LollipopShopTest.<TaskInfoListBean>adapter(tasks).getData();
        assertEquals("上传2次作品", list.get(0).getTaskName());
        // "2/2" counts the two works against the first task's target.
        assertEquals("2/2", text(row(tasks, 0), R.id.tv_mission_num));
        // Unfinished tasks count what the account did and lead to the study tab.
        assertEquals("0/3", text(row(tasks, 2), R.id.tv_mission_num));
        assertEquals("去学习", text(row(tasks, 2), R.id.tv_jump));

        claimFirstTask(main);
        assertEquals("30", ((TextView) main.findViewById(R.id.tv_number_of_bang_bang)).getText().toString());
        // Claimed once: the row asks nothing more, and the stand-in keeps the one reward.
        int asked = BackendServer.asked().size();
        pastFastClickGuard();
        row(tasks, 0).findViewById(R.id.tv_jump).performClick();
        // One idle pass lets any request posted by the click be sent before the log is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.emptyList(), askedSince(asked));
        assertEquals("已完成", text(row(tasks, 0), R.id.tv_jump));
        assertEquals(30, account.lollipopNum);
        // A single history entry shows the reward was recorded only once.
        assertEquals(1, Shop.shop().lollipopHistory(account).size());

        main.findViewById(R.id.check_mingxi).performClick();
        BangBangMingxiActivity history = start(BangBangMingxiActivity.class, started(BangBangMingxiActivity.class));
        assertEquals("30", ((TextView) history.findViewById(R.id.tv_shengyu)).getText().toString());
        // The running total arrives after the page opens, so it is awaited, while the balance is
        // checked at once.
        await(() -> "累计获得:30".contentEquals(((TextView) history.findViewById(R.id.tv_leiji)).getText()));
        // The first fragment held by the page's fragment manager is taken as the earned list.
        MingXiFragment earned = (MingXiFragment) history.getSupportFragmentManager().getFragments().get(0);
        RecyclerView earnedList = earned.getView().findViewById(R.id.rv_write_wall);
        await(() -> adapter(earnedList).getData().size() == 1);
        LollipopRecordsBean record = (LollipopRecordsBean) adapter(earnedList).getData().get(0);
        assertEquals("上传2次作品", record.getLollipopDesc());
        assertEquals("+30", text(row(earnedList, 0), R.id.tv_price));

        // Nothing in the app starts the lollipop record page: opened as its extra implies.
        MineLollipopCompatActivity records = start(MineLollipopCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineLollipopCompatActivity.class).putExtra("bangbangtang", "30"));
        RecyclerView recordList = records.findViewById(R.id.rv_mine_lollipop);
        await(() -> adapter(recordList).getData().size() == 1);
        // The count label shows the extra's value, 30, and the list holds the one +30 record.
        assertEquals("30", ((TextView) records.findViewById(R.id.tv_mine_lollipop_count)).getText().toString());
        assertEquals("+30", text(row(recordList, 0), R.id.tv_reward_num));
    }

    /** Logs-in state is set; the main page opens on its shop tab, which loads tasks and goods. */
    public static ZbbMainCompatActivity openShopTab() {
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        // The shop tab is opened by clicking its bottom-bar entry, as a user would.
        main.findViewById(R.id.tv_main_bottom_view_shooping).performClick();
        return main;
    }

    /** Waits for the shop tab's first task to be claimable and claims it. */
    public static RecyclerView claimFirstTask(ZbbMainCompatActivity main) {
        RecyclerView tasks = main.findViewById(R.id.rv_mission);
        // The task counts as claimable once three rows are present and the first row's button
        // shows the claim label.
        await(() -> tasks.getAdapter().getItemCount() == 3 && "领棒棒糖".equals(text(row(tasks, 0), R.id.tv_jump)));
        // The balance text is saved first, so the wait ends once it changes, whatever the new
        // value.
        String before = ((TextView) main.findViewById(R.id.tv_number_of_bang_bang)).getText().toString();
        pastFastClickGuard();
        row(tasks, 0).findViewById(R.id.tv_jump).performClick();
        await(() -> !before.contentEquals(((TextView) main.findViewById(R.id.tv_number_of_bang_bang)).getText()));
        // The latest dialog is taken as the success dialog; it is dismissed so later dialog checks
        // start fresh.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.dismiss();
        return tasks;
    }

    @SuppressWarnings("unchecked")
    public static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        // Unchecked cast: T is whatever type the caller names, and a wrong type fails only when an
        // item is read.
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** The row's view at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        // An exact width of 1080 px and up to 10000 px of height make every row of a short list
        // lay out, so its holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        // The height is at least 10000 so rows are not clipped. A position with no laid-out row
        // still has no holder and fails the assertion.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 10000));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row has no view with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
