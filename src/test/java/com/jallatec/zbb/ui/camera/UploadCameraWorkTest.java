/*
 * A Robolectric test that uploads two photographed works from a course video page.
 * ZbbVideoCompatActivity is started with course, package and courseware ids in its extras.
 * openCamera goes through the upload button and its dialog to ZbbUpLoadCameraActivity and opens
 * the camera there. handIn loads a frame into HandwritingCamera, takes the photo, waits for the
 * teacher comment and taps upload until the success dialog shows. The test then reads
 * BackendServer's works and uploaded files and checks that each work carries the ids from the
 * extras and a stored JPEG.
 */
package com.jallatec.zbb.ui.camera;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.camera.activity.ZbbUpLoadCameraActivity;
import com.jallatec.zbb.ui.video.activity.ZbbVideoCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A work photographed from a course video (ZbbVideoCompatActivity, with the extras a course's class list gives it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HandwritingCamera.class)
public class UploadCameraWorkTest {

    /**
     * Runs before each test; grants the permissions and installs the camera with no frame loaded.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HandwritingCamera.install();
    }

    @Test
    public void photographTwoWorksFromACourseVideo() {
        Accounts.Account me = logInAs("13912000003");
        // CLASS_ID 2, PACKAGE_ID 4 and COURSE_WARE_ID 9 reappear on every stored work as courseId,
        // packageId and courseWareId.
        Intent video = new Intent(RuntimeEnvironment.getApplication(), ZbbVideoCompatActivity.class)
                .putExtra(ZbbVideoCompatActivity.VIDEO_TITLE, "").putExtra(ZbbVideoCompatActivity.VIDEO_THUMB, "c.png")
                .putExtra(ZbbVideoCompatActivity.VIDEO_URL, "v.mp4").putExtra(ZbbVideoCompatActivity.CLASS_ID, 2)
                .putExtra(ZbbVideoCompatActivity.PACKAGE_ID, 4).putExtra(ZbbVideoCompatActivity.HOLD_STATE, 1)
                .putExtra(ZbbVideoCompatActivity.COURSE_WARE_ID, 9).putExtra(ZbbVideoCompatActivity.UPLOADSTYPE, 1);
        ZbbVideoCompatActivity course = start(ZbbVideoCompatActivity.class, video);

        ZbbUpLoadCameraActivity camera = openCamera(course);
        // The shutter with nothing handed over by the camera: no photo, nothing to hand in, the camera stays live.
        camera.findViewById(R.id.camera_iv_take).performClick();
        await(() -> camera.findViewById(R.id.surface_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, camera.findViewById(R.id.bottom_button).getVisibility());

        // The comment shown for this slanted 十 is the fixed text checked on the next line.
        handIn(camera, HandwritingCamera.ten(0.03f));
        TextView text = camera.findViewById(R.id.tv_teacher_comments);
        assertEquals("横平竖直，一笔一画写端正。", text.getText().toString());
        // The guard is passed so the tap on the success dialog's button is not dropped; that tap
        // closes the camera page.
        pastFastClickGuard();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(camera.isFinishing());

        // The same course page opens the camera again, through its dialog once more.
        ZbbUpLoadCameraActivity again = openCamera(course);
        handIn(again, HandwritingCamera.mouth());
        // The comment for 口 is taken from the screen rather than fixed, and is then matched
        // against the stored work.
        String shown = ((TextView) again.findViewById(R.id.tv_teacher_comments)).getText().toString();

        List<Map<String, Object>> mine = new ArrayList<>();
        // Works are newest first, so mine[0] is the 口 photo and mine[1] is the 十 photo.
        for (Map<String, Object> work : BackendServer.works().newestFirst()) {
            if (work.get("accountId").equals(me.accountId)) {
                mine.add(work);
            }
        }
        // Only works whose accountId matches this account are kept, so there must be exactly two.
        assertEquals(2, mine.size());
        // Both photos went to the phone's gallery.
        assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
        assertEquals(shown, mine.get(0).get("copywriting"));
        assertEquals("横平竖直，一笔一画写端正。", mine.get(1).get("copywriting"));
        for (Map<String, Object> work : mine) {
            assertEquals(2, work.get("courseId"));
            assertEquals(9, work.get("courseWareId"));
            assertEquals(4, work.get("packageId"));
            // opusUrl is the key under which the photo's file was stored in uploads.
            byte[] photo = BackendServer.uploads().file((String) work.get("opusUrl"));
            assertNotNull(photo);
            // A JPEG, as the camera page saved it.
            assertEquals((byte) 0xFF, photo[0]);
            assertEquals((byte) 0xD8, photo[1]);
        }
    }

    /** From the course video's upload button and its dialog, the camera page with its camera open. */
    private static ZbbUpLoadCameraActivity openCamera(ZbbVideoCompatActivity course) {
        course.findViewById(R.id.upload).performClick();
        // Waits until the upload dialog is both showing and has the take-photo option.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.take_photo) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        // started returns the intent the take-photo tap launched.
        ZbbUpLoadCameraActivity camera = start(ZbbUpLoadCameraActivity.class, started(ZbbUpLoadCameraActivity.class));
        // The camera opens only after the surface callbacks run.
        HandwritingCamera.surfaceAppears(camera);
        return camera;
    }

    /** Photographs the handwriting, hands the photo in and waits for the page's success dialog. */
    private static void handIn(ZbbUpLoadCameraActivity camera, float[]... strokes) {
        // The frame must be loaded before the shutter tap uses it.
        HandwritingCamera.sees(camera, strokes);
        camera.findViewById(R.id.camera_iv_take).performClick();
        TextView text = camera.findViewById(R.id.tv_teacher_comments);
        // Waits for both the upload buttons and a non-empty comment, so the recognition reply has
        // arrived before uploading.
        await(() -> camera.findViewById(R.id.bottom_button).getVisibility() == View.VISIBLE && text.getText().length() > 0);
        camera.findViewById(R.id.upload_photo).performClick();
        // The upload finishes asynchronously; the success dialog, with its sure button, marks the
        // end.
        await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.sure) != null;
        });
    }
}
