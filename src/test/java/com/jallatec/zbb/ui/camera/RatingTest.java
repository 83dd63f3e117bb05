/*
 * Robolectric tests of photo rating. HandwritingCamera stands in for the camera and returns a JPEG
 * drawn from the given strokes; native graphics mode makes that drawing produce real pixels. Each
 * rating opens CenterFunctionCompatActivity, taps into ZbbRatingWordActivity and raises the
 * surface callbacks so the camera opens. Each photo needs sees() before the shutter tap, because
 * the frame it stores is static and the next takePicture uses it up. Results are checked in two
 * places: the dialog tagged StudentRelationDialog and the account's done list on BackendServer.
 */
package com.jallatec.zbb.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.camera.activity.RecognitionDetailsCompatActivity;
import com.jallatec.zbb.ui.camera.activity.ZbbRatingWordActivity;
import com.jallatec.zbb.ui.main.activity.CenterFunctionCompatActivity;
import com.jallatec.zbb.ui.main.model.RatingHistroyModel;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.camera.HandwritingCamera.both;
import static com.jallatec.zbb.ui.camera.HandwritingCamera.mouth;
import static com.jallatec.zbb.ui.camera.HandwritingCamera.ten;
import static com.jallatec.zbb.ui.camera.HandwritingCamera.three;
import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo rating of handwriting (CenterFunctionCompatActivity, which nothing starts, opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HandwritingCamera.class)
public class RatingTest {

