/*
 * Robolectric tests of the account data page, run against BackendServer. Each test logs in with
 * its own phone number through LoginTest.logInAs, opens the page with open, acts on its views, and
 * then checks both what the page shows and the Accounts.Account record that logInAs returned. open
 * waits until the name field shows the account's name, so the steps after it see the loaded
 * values. For the job test, the test starts the label picker itself from the intent the page
 * recorded, and hands the picker's result back with receiveResult.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.activity.SelecteStudentDataCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountDataTest {

    /**
     * Runs before each test, so every request the app makes goes to BackendServer.url() in SERVER
     * mode.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    /** Nothing in the app starts the account data page: it is started as it takes no extras. */
    private static AccountDataCompatActivity open(Accounts.Account account) {
        // The page is launched with a bare intent and no extras, through LoginTest's start helper.
        AccountDataCompatActivity page = start(AccountDataCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountDataCompatActivity.class));
        EditText name = page.findViewById(R.id.tv_account_name);
        // await polls until the condition holds. The account's own name showing in the field marks
        // the page's load as done.
        await(() -> account.accountName.contentEquals(name.getText()));
        return page;
    }

    @Test
    public void changeTheNameThenTheArea() {
        // Each test here logs in with a different phone, so each one works on its own account.
        Accounts.Account account = logInAs("13908000021");
        AccountDataCompatActivity page = open(account);
        ((EditText) page.findViewById(R.id.tv_account_name)).setText("张妈妈");
        // The title's right button saves. After the page finishes, the toast and the account
        // record are read; the record already holds the new name.
        page.findViewById(R.id.tv_title_right).performClick();
        await(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张妈妈", account.accountName);

        // Opened again it shows the new name; an area picked is saved at once.
        page = open(account);
        page.findViewById(R.id.tv_account_area).performClick();
        // Idling the main looper lets the area dialog show before it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // StudentDataTest.firstWheel finds one wheel. Its parent is the row that holds all the
        // wheels, so child 2 is the third wheel.
        ViewGroup wheels = (ViewGroup) ((View) StudentDataTest.firstWheel(picker.getWindow().getDecorView())).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(2);
        // Confirming the dialog saves the area at once: the page finishes without a tap on save.
        // The shown text runs the three names together with no spaces.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(page::isFinishing);
        assertEquals("北京市北京市朝阳区", ((TextView) page.findViewById(R.id.tv_account_area)).getText().toString());
        assertEquals("北京市北京市朝阳区", account.location);
        // The name from the first save is still there after the area save.
        assertEquals("张妈妈", account.accountName);
    }

    @Test
    public void pickAJobAmongTheLabels() {
        Accounts.Account account = logInAs("13908000022");
        AccountDataCompatActivity page = open(account);
        page.findViewById(R.id.tv_account_job).performClick();
        // Tapping the job row starts the label picker for a result. The shadow records that
        // request, and the test starts the picker from its intent, which offers five labels.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        SelecteStudentDataCompatActivity labels = start(SelecteStudentDataCompatActivity.class, asked.intent);
        ViewGroup jobs = labels.findViewById(R.id.fl_student_data);
        assertEquals(5, jobs.getChildCount());

        // Nothing picked yet: the page stays.
        labels.findViewById(R.id.tv_selecte_ok).performClick();
        // Idling lets the toast post. With no label chosen, the picker shows it and stays open.
        ShadowLooper.idleMainLooper();
        assertEquals("请至少选择1个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(labels.isFinishing());
        // One job only: the last one tapped.
        jobs.getChildAt(1).performClick();
        // Tapping a second label clears the first, so only one job is ever selected.
        jobs.getChildAt(2).performClick();
        assertTrue(jobs.getChildAt(2).findViewById(R.id.tv_item_content).isSelected());
        assertFalse(jobs.getChildAt(1).findViewById(R.id.tv_item_content).isSelected());
        labels.findViewById(R.id.tv_selecte_ok).performClick();
        assertTrue(labels.isFinishing());
        ShadowActivity answer = shadowOf(labels);
        assertEquals("工程师", answer.getResultIntent().getStringExtra(SelecteStudentDataCompatActivity.KEY_PARAM_LABELS));

        // The picker's result goes back to the page under the original request intent. The page
        // then saves and finishes, and the server records job id 3 for the label at index 2.
        shadowOf(page).receiveResult(asked.intent, answer.getResultCode(), answer.getResultIntent());
        await(page::isFinishing);
        assertEquals(3, account.workId);

        // Opened again the page names the job, and the picker has it checked.
        page = open(account);
        TextView job = page.findViewById(R.id.tv_account_job);
        assertEquals("工程师", job.getText().toString());
        job.performClick();
        labels = start(SelecteStudentDataCompatActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
        jobs = labels.findViewById(R.id.fl_student_data);
        // On reopening, the picker starts with the saved job already selected.
        assertTrue(jobs.getChildAt(2).findViewById(R.id.tv_item_content).isSelected());
        ShadowLooper.idleMainLooper();
    }
}
