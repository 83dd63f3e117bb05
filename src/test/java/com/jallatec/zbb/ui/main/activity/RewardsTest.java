/*
 * Checks the star page and the medal page, each built straight from an intent because nothing in
 * the app opens them. The star test first shows a new account's empty page. It then records a
 * rating, a handed-in work and a watched video on the backend account, reopens the page and
 * expects four stars over three rows, newest first. The medal test, with no login, expects ten
 * rows on opening and the same ten after a refresh fired by hand. Both read rows through rows(),
 * which lays the list out tall enough for every row to be bound and keeps only reward rows.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static org.junit.Assert.assertEquals;

/**
 * Medals and stars: the star page lists the stars the account earned by what it did, as the
 * stand-in records it; the medal page shows the list its presenter builds on a pull to refresh.
 * Nothing in the app opens either page (the student card that would is in no layout): they are
 * started with the intents their extras imply.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Every test relies on these settings being in place before an activity starts.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void starsEarnedByRatingHandingInAndStudyingAreListed() {
        Accounts.Account account = logInAs("13915000001");
        // Nothing done yet: no stars, and the page says so.
        MineStarCompatActivity empty = openStars("0");
        // Both conditions are needed: an empty list alone could only mean the star request has not
        // answered yet.
        await(() -> BackendServer.asked().contains("appUserAccountRecord/starPage") && rows(empty.findViewById(R.id.rv_mine_star)).isEmpty());
        assertEquals("0", ((TextView) empty.findViewById(R.id.tv_mine_star_count)).getText().toString());
        assertEquals("没有星星", ((TextView) empty.findViewById(R.id.tv_empty_view_top)).getText().toString());

        // Three earnings are recorded on the backend account; the rows expected below are worth 1,
        // 2 and 1 stars, which makes the total of 4.
        Accounts.record(account, "rating", "score", 86);
        BackendServer.works().add(account, "opusUrl", "works/account.jpg", "opusName", "永字八法");
        Accounts.record(account, "video", "courseWareId", 7);
        // A new activity is started so the page asks again; the extra still says 0, so the awaited
        // 4 shows the count label is filled from the response, not from the extra.
        MineStarCompatActivity stars = openStars("0");
        TextView count = stars.findViewById(R.id.tv_mine_star_count);
        await(() -> "4".contentEquals(count.getText()));
        assertEquals("4", ((TextView) stars.findViewById(R.id.tv_mine_star_total)).getText().toString());
        List<String> rows = rows(stars.findViewById(R.id.rv_mine_star));
        // The rows come back in the reverse of the order they were recorded: video, then work,
        // then rating.
        assertEquals(3, rows.size());
        assertEquals("学习课程得星 +1", rows.get(0));
        assertEquals("上传作品得星 +2", rows.get(1));
        assertEquals("评分得星 +1", rows.get(2));
    }

    @Test
    public void medalPageShowsItsListOnOpeningAndOnPullToRefresh() throws Exception {
        // No account is logged in for this test.
        MineMedalCompatActivity medals = start(MineMedalCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMedalCompatActivity.class));
        RecyclerView list = medals.findViewById(R.id.recycler_view);
        await(() -> rows(list).size() == 10);
        assertEquals("课程奖励 +3棒棒糖", rows(list).get(0));

        SwipeRefreshLayout refresh = medals.findViewById(R.id.swipe_refreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection is used to call onRefresh as a pull would. The rows are read right after
        // without waiting, so the refresh is expected to rebuild the list at once.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        List<String> rows = rows(list);
        assertEquals(10, rows.size());
        assertEquals("课程奖励 +3棒棒糖", rows.get(0));
    }

    /**
     * The value passed under "xingxing" is the star count the page is opened with.
     */
    private static MineStarCompatActivity openStars(String shown) {
        return start(MineStarCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineStarCompatActivity.class).putExtra("xingxing", shown));
    }

    /** The rows shown, as "name amount" (reward record rows). */
    static List<String> rows(RecyclerView list) {
        // A fixed 20000 px height gives every row a view holder. Positions whose holder is
        // missing, or whose view has no reward name, such as a footer, are skipped, so the result
        // holds only reward rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_reward_name);
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) holder.itemView.findViewById(R.id.tv_reward_num)).getText());
            }
        }
        return rows;
    }
}
