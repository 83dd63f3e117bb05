/*
 * Logs in, opens feedback from the mine tab and sends feedback with a reason, a text and two
 * photos. One photo comes back as the camera page's result and the other as a gallery pick. The
 * test then checks what the BackendServer's Feedbacks and uploads recorded. addPhoto taps the add
 * cell, chooses the way in the dialog and delivers a result intent through Robolectric's activity
 * shadow. layOut measures a list so that its view holders exist, and photo writes a one-colour PNG
 * so the uploaded bytes can be compared.
 */
package com.jallatec.zbb.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.camera.activity.TakePhotoActivity;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.adapter.SelectPhotoAdapter;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Feedbacks;

import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void sendFeedbackWithATakenAndAPickedPhoto() throws IOException {
        Accounts.Account account = logInAs("13908000041");
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        TextView name = main.findViewById(R.id.tv_student_name);
        // Waiting for the account name on the mine tab means the account has loaded before the
        // feedback row is tapped.
        await(() -> account.accountName.contentEquals(name.getText()));
        pastFastClickGuard();
        main.findViewById(R.id.rl_mine_feedback).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, started(FeedbackActivity.class));

        // No text yet: nothing is sent.
        int asked = BackendServer.asked().size();
        feedback.findViewById(R.id.tv_update_feedback).performClick();
        assertEquals("请填写一下反馈内容再提交吧～", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), askedSince(asked));

        RecyclerView reasons = feedback.findViewById(R.id.rv_feed_reason);
        layOut(reasons);
        // The reason at position 2 is the one the server later records as backType 2.
        reasons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_feed_reason).performClick();

        // A photo taken with the camera page, then one picked in the gallery; each is uploaded.
        RecyclerView photos = feedback.findViewById(R.id.rv_feedback_img);
        SelectPhotoAdapter adapter = (SelectPhotoAdapter) photos.getAdapter();
        File taken = photo("taken.png", Color.BLUE);
        // The camera way answers with the file path in the PHOTO_BACK extra, while the gallery way
        // below answers with a file URI as the intent data.
        addPhoto(feedback, photos, R.id.tv_dialog_top, new Intent().putExtra(TakePhotoActivity.PHOTO_BACK, taken.getPath()));
        // Each photo is uploaded asynchronously, so the upload list is polled before the next
        // photo is added.
        await(() -> adapter.getUploadPhotoList().size() == 1);
        File picked = photo("picked.png", Color.GREEN);
        addPhoto(feedback, photos, R.id.tv_dialog_mid, new Intent().setData(Uri.fromFile(picked)));
        await(() -> adapter.getUploadPhotoList().size() == 2);
        layOut(photos);
        // Three cells: the two photos plus the add cell that addPhoto taps as the last position.
        assertEquals(3, photos.getChildCount());

        EditText words = feedback.findViewById(R.id.et_feedback_words);
        words.setText("打卡页面的字看不清楚");
        feedback.findViewById(R.id.tv_update_feedback).performClick();
        // Sending starts the result page and finishes the feedback page; the finish button then
        // closes the result page.
        FeedBackResultActivity result = start(FeedBackResultActivity.class, started(FeedBackResultActivity.class));
        assertTrue(feedback.isFinishing());
        result.findViewById(R.id.tv_feedback_finish).performClick();
        assertTrue(result.isFinishing());

        List<Map<String, Object>> sent = Feedbacks.sentBy(account);
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).get("backType"));
        assertEquals("打卡页面的字看不清楚", sent.get(0).get("backContent"));
        @SuppressWarnings("unchecked")
        List<String> keys = (List<String>) sent.get(0).get("photos");
        assertEquals(2, keys.size());
        assertArrayEquals(Files.readAllBytes(taken.toPath()), BackendServer.uploads().file(keys.get(0)));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), BackendServer.uploads().file(keys.get(1)));
    }

    /** Taps the add cell, picks the dialog's way (camera or gallery) and hands back its answer. */
    private static void addPhoto(FeedbackActivity feedback, RecyclerView photos, int way, Intent answer) {
        layOut(photos);
        // The list is laid out first so that the last holder, the add cell at getItemCount() - 1,
        // exists.
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // way is a dialog button id: tv_dialog_top for the camera and tv_dialog_mid for the
        // gallery in this test.
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = shadowOf(feedback).getNextStartedActivityForResult();
        // Delivers answer with RESULT_OK for the request the chooser started, as if the camera or
        // the gallery had returned it.
        shadowOf(feedback).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The list is laid out at the height it measured, up to 1920, which is enough for the few
        // cells these tests use.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static File photo(String name, int color) throws IOException {
        // A 32×32 bitmap filled with one colour; the two files use different colours, so their
        // bytes differ and a swap of upload keys would fail the compare.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
