/*
 * Exercises the three-step student archive screen. Step 1 takes name, gender, birth date and
 * relation, step 2 one grade, and step 3 up to five interests. The archive saved on the
 * BackendServer is then checked through Students.of, as are the main page's mine tab and a
 * reopened screen. openSteps builds the activity directly and waits for the server's 9 grade and 7
 * interest options before any tap. The main looper is idled after each tap that opens a dialog, so
 * the dialog is showing when ShadowDialog's latest one is read.
 */
package com.jallatec.zbb.ui.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Students;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuildStudentDataTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    /** Nothing in the app starts the archive's steps: they are started as they take no extras. */
    private static BuildStudentDataCompatActivity openSteps() {
        BuildStudentDataCompatActivity build = start(BuildStudentDataCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuildStudentDataCompatActivity.class));
        ViewGroup hobbies = build.findViewById(R.id.fl_student_hobby);
        ViewGroup grades = build.findViewById(R.id.fl_student_grade);
        // The grade and interest options arrive from the server, and tapping before both lists are
        // filled would hit missing children.
        await(() -> hobbies.getChildCount() == 7 && grades.getChildCount() == 9);
        return build;
    }

    @Test
    public void buildTheArchiveInThreeStepsThenTheMineTabShowsIt() {
        Accounts.Account account = logInAs("13908000001");
        BuildStudentDataCompatActivity build = openSteps();
        ViewPager pages = build.findViewById(R.id.vp_build_student_data);

        // Step 1: a step left empty is refused.
        build.findViewById(R.id.tv_build_step_1).performClick();
        // An empty name is refused with a toast, and the pager stays on page 0.
        assertEquals("学生姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());
        ((EditText) build.findViewById(R.id.isv_view_input_name).findViewById(R.id.et_item_type_selecte)).setText("小明");
        // Choosing female is saved as sex 1.
        build.findViewById(R.id.isgv_view_selecte_gender).findViewById(R.id.ll_item_gender_female).performClick();
        build.findViewById(R.id.isv_view_build_date).findViewById(R.id.rl_item_type_selecte).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date dialog's NumberPickers are found through wheelsOf; wheels 0, 1 and 2 set to
        // 2016, 9 and 1 are saved as birthday 2016-09-01.
        ViewGroup wheels = (ViewGroup) wheelsOf(date.getWindow().getDecorView());
        ((NumberPicker) wheels.getChildAt(0)).setValue(2016);
        ((NumberPicker) wheels.getChildAt(1)).setValue(9);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        build.findViewById(R.id.isv_view_relation).findViewById(R.id.rl_item_type_selecte).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup relations = ShadowDialog.getLatestDialog().findViewById(R.id.fl_relation);
        // The relation dialog offers 6 choices; child 1 shows 妈妈 and is saved as relationId 2.
        assertEquals(6, relations.getChildCount());
        relations.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("妈妈", ((TextView) build.findViewById(R.id.isv_view_relation).findViewById(R.id.tv_item_type_selecte)).getText().toString());
        build.findViewById(R.id.tv_build_step_1).performClick();
        assertEquals(1, pages.getCurrentItem());

        // Step 2: one grade, the last one tapped.
        ViewGroup grades = build.findViewById(R.id.fl_student_grade);
        assertEquals(9, grades.getChildCount());
        grades.getChildAt(2).performClick();
        // Tapping grade 2 and then grade 3 leaves only grade 3 selected, and it is saved as
        // classId 3.
        grades.getChildAt(3).performClick();
        assertTrue(grades.getChildAt(3).findViewById(R.id.tv_flex_layout).isSelected());
        assertFalse(grades.getChildAt(2).findViewById(R.id.tv_flex_layout).isSelected());
        build.findViewById(R.id.tv_build_step_2).performClick();
        assertEquals(2, pages.getCurrentItem());

        // Step 3: two interests.
        ViewGroup hobbies = build.findViewById(R.id.fl_student_hobby);
        hobbies.getChildAt(0).performClick();
        // Interests at children 0 and 2 are saved as interestId "1,3", each child index plus one.
        hobbies.getChildAt(2).performClick();
        build.findViewById(R.id.tv_build_step_3).performClick();
        // The last step sends the archive, and the activity finishes only after the server's
        // answer, so finishing is polled.
        await(build::isFinishing);
        assertEquals("档案创建成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> archive = Students.of(account);
        assertEquals("小明", archive.get("userName"));
        assertEquals(1, archive.get("sex"));
        assertEquals("2016-09-01", archive.get("birthday"));
        assertEquals(2, archive.get("relationId"));
        assertEquals(3, archive.get("classId"));
        assertEquals("1,3", archive.get("interestId"));

        // The main page opens; its mine tab shows the student's grade.
        ZbbMainCompatActivity main = start(ZbbMainCompatActivity.class, started(ZbbMainCompatActivity.class));
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        TextView grade = main.findViewById(R.id.tv_student_grade);
        // Grade child 3, saved as classId 3, is shown on the mine tab as 三年级.
        await(() -> "三年级".contentEquals(grade.getText()));
    }

    @Test
    public void builtStepsOpenWithTheArchiveAndSaveChanges() {
        Accounts.Account account = logInAs("13908000002");
        BuildStudentDataCompatActivity build = openSteps();
        build.findViewById(R.id.isv_view_build_date).findViewById(R.id.rl_item_type_selecte).performClick();
        // The date dialog is confirmed unchanged, so its preset date is kept.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) build.findViewById(R.id.isv_view_input_name).findViewById(R.id.et_item_type_selecte)).setText("小红");
        build.findViewById(R.id.isv_view_relation).findViewById(R.id.rl_item_type_selecte).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_relation)).getChildAt(0).performClick();
        build.findViewById(R.id.tv_build_step_1).performClick();
        // Nothing picked in step 2 or 3: no step goes on, nothing is sent.
        build.findViewById(R.id.tv_build_step_2).performClick();
        assertEquals("请选择一个标签", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) build.findViewById(R.id.fl_student_grade)).getChildAt(8).performClick();
        build.findViewById(R.id.tv_build_step_2).performClick();
        ViewGroup hobbies = build.findViewById(R.id.fl_student_hobby);
        // The sixth tap is refused with a toast, so children 0 to 4 stay picked and are saved as
        // "1,2,3,4,5".
        for (int i = 0; i < 6; i++) {
            hobbies.getChildAt(i).performClick();
        }
        // At most five interests.
        assertEquals("最多只能选择5个标签", ShadowToast.getTextOfLatestToast());
        build.findViewById(R.id.tv_build_step_3).performClick();
        await(build::isFinishing);
        assertEquals("1,2,3,4,5", Students.of(account).get("interestId"));

        // Opened again, the steps hold the archive: its grade and interests are picked; a change is saved.
        BuildStudentDataCompatActivity again = openSteps();
        ViewGroup grades = again.findViewById(R.id.fl_student_grade);
        assertTrue(grades.getChildAt(8).findViewById(R.id.tv_flex_layout).isSelected());
        hobbies = again.findViewById(R.id.fl_student_hobby);
        assertTrue(hobbies.getChildAt(4).findViewById(R.id.tv_item_content).isSelected());
        assertFalse(hobbies.getChildAt(5).findViewById(R.id.tv_item_content).isSelected());
        ((EditText) again.findViewById(R.id.isv_view_input_name).findViewById(R.id.et_item_type_selecte)).setText("小红红");
        again.findViewById(R.id.isv_view_build_date).findViewById(R.id.rl_item_type_selecte).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        again.findViewById(R.id.isv_view_relation).findViewById(R.id.rl_item_type_selecte).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_relation)).getChildAt(0).performClick();
        again.findViewById(R.id.tv_build_step_1).performClick();
        again.findViewById(R.id.tv_build_step_2).performClick();
        // hobbies now points at the reopened screen, and tapping child 0 unpicks it, which leaves
        // "2,3,4,5" to be saved.
        hobbies.getChildAt(0).performClick();
        again.findViewById(R.id.tv_build_step_3).performClick();
        await(again::isFinishing);
        assertEquals("小红红", Students.of(account).get("userName"));
        assertEquals("2,3,4,5", Students.of(account).get("interestId"));
        assertEquals("成人", account.className);
    }

    /** The picker's row of wheels in the dialog. */
    private static View wheelsOf(View view) {
        // Searches depth first and returns the parent of the first NumberPicker found, which holds
        // the year, month and day wheels, or null if there is none.
        if (view instanceof NumberPicker) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = wheelsOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
