/*
 * Runs the message list under Robolectric against BackendServer. It logs in an account with three
 * unread messages and reads the unread count through the same service call the home page uses. It
 * then goes from the main page's mine tab to the message list and checks that a short list stops
 * asking for more pages. Opening and closing one message is expected to make the list reload with
 * that row marked read, and the unread count to drop by one. The test reads BackendServer's
 * request log at two points, each time against a baseline taken just before.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineNewsTest {

    /**
     * Every test relies on these two settings being in place before any activity or service is
     * created, so they run before each test.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    /** The unread count the home page asks for. */
    private static int unread() {
        // blockingFirst makes the request synchronous, so the count is the backend's at that
        // moment with no activity involved; a response with no data ends in a NullPointerException
        // here.
        return ZbbNetworkApi.getService(MainServiceApi.class).queryNewsUnReadCount().blockingFirst().getData().getUnreadNum();
    }

    /**
     * The messages open from the mine tab's rows; the page that counts the unread ones
     * (MainFragment) is not part of the main page in this version, so the count is asked as that
     * page asks it.
     */
    @Test
    public void openingAMessageMarksItReadAndTheUnreadCountGoesDown() {
        // The account is chosen so that exactly three messages are unread at the start, which the
        // first assertion checks.
        logInAs("13908000051");
        assertEquals(3, unread());
        // setup() takes the activity through create, start and resume, so the bottom bar exists
        // and can be clicked.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        main.findViewById(R.id.tv_mine_msg).performClick();
        // The intent the mine tab's message row launched is used to build the message activity, so
        // it starts with whatever extras the app put there.
        MineNewsCompatActivity news = start(MineNewsCompatActivity.class, started(MineNewsCompatActivity.class));
        RecyclerView list = news.findViewById(R.id.rv_mine_notify);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list is filled by an asynchronous request, so the test polls until the adapter holds
        // all three messages before laying the rows out.
        await(() -> adapter.getData().size() == 3);
        layOut(list);
        // Three messages are a short page: left idle, the list is asked once more at most and its footer ends.
        int settled = BackendServer.asked().size();
        // Fifty rounds of running the main looper and sleeping 20 ms, about a second in all, give
        // a load-more that keeps repeating enough chances to show up in the request log.
        for (int i = 0; i < 50; i++) {
            idle();
            layOut(list);
        }
        // Only list requests made after the baseline are counted; one repeated load-more after
        // another would push this count past one.
        assertTrue(askedSince(settled).stream().filter("messagePush/app/list"::equals).count() <= 1);
        // Position 3 is the load-more footer after the three messages, and its end view being
        // visible means the adapter was told there are no more pages.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.load_more_load_end_view).getVisibility());
        // Newest first, none read yet.
        assertEquals("新课上线：楷书基本笔画", text(list, 0, R.id.tv_mine_notify_content));
        // Index 2 is the oldest of the three messages, so this and the previous check pin the
        // newest-first order.
        assertEquals("欢迎来到字棒棒", text(list, 2, R.id.tv_mine_notify_content));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.iv_is_read_point).getVisibility());
        }

        // Position 1 is the middle message; tapping its row opens a dialog with the full text and
        // time, read below from the dialog's decor view.
        row(list, 1).findViewById(R.id.rl_notify_item).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("连续打卡七天可得棒棒糖奖励。", ((TextView) dialog.findViewById(R.id.body)).getText().toString());
        assertEquals("2026-12-08 18:30:00", ((TextView) dialog.findViewById(R.id.time)).getText().toString());
        // Baseline for the request log, so the wait below only sees a list request made after the
        // dialog's button is clicked.
        int asked = BackendServer.asked().size();
        dialog.findViewById(R.id.common_button).performClick();
        // Closed, the list is asked again and shows the message read.
        await(() -> askedSince(asked).contains("messagePush/app/list"));
        // Each pass runs the main looper and lays the list out again so the rebound row shows the
        // reloaded data; the row's view holder can be missing between the reload and the next
        // layout, hence the null check before row() is used.
        await(() -> {
            ShadowLooper.idleMainLooper();
            layOut(list);
            return list.findViewHolderForAdapterPosition(1) != null
                    && row(list, 1).findViewById(R.id.iv_is_read_point).getVisibility() != View.VISIBLE;
        });
        // The newest message, never opened, keeps its unread dot, and the list still has three
        // entries, so the reload replaced the rows rather than appending to them.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_is_read_point).getVisibility());
        assertEquals(3, adapter.getData().size());

        // Asked again through the service, the count has gone from 3 to 2 because one message was
        // opened.
        assertEquals(2, unread());
    }

    /**
     * Runs pending main-looper work, then sleeps briefly so background network threads can
     * deliver; an interrupt is turned into an AssertionError so the test fails instead of
     * continuing.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the bound row view; it throws a NullPointerException if that position has no view
     * holder, so callers lay the list out first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Measures at an exact 1080 px width and at most 1920 px height, then lays out at the measured
     * height, so only rows that fit in that area get view holders.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
