/*
 * Lists the open classes and opens one. The list activity is started straight from an intent, and
 * the test waits for its three classes and checks titles and content. It runs the looper so that a
 * load-more finds no second page and leaves the list unchanged. Tapping the second class's picture
 * must start the video activity with its title, video address and thumbnail, and raise that
 * class's view count by one on the backend. Rows are read with CoursesTest's data, row and text
 * helpers.
 */
package com.jallatec.zbb.ui.openclass;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.CoursesTest;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.openclass.activity.OpenClassListCompatActivity;
import com.jallatec.zbb.ui.video.activity.ZbbVideoCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.Courses;

import static com.jallatec.zbb.ui.course.CoursesTest.data;
import static com.jallatec.zbb.ui.course.CoursesTest.row;
import static com.jallatec.zbb.ui.course.CoursesTest.text;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;

/** Open classes: the list, and opening one plays its video and counts it. */
@RunWith(RobolectricTestRunner.class)
public class OpenClassTest {

    /**
     * Every test relies on these settings being in place before an activity starts.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void openClassesAreListedAndOpeningOnePlaysItAndCountsIt() {
        // Only the home page of another version starts the list: started as it is declared.
        OpenClassListCompatActivity open = start(OpenClassListCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenClassListCompatActivity.class));
        // The test waits for the three classes the backend serves before reading titles and
        // content from rows 0 and 1.
        RecyclerView list = open.findViewById(R.id.rv_open_class);
        await(() -> data(list).size() == 3);
        assertEquals("三分钟学会握笔", text(row(list, 0), R.id.tv_open_classes_title));
        assertEquals("八种基本笔画", text(row(list, 1), R.id.tv_open_classes_content));
        // Loading more finds no second page, so the list stays as it is.
        ShadowLooper.idleMainLooper();
        assertEquals(3, data(list).size());

        // Row 1 is the class with id 2; its view count is saved first so the increase can be
        // checked however many views earlier tests left.
        int seen = Courses.courses().openClassViews(2);
        row(list, 1).findViewById(R.id.iv_open_classes_img).performClick();
        // The video activity gets three extras. The video address is built on BackendServer's URL,
        // and the thumbnail is built on the upload base in UrlContents.
        Intent video = started(ZbbVideoCompatActivity.class);
        assertEquals("写好“永”字八法", video.getStringExtra(ZbbVideoCompatActivity.VIDEO_TITLE));
        assertEquals(BackendServer.url() + "files/courses/open-2.mp4", video.getStringExtra(ZbbVideoCompatActivity.VIDEO_URL));
        assertEquals(UrlContents.BASE_Upload_QiNiu_URL + "courses/open-2.png", video.getStringExtra(ZbbVideoCompatActivity.VIDEO_THUMB));
        // The view is counted asynchronously, so the test polls for the one extra view; class 3,
        // not opened, stays at zero.
        await(() -> Courses.courses().openClassViews(2) == seen + 1);
        assertEquals(0, Courses.courses().openClassViews(3));
    }
}
