/*
 * Drives the label picker for interests, type 2. It fetches the interest list through the service
 * and passes it as JSON together with the preselected ids "1,3". It clicks chips until it hits the
 * five-label cap, swaps one label for another and confirms. It then checks that the activity
 * finishes with result code 2 and returns the chosen names and ids in chip order. In this list a
 * chip's id is its index plus one: ids 1 and 3 check chips 0 and 2.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelecteStudentDataTest {

    /**
     * Every test relies on these settings being in place before the service call and the activity.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    /** Interests (type 2) are the picker's one multiple choice: those given start checked, five at most. */
    @Test
    public void interestsArePickedUpToFive() {
        // The test uses the list the backend serves, fetched synchronously, and hands it to the
        // picker as a Gson JSON string.
        BuildListModel interests = ZbbNetworkApi.getService(MainServiceApi.class).queryInterestList().blockingFirst().getData();
        SelecteStudentDataCompatActivity labels = start(SelecteStudentDataCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelecteStudentDataCompatActivity.class)
                        .putExtra(SelecteStudentDataCompatActivity.KEY_PARAM_TYPE, 2)
                        .putExtra(SelecteStudentDataCompatActivity.KEY_PARAM_LIST, new Gson().toJson(interests))
                        .putExtra(SelecteStudentDataCompatActivity.KEY_PARAM_LABELS_ID, "1,3"));
        // The seven chips are the interest list's entries, so the id-to-index mapping below
        // depends on that order.
        ViewGroup chips = labels.findViewById(R.id.fl_student_data);
        assertEquals(7, chips.getChildCount());
        assertTrue(label(chips, 0).isSelected());
        assertTrue(label(chips, 2).isSelected());

        // Two chips are already checked: clicking chips 1, 3 and 4 brings the count to five, and
        // clicking chip 5 goes over the cap and only shows the toast.
        for (int i : new int[]{1, 3, 4, 5}) {
            chips.getChildAt(i).performClick();
        }
        // The toast is posted through the main looper, so it is run before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("最多只能选择5个标签", ShadowToast.getTextOfLatestToast());
        // A checked one can still be cleared, and another taken instead.
        chips.getChildAt(0).performClick();
        // After chip 0 is cleared, four are checked; chip 6 brings the count back to five, so
        // chips 1, 2, 3, 4 and 6 are selected, which gives ids 2,3,4,5,7.
        chips.getChildAt(6).performClick();
        labels.findViewById(R.id.tv_selecte_ok).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        ShadowLooper.idleMainLooper();

        ShadowActivity answer = shadowOf(labels);
        assertTrue(labels.isFinishing());
        // The result code is 2, not RESULT_OK, and the intent carries names and ids as
        // comma-joined strings in chip order.
        assertEquals(2, answer.getResultCode());
        assertEquals("绘画,阅读,音乐,围棋,编程", answer.getResultIntent().getStringExtra(SelecteStudentDataCompatActivity.KEY_PARAM_LABELS));
        assertEquals("2,3,4,5,7", answer.getResultIntent().getStringExtra(SelecteStudentDataCompatActivity.KEY_PARAM_LABELS_ID));
    }

    /**
     * A chip's checked state is read from its inner content TextView, not from the chip view
     * itself.
     */
    private static TextView label(ViewGroup chips, int index) {
        return chips.getChildAt(index).findViewById(R.id.tv_item_content);
    }
}
