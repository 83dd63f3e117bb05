/*
 * Robolectric tests of the splash activity's launch flow. The first test confirms the privacy
 * dialog, which must store 1 under ZBB_FIRST, then grants the requested permissions and delivers
 * the result by hand. It advances the main looper two seconds and expects the main activity
 * started and the splash finishing, and a second launch must then show no dialog. The second test
 * starts with the flag and permissions already set, and expects nothing started when the splash is
 * backed out of and destroyed before that time passes.
 */
package com.jallatec.zbb.ui.splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAsksPrivacyThenOpensMainPage() {
        // setup() runs create, start and resume, so a dialog shown in any of them is already the
        // latest dialog here.
        ActivityController<ZbbSplashCompatActivity> splash = Robolectric.buildActivity(ZbbSplashCompatActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(1, ZbbSpUtil.getSaveIntData(ZbbSpUtil.ZBB_FIRST, 0));
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        shadowOf(splash.get().getApplication()).grantPermissions(request.requestedPermissions);
        // Each slot defaults to 0, which is PackageManager.PERMISSION_GRANTED, so this reports
        // every requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Moves the main looper's clock on 2000 ms, so work posted with a delay of up to that long
        // runs now.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ZbbMainCompatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Without the reset the first launch's dialog would still be the latest one and the null
        // check below would fail.
        ShadowDialog.reset();
        Robolectric.buildActivity(ZbbSplashCompatActivity.class).setup();
        // ZBB_FIRST is still 1 from the confirm click, so this launch must not ask again.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheSplashBeforeItMovesOnOpensNoMainPage() {
        ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_FIRST, 1);
        // With every permission granted up front the splash has nothing to request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ZbbSplashCompatActivity> splash = Robolectric.buildActivity(ZbbSplashCompatActivity.class).setup();
        // The user presses back while the splash still shows.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // The looper runs only after destroy, so any start the splash still had pending would show
        // up in the check below.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
