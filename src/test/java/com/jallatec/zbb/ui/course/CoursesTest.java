/*
 * Checks the course package pages against BackendServer. It covers the study tab's package list, a
 * package's class list with its units and per-class states, and the tutor dialog and tutor page.
 * It also covers the works button, the packages an account holds as seen from the mine tab, and
 * the package description web page. Tests act through views and read results from adapters and
 * shown text, waiting with LoginTest.await wherever an answer arrives later. The public static
 * helpers at the end are shared; CoursePlanTest imports data, row and text.
 */
package com.jallatec.zbb.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import android.webkit.WebView;

import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.course.activity.AddTercherActivity;
import com.jallatec.zbb.ui.course.activity.CourseDescriptionActivity;
import com.jallatec.zbb.ui.course.activity.CourseClassListCompatActivity;
import com.jallatec.zbb.ui.course.activity.MineCourseActivity2;
import com.jallatec.zbb.ui.course.fragment.CourseClassListFragment;
import com.jallatec.zbb.ui.course.model.CourseFormModel;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.fragment.MineCourseFragment;
import com.jallatec.zbb.ui.main.fragment.StudyFragment;
import com.jallatec.zbb.ui.main.fragment.ZbbCourseFragment;
import com.jallatec.zbb.ui.production.activity.LookAtWorkActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.BackendServer;
import backend.Courses;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course packages and their classes, and the packages an account holds, from the study and mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    @Before
    public void useBackendStandIn() {
        // Sends every request the app makes in these tests to BackendServer.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void studyTabListsThePackagesAndAPackageShowsItsClassesTutorAndWorks() {
        // This account holds no package yet; the trial label and the class states checked below
        // depend on that.
        Accounts.Account account = logInAs("13910000001");
        ZbbMainCompatActivity main = studyTab();
        ((TabLayout) main.findViewById(R.id.tl_study)).getTabAt(1).select();
        RecyclerView packages = list(page(main, ZbbCourseFragment.class), R.id.rv_main_course);
        // The backend lists three packages, and only the first two names are checked.
        await(() -> data(packages).size() == 3);
        assertEquals("楷书入门", text(row(packages, 0), R.id.tv_mine_package_name));
        assertEquals("行书进阶", text(row(packages, 1), R.id.tv_mine_package_name));
        assertEquals("立即体验", text(row(packages, 0), R.id.tv_mine_package_status));
        row(packages, 0).findViewById(R.id.ll_item_mine_course).performClick();

        // The row's click only records the intent, and the class list activity is built from it
        // here.
        CourseClassListCompatActivity classes = start(CourseClassListCompatActivity.class, started(CourseClassListCompatActivity.class));
        await(() -> "楷书入门".contentEquals(text(classes, R.id.tv_course_name)));
        assertEquals("共5课", text(classes, R.id.tv_course_name_content));
        TabLayout units = classes.findViewById(R.id.tl_course_title);
        assertEquals("第一单元", units.getTabAt(0).getText().toString());
        assertEquals("第二单元", units.getTabAt(1).getText().toString());
        // The package is not held: its first class is a free trial, the others are locked.
        RecyclerView first = list(page(classes, CourseClassListFragment.class), R.id.rv_course_list);
        await(() -> data(first).size() == 3);
        // States as the app receives them: 1 for the free first class and 2 for each locked one
        // here; in the next test a held package gives 3 for every class.
        assertEquals(List.of(1, 2, 2), states(first));
        assertEquals("横", text(row(first, 0), R.id.tv_course_list_name));

        // The tutor dialog: adding the tutor is kept and opens the tutor page.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tutor = ShadowDialog.getLatestDialog();
        tutor.findViewById(R.id.add_sure).performClick();
        // The dialog's confirm is recorded on the backend's account, and the test reads it as
        // wechatDesire becoming 2.
        await(() -> account.wechatDesire == 2);
        AddTercherActivity teacher = start(AddTercherActivity.class, started(AddTercherActivity.class));
        await(() -> "王老师".contentEquals(text(teacher, R.id.teacher_name)));
        assertEquals("zbb_teacher_wang", text(teacher, R.id.weixin_id));

        // The works button passes the package id and its image key, not a full URL, to
        // LookAtWorkActivity.
        pastFastClickGuard();
        classes.findViewById(R.id.check_writng).performClick();
        Intent works = started(LookAtWorkActivity.class);
        assertEquals(1, works.getIntExtra(LookAtWorkActivity.COURSE_ID, 0));
        assertEquals("courses/package-1.png", works.getStringExtra(LookAtWorkActivity.COURSE_IMAGE));
    }

    @Test
    public void myCoursesShowWhatTheAccountHoldsAndANewAccountNone() {
        logInAs("13910000002");
        ZbbMainCompatActivity main = studyTab();
        RecyclerView mine = list(page(main, MineCourseFragment.class), R.id.rv_main_course);
        // For an account with nothing, the test waits for the request to package/app/my/package;
        // the idle then lets the empty answer reach the adapter before the count is checked.
        await(() -> BackendServer.asked().contains("package/app/my/package"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, data(mine).size());

        // A second account logs in while the same main activity stays alive and is given two
        // packages, so the mine page's next request sees them.
        Accounts.Account account = logInAs("13910000003");
        Courses.courses().give(account, 1);
        Courses.courses().give(account, 2);
        // Both the study-course row and the courses row on the mine tab start MineCourseActivity2;
        // only the second intent is built into a page.
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        pastFastClickGuard();
        main.findViewById(R.id.rl_mine_study_course).performClick();
        started(MineCourseActivity2.class);
        // The courses row opens the same page.
        pastFastClickGuard();
        main.findViewById(R.id.tv_mine_calss).performClick();
        MineCourseActivity2 courses = start(MineCourseActivity2.class, started(MineCourseActivity2.class));
        RecyclerView held = courses.findViewById(R.id.rv_mine_course);
        await(() -> data(held).size() == 2);
        assertEquals("楷书入门", text(row(held, 0), R.id.tv_mine_package_name));
        assertEquals("行书进阶", text(row(held, 1), R.id.tv_mine_package_name));
        row(held, 1).findViewById(R.id.ll_item_mine_course).performClick();
        Intent classes = started(CourseClassListCompatActivity.class);
        // The held package's intent carries its id 2 and course type 1.
        assertEquals(2, classes.getIntExtra(CourseClassListCompatActivity.COURSE_ID, 0));
        assertEquals(1, classes.getIntExtra(CourseClassListCompatActivity.COURSE_TYPE, 0));
        // Held, the package's classes may all be learnt.
        CourseClassListCompatActivity list = start(CourseClassListCompatActivity.class, classes);
        RecyclerView wares = list(page(list, CourseClassListFragment.class), R.id.rv_course_list);
        await(() -> data(wares).size() == 2);
        // Package 2 has two classes, and both are state 3 because the account holds the package.
        assertEquals(List.of(3, 3), states(wares));
    }

    @Test
    public void theDescriptionShowsThePackagesIntroPage() throws Exception {
        // Nothing starts it: started with the package's id and intro page, as the package models carry them.
        CourseDescriptionActivity description = start(CourseDescriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseDescriptionActivity.class).putExtra(CourseDescriptionActivity.COURSE_ID, 1)
                .putExtra(CourseDescriptionActivity.COURSE_INTRO, "courses/intro-1.html"));
        // The web view is expected to load BASE_Upload_QiNiu_URL joined to the intro key; the same
        // URL is then opened directly to show a page with the expected text is served there.
        WebView page = description.findViewById(R.id.img_web);
        String url = UrlContents.BASE_Upload_QiNiu_URL + "courses/intro-1.html";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("从基本笔画写起"));
        }
    }

    public static ZbbMainCompatActivity studyTab() {
        // Builds and sets up the main activity and taps the study tab in the bottom bar; idling
        // the main looper attaches the tab's fragments before callers look for them.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_study).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The fragment of that class shown by the activity, or inside the study tab, once there. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Breadth-first search over the activity's fragments. While the list is walked, each
        // fragment's children are appended to it, so nested pages such as those inside the study
        // tab are reached. A match must already have a view, and the first match ends the loop.
        List<T> found = new ArrayList<>();
        // Retried through await until a matching fragment with a view appears; found is filled
        // from inside the lambda, since a local captured by a lambda must be effectively final.
        await(() -> {
            List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            for (int i = 0; i < all.size() && found.isEmpty(); i++) {
                if (type.isInstance(all.get(i)) && all.get(i).getView() != null) {
                    found.add(type.cast(all.get(i)));
                }
                all.addAll(all.get(i).getChildFragmentManager().getFragments());
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    public static RecyclerView list(Fragment fragment, int id) {
        // Fails with a NullPointerException when the fragment has no view; fragments returned by
        // page always have one.
        return fragment.getView().findViewById(id);
    }

    public static List<?> data(RecyclerView list) {
        // Each list in these tests uses a BaseQuickAdapter; getData gives the adapter's items,
        // which can differ from getItemCount, as the empty page in CharacterLibraryTest shows with
        // one item and no data.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    public static List<Integer> states(RecyclerView list) {
        // Reads getState from each item; any item that is not a CourseWareListBean fails the cast.
        List<Integer> states = new ArrayList<>();
        for (Object ware : data(list)) {
            states.add(((CourseFormModel.CourseBean.CourseWareListBean) ware).getState());
        }
        return states;
    }

    /** The row view at the position, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 4000 pixels so it binds rows; a position
        // outside the bound rows makes findViewHolderForAdapterPosition return null and this
        // method fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        // Text of the TextView with that id under the given view; any other view type fails the
        // cast.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Same lookup, but in the activity's content.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
