/*
 * Drives a logged-in account from the study tab's course packages to a class list, through the
 * sign-up form and the success page, and then checks that a second sign-up for the same class is
 * refused. State lives in the BackendServer's Courses and Accounts tables. The test reads those
 * tables directly to check the held classes and the learner count of course 3, so it does not rely
 * on the screens alone. Helpers from CoursesTest and LoginTest build each activity from the intent
 * the app fired and poll with await, because the requests finish asynchronously. gradeDialog opens
 * the grade picker for both the first and the second form.
 */
package com.jallatec.zbb.ui.main.BaoMingActivity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.CoursesTest;
import com.jallatec.zbb.ui.course.activity.CourseClassListCompatActivity;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.ShangKeActivity;
import com.jallatec.zbb.ui.main.activity.SuccessfulRegistrationActivity;
import com.jallatec.zbb.ui.main.fragment.ZbbCourseFragment;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Courses;

import static com.jallatec.zbb.ui.course.CoursesTest.data;
import static com.jallatec.zbb.ui.course.CoursesTest.list;
import static com.jallatec.zbb.ui.course.CoursesTest.page;
import static com.jallatec.zbb.ui.course.CoursesTest.row;
import static com.jallatec.zbb.ui.course.CoursesTest.studyTab;
import static com.jallatec.zbb.ui.course.CoursesTest.text;
import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing up for the writing class from a package's class list, once; again is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void useBackendStandIn() {
        // Runs before each test so that every request the activities make goes in SERVER mode to
        // the BackendServer URL, whose tables the asserts then read.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void signUpOnceTheCountGoesUpAndAgainIsRefused() {
        // logInAs hands back the backend's account record, and its fields, such as wechatDesire,
        // are read later to see what the app sent.
        Accounts.Account account = logInAs("13910000008");
        ZbbMainCompatActivity main = studyTab();
        ((TabLayout) main.findViewById(R.id.tl_study)).getTabAt(1).select();
        // Tab 1 of the study tabs shows ZbbCourseFragment, and its list is polled until the
        // server's three packages are bound.
        RecyclerView packages = list(page(main, ZbbCourseFragment.class), R.id.rv_main_course);
        await(() -> data(packages).size() == 3);
        // Row 1 is the second package; tapping it fires the intent for the class list, which
        // started finds and start builds.
        row(packages, 1).findViewById(R.id.ll_item_mine_course).performClick();
        CourseClassListCompatActivity classes = start(CourseClassListCompatActivity.class, started(CourseClassListCompatActivity.class));
        await(() -> "行书进阶".equals(text(classes, R.id.tv_course_name)));
        // All its classes are free trials, so it offers signing up.
        View signUp = classes.findViewById(R.id.tv_to_wexin_course);
        assertEquals(View.VISIBLE, signUp.getVisibility());
        // Not now for the tutor: kept, the dialog closes.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tutor = ShadowDialog.getLatestDialog();
        pastFastClickGuard();
        tutor.findViewById(R.id.no_add).performClick();
        // Declining is recorded on the server as wechatDesire 1; waiting for it and for the dialog
        // to close keeps the sign-up tap from racing the dialog.
        await(() -> account.wechatDesire == 1 && !tutor.isShowing());

        pastFastClickGuard();
        signUp.performClick();
        Intent form = started(BaoMIngActivity.class);
        assertEquals("行书进阶", form.getStringExtra("name"));
        // Read before the form opens, so the later check of learners + 1 shows that exactly one
        // sign-up was counted.
        int learners = Courses.courses().studyNum(3);
        BaoMIngActivity baoMing = start(BaoMIngActivity.class, form);
        // The form's time label is filled as hh:mm:ss once the form has loaded, so matching it
        // means the form is ready for its button.
        await(() -> text(baoMing, R.id.time).matches("\\d\\d:\\d\\d:\\d\\d"));

        // No grade picked: asked for one, nothing sent.
        Dialog grades = gradeDialog(baoMing);
        // Snapshot of the request count: askedSince(asked) returns only the requests made after
        // it, so an empty list proves that the missing grade stopped the send.
        int asked = BackendServer.asked().size();
        grades.findViewById(R.id.sure).performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), askedSince(asked));
        grades.findViewById(R.id.class_2).performClick();
        grades.findViewById(R.id.sure).performClick();
        Intent done = started(SuccessfulRegistrationActivity.class);
        assertEquals("行书进阶", done.getStringExtra("name"));
        assertTrue(baoMing.isFinishing());
        // After picking class_2 and confirming, the account holds exactly course 3 mapped to 0,
        // and the form finishes as the success page starts.
        assertEquals(Map.of(3, 0), Courses.courses().held(account));
        assertEquals(learners + 1, Courses.courses().studyNum(3));

        // The success page hands out the tutor's WeChat number.
        SuccessfulRegistrationActivity success = start(SuccessfulRegistrationActivity.class, done);
        // The success page fetches webSailInfo/app/info; idling the main looper then runs the UI
        // update posted from that answer.
        await(() -> BackendServer.asked().contains("webSailInfo/app/info"));
        ShadowLooper.idleMainLooper();
        success.findViewById(R.id.tv_copy_teacher_num).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap is repeated inside the poll until the clipboard holds the tutor's number,
        // because the number may arrive after the first tap.
        await(() -> {
            success.findViewById(R.id.tv_copy_teacher_num).performClick();
            return "zbb_teacher_wang".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText());
        });

        // Signing up again is answered as refused, and the form stays.
        BaoMIngActivity again = start(BaoMIngActivity.class, form);
        Dialog second = gradeDialog(again);
        second.findViewById(R.id.class_0).performClick();
        second.findViewById(R.id.sure).performClick();
        await(() -> "您已报名，请勿重复报名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(learners + 1, Courses.courses().studyNum(3));
        assertEquals(Map.of(3, 0), Courses.courses().held(account));
    }

    @Test
    public void howClassesWorkPageOpens() {
        // Nothing in the app starts it: started as it is declared.
        ShangKeActivity page = start(ShangKeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShangKeActivity.class));
        assertEquals(View.VISIBLE, page.findViewById(R.id.go_baoming).getVisibility());
    }

    /** The sign-up button asks for the grade. */
    private static Dialog gradeDialog(BaoMIngActivity baoMing) {
        // Idles the looper so the form's pending setup runs before the tap; the latest dialog is
        // asserted showing and returned for picking a grade.
        ShadowLooper.idleMainLooper();
        baoMing.findViewById(R.id.sure).performClick();
        Dialog grades = ShadowDialog.getLatestDialog();
        assertTrue(grades.isShowing());
        return grades;
    }
}
