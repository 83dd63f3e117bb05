/*
 * Drives the course-plan screens end to end against BackendServer. An account is given two
 * packages, and the plans list opens the add page twice. Each add page is filled through its cycle
 * dialog, time picker and package chips, then submitted. The list is then refreshed and its rows
 * checked. One plan is changed by calling CoursePlanPresenter directly, and one is removed through
 * its row's remove icon and the confirm dialog. The helpers below each open a dialog, idle the
 * main looper so it shows, act on it and close it; row, data and text come from CoursesTest and
 * the login helpers from LoginTest.
 */
package com.jallatec.zbb.ui.course;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.activity.AddCoursePlanActivity;
import com.jallatec.zbb.ui.course.activity.CoursePlanCompatActivity;
import com.jallatec.zbb.ui.course.model.CoursePlanModel;
import com.jallatec.zbb.ui.course.presenter.CoursePlanPresenter;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Courses;

import static com.jallatec.zbb.ui.course.CoursesTest.data;
import static com.jallatec.zbb.ui.course.CoursesTest.row;
import static com.jallatec.zbb.ui.course.CoursesTest.text;
import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Course plans: add two, see them, change one, delete one. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlanTest {

    /**
     * Points the app's network layer at BackendServer's URL and selects the server environment, so
     * every request this test triggers reaches the backend whose state it later reads.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void addTwoPlansChangeOneAndDeleteOne() {
        // A fresh account number is logged in and given packages 1 and 2, so each add page offers
        // exactly two package chips, which openAddPlan checks.
        Accounts.Account account = logInAs("13910000007");
        Courses.courses().give(account, 1);
        Courses.courses().give(account, 2);
        // Nothing in the app starts the plans page: started as it is declared, without extras.
        CoursePlanCompatActivity plans = start(CoursePlanCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoursePlanCompatActivity.class));
        RecyclerView list = plans.findViewById(R.id.rv_course_plan);

        // The first add page is used to check how the page validates before it builds the first
        // plan.
        AddCoursePlanActivity add = openAddPlan(plans);
        // Nothing picked yet: the page asks for a cycle and sends nothing.
        int asked = BackendServer.asked().size();
        // Each submit with a field still missing is refused with a toast, checked in the order the
        // page validates: cycle first, then time, then package.
        click(add, R.id.tv_add_course_plan_ok);
        assertEquals("请选择提醒周期", ShadowToast.getTextOfLatestToast());
        // Positions 0 and 2 of the week list; the first row's content later shows the two days
        // these positions pick.
        pickCycle(add, 0, 2);
        click(add, R.id.tv_add_course_plan_ok);
        assertEquals("请选择提醒时间", ShadowToast.getTextOfLatestToast());
        pickTime(add, 19, 30);
        click(add, R.id.tv_add_course_plan_ok);
        assertEquals("请选择提醒课程", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), askedSince(asked));
        pickPackage(add, 0);
        // Turns on the message reminder for this plan only, which is why the first row's content
        // ends with the reminder label and the second row's does not.
        add.findViewById(R.id.sh_msg_remind).performClick();
        click(add, R.id.tv_add_course_plan_ok);
        // A submit that succeeds finishes the add page, so waiting on isFinishing also waits for
        // the backend's answer.
        await(add::isFinishing);

        add = openAddPlan(plans);
        pickCycle(add, 5, 6);
        pickTime(add, 8, 5);
        pickPackage(add, 1);
        click(add, R.id.tv_add_course_plan_ok);
        await(add::isFinishing);

        // onRefresh asks the backend for the list again; after the wait, idling the main looper
        // lets the adapter bind its rows before they are read.
        plans.onRefresh();
        await(() -> data(list).size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, data(list).size());
        // Hour 8 and minute 5 from pickTime appear as 08:05, so times are shown zero-padded; the
        // package name, the days and the reminder label are joined with a dot.
        assertEquals("19:30", text(row(list, 0), R.id.tv_course_plan_time));
        assertEquals("楷书入门·周一,周三·短信提醒", text(row(list, 0), R.id.tv_course_plan_content));
        assertEquals("08:05", text(row(list, 1), R.id.tv_course_plan_time));
        assertEquals("行书进阶·周六,周日", text(row(list, 1), R.id.tv_course_plan_content));

        // Changing a plan: the list's presenter sends it back with its id.
        Map<String, Object> first = Courses.courses().plans(account).get(0);
        // Gson builds the bean straight from JSON carrying the planId the backend stored for the
        // first plan; isShortMessage 0 is why the refreshed row below has no reminder label.
        CoursePlanModel.ClassPlanListBean changed = new Gson().fromJson("{\"planId\":" + first.get("planId")
                + ",\"planTime\":\"20:00\",\"classId\":1,\"isShortMessage\":0,\"planTimeType\":\"周一,周三\"}", CoursePlanModel.ClassPlanListBean.class);
        // The presenter is given the plans activity as its view; the test first waits on the
        // backend's stored plan, then refreshes the screen and waits for the row.
        new CoursePlanPresenter(plans).queryAddCoursePlan(changed);
        await(() -> "20:00".equals(Courses.courses().plans(account).get(0).get("planTime")));
        plans.onRefresh();
        await(() -> "20:00".equals(text(row(list, 0), R.id.tv_course_plan_time)));
        assertEquals("楷书入门·周一,周三", text(row(list, 0), R.id.tv_course_plan_content));

        // Deleting the second after the question.
        row(list, 1).findViewById(R.id.iv_course_plan_remove).performClick();
        // The remove icon opens a confirmation dialog; idling lets it show, and the delete is sent
        // from its confirm button.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_button).performClick();
        await(() -> data(list).size() == 1);
        // The backend keeps one plan, and it has the changed time, so the removed row was the
        // second plan.
        assertEquals(1, Courses.courses().plans(account).size());
        assertEquals("20:00", Courses.courses().plans(account).get(0).get("planTime"));
    }

    /**
     * Opens a fresh add page from the title bar's right icon. pastFastClickGuard runs before the
     * tap, as it does before other repeated taps in these tests. The click only records an intent,
     * so the activity is built from that intent here. Two chips in fl_course_list show that both
     * given packages loaded.
     */
    private static AddCoursePlanActivity openAddPlan(CoursePlanCompatActivity plans) {
        pastFastClickGuard();
        plans.findViewById(R.id.iv_title_right).performClick();
        AddCoursePlanActivity add = start(AddCoursePlanActivity.class, started(AddCoursePlanActivity.class));
        assertEquals(2, ((ViewGroup) add.findViewById(R.id.fl_course_list)).getChildCount());
        return add;
    }

    /**
     * Opens the cycle dialog and clicks each given position of its week list, using a row view
     * made fresh from the adapter for each click, then confirms. The looper is idled after opening
     * so the dialog exists, and after confirming so the page takes the choice.
     */
    private static void pickCycle(AddCoursePlanActivity add, int... days) {
        click(add, R.id.rl_plan_cycle);
        ShadowLooper.idleMainLooper();
        Dialog cycle = ShadowDialog.getLatestDialog();
        ListView week = cycle.findViewById(R.id.lv_plan_cycle);
        for (int day : days) {
            week.performItemClick(week.getAdapter().getView(day, null, week), day, day);
        }
        cycle.findViewById(R.id.tv_plan_cycle_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the time picker and sets it by collecting the NumberPicker wheels from the dialog's
     * whole view tree. The first wheel found is set as the hour and the second as the minute. The
     * positive button confirms, and the dialog must be closed afterwards.
     */
    private static void pickTime(AddCoursePlanActivity add, int hour, int minute) {
        click(add, R.id.rl_remind_time);
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isShowing());
    }

    /** A click on a view bound by ButterKnife, which takes one click per frame. */
    private static void click(AddCoursePlanActivity add, int id) {
        // Idling first lets the frame of the previous click pass, so this click is not dropped.
        ShadowLooper.idleMainLooper();
        add.findViewById(id).performClick();
    }

    /**
     * Taps the package chip at that child position of the add page's package list; an index past
     * the last chip gives a null child and fails with a NullPointerException.
     */
    private static void pickPackage(AddCoursePlanActivity add, int index) {
        ((ViewGroup) add.findViewById(R.id.fl_course_list)).getChildAt(index).performClick();
    }

    /**
     * Depth-first walk that appends each NumberPicker under the view in child order; the walk does
     * not descend into a NumberPicker's own children.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
