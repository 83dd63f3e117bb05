/*
 * Seeds four accounts with works and dated activity records, opens the billboard from the main
 * page's top button and checks both of its rankings. The popularity fragment orders the accounts
 * by total likes, and the self-discipline fragment orders them by distinct days with activity.
 * Account i gets two works whose upNum values add up to likes[i], and a rating and a video record
 * on each of pastDays[i] earlier days. Its works, handed in today, make one more day, so the shown
 * days are pastDays[i] + 1. fragment, text, names and collect read the ranks from the fragments'
 * views.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.fragment.PopularityFragment;
import com.jallatec.zbb.ui.main.fragment.SelfDisciplineFragment;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rankings: the square's billboard orders the accounts by the likes their works got and by the days they practised. */
@RunWith(RobolectricTestRunner.class)
public class BillBoardTest {

    /**
     * One day in milliseconds, 86,400,000, used to date records d days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void useBackendStandIn() throws IOException, ReflectiveOperationException {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void billboardRanksAccountsByLikesAndByDaysPractised() {
        // The likes fall by account and the past days rise, so the two rankings come out in
        // opposite orders: 0011 to 0014 for likes and 0014 to 0012 for days.
        int[] likes = {3000, 2000, 1000, 500};
        int[] pastDays = {0, 4, 5, 6};
        for (int i = 0; i < 4; i++) {
            // The phone numbers run from 13915000011 to 13915000014; the asserts below expect them
            // shown as 用户 followed by the last four digits.
            Accounts.Account account = logInAs("1391500001" + (i + 1));
            // Two works each (handed in today), their likes given by other accounts.
            BackendServer.works().add(account, "opusUrl", "works/account.jpg", "opusName", "作品一", "upNum", likes[i] - 100);
            BackendServer.works().add(account, "opusUrl", "works/account.jpg", "opusName", "作品二", "upNum", 100);
            // d runs from 1 to pastDays[i], so the first account, with 0, gets no past records at
            // all.
            for (int d = 1; d <= pastDays[i]; d++) {
                Map<String, Object> rating = Accounts.record(account, "rating", "score", 80);
                // record returns the stored map, so its time can be moved back d days after it is
                // made.
                rating.put("time", System.currentTimeMillis() - d * DAY);
                // A second thing done the same day counts once.
                Accounts.record(account, "video", "courseWareId", d).put("time", System.currentTimeMillis() - d * DAY);
            }
        }

        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_top_bangdan).performClick();
        // The bangdan tap fires the billboard intent, which started finds and start builds.
        BillBoardActivity board = start(BillBoardActivity.class, started(BillBoardActivity.class));
        View popularity = fragment(board, PopularityFragment.class).getView();
        await(() -> "用户0011".contentEquals(((TextView) popularity.findViewById(R.id.first_name)).getText()));
        assertEquals("获赞  3000次", text(popularity, R.id.first_up_number));
        assertEquals("用户0012", text(popularity, R.id.second_name));
        assertEquals("用户0013", text(popularity, R.id.third_name));
        assertEquals("获赞  1000次", text(popularity, R.id.third_up_number));
        // The fourth account is not in the three top slots, so it is looked for among the texts of
        // the list below.
        assertTrue(names(popularity).contains("用户0014"));

        TabLayout tabs = board.findViewById(R.id.tl_study);
        tabs.getTabAt(1).select();
        View discipline = fragment(board, SelfDisciplineFragment.class).getView();
        // 0014 has 6 past days plus today, which shows as 7; 0012 has 4 + 1 = 5 and comes third
        // after 0013 with 6.
        await(() -> "用户0014".contentEquals(((TextView) discipline.findViewById(R.id.first_name)).getText()));
        assertEquals("打卡  7天", text(discipline, R.id.first_up_number));
        assertEquals("用户0013", text(discipline, R.id.second_name));
        assertEquals("用户0012", text(discipline, R.id.third_name));
        assertEquals("打卡  5天", text(discipline, R.id.third_up_number));
    }

    private static <T extends Fragment> T fragment(BillBoardActivity board, Class<T> type) {
        // Returns the first fragment of the given type from the board's fragment manager, and
        // fails the test with an AssertionError if there is none.
        for (Fragment f : board.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The names in the list below the first three. */
    private static List<String> names(View root) {
        RecyclerView list = root.findViewById(R.id.rl_data);
        // A tall exact height of 20000 lets the list bind every row at once; rows left off screen
        // would have no holder and be skipped below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                collect(holder.itemView, names);
            }
        }
        return names;
    }

    private static void collect(View view, List<String> texts) {
        // Walks the views depth first and adds the text of each TextView in layout order; any
        // other leaf view adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
