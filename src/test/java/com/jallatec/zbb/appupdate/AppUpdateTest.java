/*
 * Drives the in-app update flow on ZbbMainCompatActivity against BackendServer, whose static
 * Updates fields decide which release the version check reports and whether it is forced. Setup
 * points ZbbBuilder at BackendServer and clears FileProvider's static root cache so each test's
 * storage folders are resolved again. Teardown resets Updates. The three tests cover an optional
 * update that leads to a download and an install intent, a forced update whose dialog hides cancel
 * and survives back, and an older release that yields no dialog.
 */
package com.jallatec.zbb.appupdate;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import backend.BackendServer;
import backend.Updates;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update: the main page asks for the newest version; a newer one is offered, downloaded from the stand-in and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void useBackendStandIn() {
        // Set before any activity is built, because the main page's version check goes out during
        // setup.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        // Each test has its own storage folders; the file provider keeps the first test's roots.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void noNewerRelease() {
        // Updates is static and shared by every test, so both fields are reset here. If newest
        // stayed set, the next test's main page would show an update dialog.
        Updates.newest = null;
        Updates.forced = false;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws java.io.IOException {
        Updates.newest = "1.2.0";
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        // The dialog appears only after the version check's reply is handled, so the test waits
        // for it to be showing instead of reading it right after setup.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.2.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("掌帮帮 1.2.0：修复问题，体验更流畅", ((TextView) dialog.findViewById(R.id.tv_update_description)).getText().toString());
        // A non-forced update keeps cancel visible; forcedUpdateCannotBeDismissed expects GONE
        // instead.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());

        // Confirming closes the dialog at once and the download runs afterwards, so the install
        // intent has to be awaited below.
        dialog.findViewById(R.id.btn_update).performClick();
        assertFalse(dialog.isShowing());
        Intent[] install = new Intent[1];
        // The one-element array lets the wait condition hand the started intent back out of the
        // lambda.
        await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "zbb_hdkj.apk");
        byte[] served = BackendServer.uploads().file("updates/zbb-1.2.0.apk");
        assertNotNull(served);
        // The file in the external cache must match, byte for byte, what BackendServer holds at
        // updates/zbb-1.2.0.apk.
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(apk.toPath()));
        // The installer gets the file through the app's FileProvider.
        assertEquals("com.jallatec.zbb.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/zbb_hdkj.apk"));
        // Shows the bytes were requested from BackendServer under the files path.
        assertTrue(BackendServer.asked().contains("files/updates/zbb-1.2.0.apk"));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        Updates.newest = "1.3.1";
        Updates.forced = true;
        Robolectric.buildActivity(ZbbMainCompatActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.3.1", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        // Back is pressed and the looper drained; a forced dialog must still be showing
        // afterwards.
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        Updates.newest = "1.0.0";
        Robolectric.buildActivity(ZbbMainCompatActivity.class).setup();
        // Waits until the check was actually sent, so a missing dialog can't just mean the reply
        // hasn't arrived yet.
        await(() -> BackendServer.asked().contains("checkVersion/wx/android"));
        // Twenty idle passes give the reply time to be handled on the main thread before asserting
        // that no dialog was ever created.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
