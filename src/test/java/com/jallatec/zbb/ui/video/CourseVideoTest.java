/*
 * Robolectric tests that drive the class list, video and word-test activities against
 * BackendServer. Each test logs an account in through the LoginTest helpers, may give it a package
 * through Courses, and starts pages with their intent extras. Each video URL is registered with
 * ShadowMediaPlayer before the player's surface arrives, so playback can prepare. Results are
 * checked from three sides: the extras of the next started activity, the records in the account's
 * done list, and the request paths BackendServer has seen. The CoursesTest helpers read the class
 * list's rows and their state numbers.
 */
package com.jallatec.zbb.ui.video;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.CoursesTest;
import com.jallatec.zbb.title.ZbbVideoTitleBar;
import com.jallatec.zbb.ui.camera.activity.ZbbUpLoadCameraActivity;
import com.jallatec.zbb.ui.course.activity.CourseClassListCompatActivity;
import com.jallatec.zbb.ui.course.fragment.CourseClassListFragment;
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbTestFontVideoActivity;
import com.jallatec.zbb.ui.production.activity.ProductDialogActivity;
import com.jallatec.zbb.ui.production.activity.UploadProductCompatActivity;
import com.jallatec.zbb.ui.video.activity.ZbbCourseViedeoActivity;
import com.jallatec.zbb.ui.video.activity.ZbbVideoCompatActivity;
import com.jallatec.zbb.ui.video.fragment.ZbbCourseVideoFragment;
import com.jallatec.zbb.ui.video.widget.CustomerJZVideoView;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Courses;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static com.jallatec.zbb.ui.course.CoursesTest.data;
import static com.jallatec.zbb.ui.course.CoursesTest.list;
import static com.jallatec.zbb.ui.course.CoursesTest.page;
import static com.jallatec.zbb.ui.course.CoursesTest.row;
import static com.jallatec.zbb.ui.course.CoursesTest.states;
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

