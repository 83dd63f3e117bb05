/*
 * Drives the student-data edit flow under Robolectric and checks the result on the server side. A
 * logged-in account opens the mine tab and starts the edit page. The test changes the name, grade,
 * gender and head picture, then saves, and reads the same Account object and BackendServer's
 * uploads to confirm what was stored. The static helpers serve that flow: pick relies on
 * firstWheel to reach the NumberPicker inside the latest dialog, and photo writes a real PNG that
 * the camera result points at.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.camera.activity.TakePhotoActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentDataTest {

    /**
     * Runs before each test, so every login call and activity built afterwards sends its requests
     * to BackendServer's url.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void changeTheStudentsNameGradeAndPictureFromTheMineTab() throws IOException {
        // The returned Account is read again after saving; those later asserts expect the save to
        // update this same object's fields.
        Accounts.Account account = logInAs("13908000011");
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        TextView name = main.findViewById(R.id.tv_student_name);
        // Waiting for the account's name on the mine tab means its profile load has finished
        // before the edit button is tapped.
        await(() -> account.accountName.contentEquals(name.getText()));
        pastFastClickGuard();
        main.findViewById(R.id.tv_edit_student_data).performClick();
        // The page is built from the intent the edit tap launched, so it gets whatever extras that
        // tap put on it.
        StudentDataCompatActivity data = start(StudentDataCompatActivity.class, started(StudentDataCompatActivity.class));
        assertEquals("13908000011", ((TextView) data.findViewById(R.id.tv_student_phone)).getText().toString());
        EditText studentName = data.findViewById(R.id.tv_student_name);
        assertEquals(account.accountName, studentName.getText().toString());

        studentName.setText("王小二");
        data.findViewById(R.id.tv_student_grade).performClick();
        // The wheel index becomes the stored value: pick(5) leads to classId 5 with the label
        // "五年级", and pick(1) below leads to sex 1 with "女".
        pick(5);
        data.findViewById(R.id.tv_student_gender).performClick();
        pick(1);
        // These labels are checked before saving, so they must update as soon as each picker is
        // confirmed.
        assertEquals("五年级", ((TextView) data.findViewById(R.id.tv_student_grade)).getText().toString());
        assertEquals("女", ((TextView) data.findViewById(R.id.tv_student_gender)).getText().toString());

        // A new head picture: the photo taken comes back from the camera page and is uploaded.
        data.findViewById(R.id.iv_student_head).performClick();
        // The dialog for choosing a picture source is shown by the click; idling the looper lets
        // it appear before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_top).performClick();
        // The camera page must have been started for a result, and receiveResult needs this same
        // intent to deliver the answer to the page.
        Intent camera = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), camera.getComponent().getClassName());
        File photo = photo("head.png", Color.RED);
        // The result carries the file path under TakePhotoActivity.PHOTO_BACK, as the camera page
        // would return it.
        shadowOf(data).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(TakePhotoActivity.PHOTO_BACK, photo.getPath()));
        View loading = data.findViewById(R.id.uipv_loading);
        // The loading view is visible immediately after the result is handled, so the upload
        // starts at once; waiting for GONE makes the save include the new picture's url.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE);

        // Save finishes the page on success, so the test waits on isFinishing before it reads the
        // toast and the account.
        data.findViewById(R.id.tv_student_data_save).performClick();
        await(data::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王小二", account.accountName);
        assertEquals(5, account.classId);
        assertEquals("五年级", account.className);
        assertEquals(1, account.sex);
        assertTrue(account.accountImg, account.accountImg.startsWith(UrlContents.BASE_Upload_QiNiu_URL));
        // Removing the BASE_Upload_QiNiu_URL prefix leaves the key that the upload was stored
        // under in BackendServer.uploads().
        byte[] stored = BackendServer.uploads().file(account.accountImg.substring(UrlContents.BASE_Upload_QiNiu_URL.length()));
        assertNotNull(stored);
        // A byte-for-byte match shows the picture went up exactly as written, without being
        // re-encoded.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), stored);
    }

    /** Picks the option at the index in the options picker shown last and confirms it. */
    static void pick(int index) {
        // Idling first lets the picker dialog posted by the preceding click become the latest
        // dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) firstWheel(picker.getWindow().getDecorView())).setValue(index);
        // The positive button applies the wheel's value, and the second idle lets the page update
        // its label before the caller asserts on it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first number wheel in the view's tree, or null. */
    static View firstWheel(View view) {
        // Searches depth-first in child order and returns the first NumberPicker found, which may
        // be the view itself; returns null when the tree has none.
        if (view instanceof NumberPicker) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small picture as the camera page or the gallery hands back, in the app's cache. */
    static File photo(String name, int color) throws IOException {
        // A 32×32 bitmap erased to one colour makes every pixel the same, so the file is small and
        // its contents are predictable.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Using the same name again overwrites the earlier file in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; try-with-resources
            // closes the stream, so the file is complete when it is returned.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
