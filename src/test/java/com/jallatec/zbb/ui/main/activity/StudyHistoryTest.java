/*
 * Checks the footprint list of what an account studied and two history screens that nothing in the
 * app starts. The first test records a watched video, two ratings and a work on the backend
 * account. It reaches the footprints from the main page's mine tab and expects three rows, newest
 * first, with different texts for a video and for a rating. The second test records twelve ratings
 * and expects a first page of ten and the remaining two after a load-more call. The last test
 * starts both history screens directly and checks what they show without any request.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.model.MineFootPrintModel;
import com.jallatec.zbb.ui.main.tab1.AptitudeEvaluatingCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;

/** Footprints (what the account studied, from the mine tab) and the screens of history records, which nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class StudyHistoryTest {

    /**
     * Every test relies on these settings being in place before an activity starts.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void footprintsListVideosWatchedAndCharactersRatedNewestFirst() {
        Accounts.Account me = logInAs("13912000004");
        // A course video watched (recorded by the courses' area), then two characters rated and a work handed in.
        Accounts.record(me, "video", "coursewareName", "第一课 横", "packageName", "楷书入门", "sourceUrl", "courses/1.png");
        // Each rating carries its word, score and picture; the word and score show up in the row
        // texts checked below.
        Accounts.record(me, "rating", "msgId", "a-1", "wordId", 10, "word", "十", "score", 91, "sourceUrl", "ratings/a-1.png");
        Accounts.record(me, "rating", "msgId", "a-2", "wordId", 3, "word", "三", "score", 74, "sourceUrl", "ratings/a-2.png");
        Accounts.record(me, "work", "opusId", 99);

        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        // The mine tab's views may not exist right after the click, so the test waits for the
        // footprint entry before clicking it.
        await(() -> main.findViewById(R.id.tv_mine_footprint) != null);
        main.findViewById(R.id.tv_mine_footprint).performClick();
        // The footprint activity is built from the intent the mine tab launched.
        MineFootPrintActivity footprints = start(MineFootPrintActivity.class, started(MineFootPrintActivity.class));
        RecyclerView list = footprints.findViewById(R.id.rv_mine_foot_print);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Three rows, not four: the two ratings and the video are footprints, but the handed-in
        // work is not.
        await(() -> rows.getData().size() == 3);

        @SuppressWarnings("unchecked")
        List<MineFootPrintModel.StudyHistoryListBean.RecordsBean> data = (List<MineFootPrintModel.StudyHistoryListBean.RecordsBean>) rows.getData();
        // Newest first: the last rating heads the list and the video, recorded first, is last.
        assertEquals("ratings/a-2.png", data.get(0).getSourceUrl());
        assertEquals("courses/1.png", data.get(2).getSourceUrl());
        // measure(0, 0) passes UNSPECIFIED for both dimensions; the layout then gives 1000 by 3000
        // px, enough for all three rows to get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // A rating row shows a fixed label above the word and score, with the score followed by a
        // unit, while a video row shows the course ware name above the package name.
        String[][] shown = {{"智能评字", "·三 74分"}, {"智能评字", "·十 91分"}, {"第一课 横", "·楷书入门"}};
        for (int i = 0; i < shown.length; i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.tv_foot_print_package)).getText().toString());
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.tv_foot_print_course)).getText().toString());
        }
    }

    @Test
    public void footprintsPageByTenCountingPagesFromZero() {
        Accounts.Account me = logInAs("13912000005");
        // Twelve ratings, scored 51 to 62, with pictures b-1 to b-12, make one full page of ten
        // and two more.
        for (int i = 1; i <= 12; i++) {
            Accounts.record(me, "rating", "msgId", "b-" + i, "wordId", 1, "word", "一", "score", 50 + i, "sourceUrl", "ratings/b-" + i + ".png");
        }
        // Started straight from an intent, so the first page is requested as the activity opens.
        MineFootPrintActivity footprints = start(MineFootPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineFootPrintActivity.class));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) footprints.findViewById(R.id.rv_mine_foot_print)).getAdapter();
        await(() -> rows.getData().size() == 10);
        // The activity's load-more callback is called directly instead of scrolling; the second
        // page has to add the two remaining records.
        footprints.onLoadMoreRequest();
        await(() -> rows.getData().size() == 12);
        @SuppressWarnings("unchecked")
        List<MineFootPrintModel.StudyHistoryListBean.RecordsBean> data = (List<MineFootPrintModel.StudyHistoryListBean.RecordsBean>) rows.getData();
        // b-12, the newest, comes first and b-1 last, so the twelve records arrive once each in
        // newest-first order across both pages.
        assertEquals("ratings/b-12.png", data.get(0).getSourceUrl());
        assertEquals("ratings/b-1.png", data.get(11).getSourceUrl());
    }

    @Test
    public void theHistoryScreensShowWhatTheirCodeShows() {
        // The activity is started with no login, and its nine rows are there at once with no
        // request.
        HistroyRecordCompatActivity history = start(HistroyRecordCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistroyRecordCompatActivity.class));
        ListView rows = history.findViewById(R.id.lv_histroy_record);
        // Its presenter's nine rows of 1 to 9 pictures; no request.
        assertEquals(9, rows.getAdapter().getCount());
        AptitudeEvaluatingCompatActivity evaluating = start(AptitudeEvaluatingCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AptitudeEvaluatingCompatActivity.class));
        // The evaluating screen is only checked for its toolbar title.
        assertEquals("历史记录", ((Toolbar) evaluating.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