/** Class videos: played from a package's class list, recorded as studied, and the way on to handing in a work. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {

    /**
     * Runs before every test, so URLs built from BackendServer.url() in the tests agree with the
     * server URL the app is set to.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void aClassVideoPlaysIsRecordedAsStudiedAndLeadsToTheCamera() throws Exception {
        Accounts.Account account = logInAs("13910000004");
        // Gives the account package 1, the same id the class list receives below as course_id.
        Courses.courses().give(account, 1);
        // As "my courses" opens a package the account holds.
        ActivityController<CourseClassListCompatActivity> list = Robolectric.buildActivity(CourseClassListCompatActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CourseClassListCompatActivity.class).putExtra("course_title", "楷书入门").putExtra("course_id", 1).putExtra("type", 1)).setup();
        CourseClassListCompatActivity classes = list.get();
        // The recycler of the CourseClassListFragment page inside the class list activity.
        RecyclerView wares = list(page(classes, CourseClassListFragment.class), R.id.rv_course_list);
        await(() -> data(wares).size() == 3);
        // All three classes start in state 3; after class 112 is studied the second entry must
        // read 4.
        assertEquals(List.of(3, 3, 3), states(wares));
        // Row 1 is class 112; row 0 is the trial class 111, as the third test shows.
        row(wares, 1).performClick();

        Intent play = started(ZbbVideoCompatActivity.class);
        String url = BackendServer.url() + "files/courses/class-112.mp4";
        assertEquals(url, play.getStringExtra(ZbbVideoCompatActivity.VIDEO_URL));
        assertEquals(112, play.getIntExtra(ZbbVideoCompatActivity.COURSE_WARE_ID, 0));
        // MediaInfo(3000, 0) gives this data source a 3000 ms duration and no preparation delay,
        // so Robolectric's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ZbbVideoCompatActivity video = start(ZbbVideoCompatActivity.class, play);
        JzvdStd player = video.findViewById(R.id.jz_video);
        // The player took its URL from the VIDEO_URL extra.
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        // The phone hands the player its surface; Robolectric's media player then plays the file.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 720);
        await(() -> player.state == Jzvd.STATE_PREPARED && player.mediaInterface.isPlaying());
        // The bytes served at the URL must equal the file the server stores under that path.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(BackendServer.uploads().file("courses/class-112.mp4"), in.readAllBytes());
        }
        // The newest done record is the one the play produced; this relies on the play having been
        // reported by the time the player is playing.
        Map<String, Object> studied = account.done.get(account.done.size() - 1);
        assertEquals("video", studied.get("type"));
        assertEquals(112, studied.get("courseWareId"));
        assertEquals("竖", studied.get("coursewareName"));

        // Back on the class list, the class shows as studied.
        list.pause().resume();
        // Only the played class, row 1, moves from 3 to 4.
        await(() -> states(wares).equals(List.of(3, 4, 3)));

        // The class takes a work: the upload opens the camera page for it.
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_upload).getVisibility());
        video.findViewById(R.id.upload).performClick();
        // The wait checks for the take_photo view, so an earlier dialog that happens to be the
        // latest one is not mistaken for the upload dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.take_photo) != null);
        Dialog upload = ShadowDialog.getLatestDialog();
        assertEquals("拍照", ((TextView) upload.findViewById(R.id.tv_name)).getText().toString());
        upload.findViewById(R.id.take_photo).performClick();
        Intent camera = started(ZbbUpLoadCameraActivity.class);
        // The camera page gets class 112 and package 1, the package the class list was opened
        // with.
        assertEquals(112, camera.getIntExtra(ZbbVideoCompatActivity.COURSE_WARE_ID, 0));
        assertEquals(1, camera.getIntExtra(ZbbVideoCompatActivity.PACKAGE_ID, 0));
    }

    @Test
    public void aClassVideoThatEndsAfterLoopingWasTurnedOnAndOffAgainOffersReplay() {
        Accounts.Account account = logInAs("13910000031");
        Courses.courses().give(account, 1);
        String url = BackendServer.url() + "files/courses/class-112.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The same extras the class list puts on its intent, set by hand so the test can skip the
        // list.
        ZbbVideoCompatActivity video = start(ZbbVideoCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZbbVideoCompatActivity.class)
                .putExtra(ZbbVideoCompatActivity.VIDEO_URL, url).putExtra(ZbbVideoCompatActivity.COURSE_WARE_ID, 112).putExtra(ZbbVideoCompatActivity.PACKAGE_ID, 1));
        JzvdStd player = video.findViewById(R.id.jz_video);
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 720);
        await(() -> player.state == Jzvd.STATE_PREPARED && player.mediaInterface.isPlaying());
        // The user turns looping on and off again while it plays; then the video ends.
        video.findViewById(R.id.start_circulates).performClick();
        // Called between the two clicks, so the second click is not taken as a repeat of the
        // first.
        pastFastClickGuard();
        video.findViewById(R.id.stop_circulates).performClick();
        // Sets the end state directly instead of playing the full 3000 ms.
        player.state = Jzvd.STATE_AUTO_COMPLETE;
        // Two seconds of main-looper time let posted UI updates after the end run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_replay).getVisibility());
    }

    @Test
    public void aClassNotHeldIsRefusedAndItsTrialPlays() {
        // This account is given no package, so every class except the trial is locked.
        logInAs("13910000005");
        CourseClassListCompatActivity classes = start(CourseClassListCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseClassListCompatActivity.class).putExtra("course_title", "楷书入门").putExtra("course_id", 1));
        RecyclerView wares = list(page(classes, CourseClassListFragment.class), R.id.rv_course_list);
        await(() -> data(wares).size() == 3);
        // The number of requests so far; askedSince then gives only the requests made after this
        // point.
        int asked = BackendServer.asked().size();
        // A locked class ignores the tap; the trial class plays.
        row(wares, 1).performClick();
        // Runs any work the tap posted before the requests are read.
        ShadowLooper.idleMainLooper();
        List<String> since = askedSince(asked);
        // The list itself may still be reloading: its page asks it again on each resume.
        since.removeIf("courseWare/app/detailList"::equals);
        // Apart from the list reload, the locked tap must have caused no request at all.
        assertEquals(Collections.emptyList(), since);
        row(wares, 0).performClick();
        // Row 0, the trial class 111, opens the video page with its own file.
        assertEquals(BackendServer.url() + "files/courses/class-111.mp4", started(ZbbVideoCompatActivity.class).getStringExtra(ZbbVideoCompatActivity.VIDEO_URL));
    }

    @Test
    public void aClassVideoPageReportsPlayingAndOpensTheWordTest() {
        Accounts.Account account = logInAs("13910000010");
        Courses.courses().give(account, 1);
        String url = BackendServer.url() + "files/courses/class-121.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ZbbCourseViedeoActivity videos = start(ZbbCourseViedeoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZbbCourseViedeoActivity.class));
        // The page of one class video, in the class videos page that hosts it.
        ZbbCourseVideoFragment page = ZbbCourseVideoFragment.newInstance("121", url, 121, "人", 1, 1);
        // commitNow attaches the fragment at once, so getView() below already returns its layout.
        videos.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        CustomerJZVideoView player = page.getView().findViewById(R.id.jz_course_video);
        player.startVideo();
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 720);
        // A non-null mediaPlayer shows that JZMediaSystem has created its player for the surface.
        await(() -> ((JZMediaSystem) player.mediaInterface).mediaPlayer != null && player.mediaInterface.isPlaying());
        // Robolectric's media player reports the first frame drawn, as the phone's does.
        MediaPlayer media = ((JZMediaSystem) player.mediaInterface).mediaPlayer;
        shadowOf(media).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        await(() -> player.state == Jzvd.STATE_PLAYING);
        // Integer.valueOf(121).equals compares against the map's Object value and gives false, not
        // an exception, when the key is absent.
        await(() -> !account.done.isEmpty() && Integer.valueOf(121).equals(account.done.get(account.done.size() - 1).get("courseWareId")));
        assertEquals(url, account.done.get(account.done.size() - 1).get("sourceUrl"));

        page.getView().findViewById(R.id.ll_student_test).performClick();
        Intent test = started(ZbbTestFontVideoActivity.class);
        // The word test gets the video URL, the class id as the string "121" and the word "人", all
        // passed to newInstance above.
        assertEquals(url, test.getStringExtra(ZbbTestFontVideoActivity.EXTRA_BUNDLE_VIDEO));
        assertEquals("121", test.getStringExtra(ZbbTestFontVideoActivity.EXTRA_COURSE_ID));
        assertEquals("人", test.getStringExtra(ZbbTestFontVideoActivity.EXTRA_WORD_NAME));
    }

    @Test
    public void theClassVideosPageShowsWhoStudiesAndLeadsToHandingInAWork() {
        Accounts.Account account = logInAs("13910000006");
        // Package 2 holds class 211, whose video this page shows.
        Courses.courses().give(account, 2);
        // Started as its extras imply (only the class list of another version starts it).
        ZbbCourseViedeoActivity videos = start(ZbbCourseViedeoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZbbCourseViedeoActivity.class).putExtra(ZbbCourseViedeoActivity.VIDEO_TITLE, "点的连写")
                .putExtra(ZbbCourseViedeoActivity.VIDEO_URL, BackendServer.url() + "files/courses/class-211.mp4"));
        ZbbVideoTitleBar title = videos.findViewById(R.id.zvtb_video_title);
        // The page must ask appUser/watchTogether before the count line can be filled.
        await(() -> BackendServer.asked().contains("appUser/watchTogether"));
        // The count text must be digits followed by the fixed wording, so any number of viewers
        // passes.
        await(() -> ((TextView) title.findViewById(R.id.tv_video_watch_count)).getText().toString().matches("\\d+ 人正在跟你一起上课"));
        videos.findViewById(R.id.rl_video_upload).performClick();
        // Only checks that the product dialog page was started; its extras are not read.
        started(ProductDialogActivity.class);

        // The word test's writing video, then handing in the own writing for that class.
        ZbbTestFontVideoActivity test = start(ZbbTestFontVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZbbTestFontVideoActivity.class).putExtra(ZbbTestFontVideoActivity.EXTRA_BUNDLE_VIDEO, BackendServer.url() + "files/courses/class-211.mp4")
                .putExtra(ZbbTestFontVideoActivity.EXTRA_COURSE_ID, "211").putExtra(ZbbTestFontVideoActivity.EXTRA_WORD_NAME, "点的连写"));
        // The word name shown comes from the EXTRA_WORD_NAME extra.
        assertEquals("点的连写", ((TextView) test.findViewById(R.id.tv_word_name)).getText().toString());
        test.findViewById(R.id.tv_upload_write).performClick();
        Intent hand = started(UploadProductCompatActivity.class);
        // The upload page gets the class id passed to the word test, and some name extra.
        assertEquals("211", hand.getStringExtra(UploadProductCompatActivity.STRING_INTENT_COURSE));
        assertTrue(hand.hasExtra(UploadProductCompatActivity.STRING_INTENT_NAME));
    }
}