    /**
     * Runs before each test; granting the permissions means the camera page does not stop at a
     * permission request.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the back camera and clears any frame an earlier test left behind.
        HandwritingCamera.install();
    }

    @Test
    public void rateThePhotoOfTwoCharactersAndOpenOne() {
        Accounts.Account me = logInAs("13912000001");
        ZbbRatingWordActivity camera = openCamera();

        // The shutter with nothing handed over by the camera: no photo, nothing uploaded, the camera stays live.
        int asked = BackendServer.asked().size();
        // No sees() call yet, so the frame is null and HandwritingCamera hands over ShadowCamera's
        // empty picture.
        camera.findViewById(R.id.camera_iv_take).performClick();
        await(() -> camera.findViewById(R.id.take_phone).getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), askedSince(asked));
        assertNull(resultDialog(camera));

        // A straight 十 on the left and a 三 with a slightly bent middle stroke on the right.
        DialogFragment dialog = rate(camera, both(ten(0), three(0.02f)));
        assertEquals("识别字数：2", ((TextView) dialog.getDialog().findViewById(R.id.tv_recognition_count)).getText().toString());
        List<Map<String, Object>> ratings = ratings(me);
        assertEquals(2, ratings.size());
        // Ratings come in done-list order, which here matches the left-to-right order on the
        // sheet.
        assertEquals("十", ratings.get(0).get("word"));
        assertEquals("三", ratings.get(1).get("word"));
        for (Map<String, Object> rating : ratings) {
            // Each score must lie in 51..100; the score is part of the message, so a failure shows
            // it.
            int score = (Integer) rating.get("score");
            assertTrue(score + "", score > 50 && score <= 100);
        }

        // The second character opens with its strokes; the picture of its result is a GIF in the store.
        RecyclerView words = dialog.getDialog().findViewById(R.id.rv_recognition_result);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        words.measure(0, 0);
        words.layout(0, 0, 1000, 1000);
        // Position 1 is the second character, 三.
        words.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_recognition_img).performClick();
        // started returns the intent the tap launched; its message id must match the second
        // rating's.
        Intent open = started(RecognitionDetailsCompatActivity.class);
        assertEquals(ratings.get(1).get("msgId"), open.getStringExtra(RecognitionDetailsCompatActivity.KEY_MSG_ID));
        RecognitionDetailsCompatActivity details = start(RecognitionDetailsCompatActivity.class, open);
        RecyclerView strokes = details.findViewById(R.id.rv_words_data_list);
        // The detail page loads asynchronously; 三 has three strokes, so three stroke rows are
        // expected.
        await(() -> strokes.getAdapter() != null && strokes.getAdapter().getItemCount() == 3);
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_words_list)).getAdapter().getItemCount());
        byte[] result = BackendServer.uploads().file("ratings/" + ratings.get(1).get("msgId") + ".gif");
        // Every GIF file begins with the ASCII bytes GIF8.
        assertEquals("GIF8", new String(result, 0, 4));
    }

    @Test
    public void theHistoryListsTheRatingsNewestFirst() {
        Accounts.Account me = logInAs("13912000002");
        ZbbRatingWordActivity camera = openCamera();
        DialogFragment first = rate(camera, mouth());
        // Closes the first result dialog and waits for it to leave, so the second photo is rated
        // on a screen without it.
        first.getDialog().findViewById(R.id.iv_dialog_right).performClick();
        await(() -> resultDialog(camera) == null);
        // 十 is given a larger slant of 0.06 here, and 三 has no slant.
        rate(camera, both(ten(0.06f), three(0)));

        List<Map<String, Object>> ratings = ratings(me);
        // The done list is oldest first: 口 from the first photo at index 0, then 十 and 三 from the
        // second.
        assertEquals("口", ratings.get(0).get("word"));
        assertEquals("十", ratings.get(1).get("word"));
        // Two photos of different handwriting score differently.
        assertNotEquals(ratings.get(1).get("score"), ratings.get(0).get("score"));

        CenterFunctionCompatActivity center = start(CenterFunctionCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CenterFunctionCompatActivity.class));
        RecyclerView list = center.findViewById(R.id.scroll_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The history adapter holds one entry per photo, so two photos give two entries.
        await(() -> rows.getData().size() == 2);
        @SuppressWarnings("unchecked")
        List<RatingHistroyModel.WordRecordListBean> newest = (List<RatingHistroyModel.WordRecordListBean>) rows.getData().get(0);
        assertEquals(2, newest.size());
        assertEquals(ratings.get(1).get("msgId"), newest.get(0).getMsgId());
        assertEquals(ratings.get(2).get("msgId"), newest.get(1).getMsgId());
        // The list is laid out so a view holder exists for position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_history_content);
        // Only the row's fixed label and the start of the text after it are checked.
        assertTrue(row.getText().toString().startsWith("智能评字·20"));
    }

    @Test
    public void aSheetWithoutHandwritingIsNotRated() {
        Accounts.Account me = logInAs("13912000006");
        ZbbRatingWordActivity camera = openCamera();
        // No strokes, so the frame is a blank sheet.
        HandwritingCamera.sees(camera);
        camera.findViewById(R.id.camera_iv_take).performClick();
        await(() -> "没有识别到字，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> camera.findViewById(R.id.take_phone).getVisibility() == View.VISIBLE);
        assertNull(resultDialog(camera));
        // A failed recognition shows the toast, brings back the live camera view and stores no
        // rating.
        assertEquals(0, ratings(me).size());
    }

    /** The rating screen from CenterFunctionCompatActivity, its camera open. */
    private static ZbbRatingWordActivity openCamera() {
        CenterFunctionCompatActivity center = start(CenterFunctionCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CenterFunctionCompatActivity.class));
        center.findViewById(R.id.tv_rating_word).performClick();
        // started returns the intent the tap launched, and start runs the activity from it.
        ZbbRatingWordActivity camera = start(ZbbRatingWordActivity.class, started(ZbbRatingWordActivity.class));
        // Calls surfaceCreated on every registered callback; the camera page opens its camera
        // there, so this must come before any shutter tap.
        HandwritingCamera.surfaceAppears(camera);
        return camera;
    }

    /** Photographs the handwriting and waits for the list of characters recognised. */
    private static DialogFragment rate(ZbbRatingWordActivity camera, float[]... strokes) {
        // Must come before the tap, because the next takePicture uses up the stored frame.
        HandwritingCamera.sees(camera, strokes);
        camera.findViewById(R.id.camera_iv_take).performClick();
        // Also waits for getDialog, which is null until the fragment has built its dialog.
        await(() -> resultDialog(camera) != null && resultDialog(camera).getDialog() != null);
        return resultDialog(camera);
    }

    private static DialogFragment resultDialog(Activity camera) {
        return (DialogFragment) camera.getFragmentManager().findFragmentByTag("StudentRelationDialog");
    }

    /** The account's ratings in the stand-in, oldest first. */
    static List<Map<String, Object>> ratings(Accounts.Account account) {
        // Keeps only entries whose type is rating, in the done list's order.
        List<Map<String, Object>> list = new ArrayList<>();
        // Holds the list's monitor while iterating, so anyone else who locks on it cannot change
        // it mid-loop.
        synchronized (account.done) {
            for (Map<String, Object> done : account.done) {
                if ("rating".equals(done.get("type"))) {
                    list.add(done);
                }
            }
        }
        return list;
    }
}
