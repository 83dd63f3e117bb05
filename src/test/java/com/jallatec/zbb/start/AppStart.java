/*
 * Finds the launcher activity through the package manager and opens it. It then keeps following
 * the last in-app intent each opened page started, until a page starts none. Each page is built
 * fully by Robolectric, given one second of main-looper time, has any confirm dialog clicked and
 * any permission request granted, and then waits three seconds more. The final screen's visible
 * text is gathered by walking its view tree, plus that of any showing dialog. The window is then
 * drawn into a bitmap, with the dialog centred over it.
 */
package com.jallatec.zbb.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric, its host here, from the manifest's
 * launcher activity as on a first launch. The runner plays the host and the person: it accepts
 * the dialog that shows, grants the permissions asked for, follows each page that is started,
 * then prints the text on the screen and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // All network calls during the run go to BackendServer.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits the query to this app's own activities, and get(0) takes the first
        // match.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // The resolved component is set explicitly so open() can load the activity class by its
        // name.
        Activity screen = open(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        // Each page reached becomes the new screen; the loop ends when a page starts nothing that
        // has a component.
        for (Intent next; (next = lastStarted(screen)) != null; ) {
            screen = open(next);
        }
        // Extra idle time lets late replies settle before the screen is read.
        waitFor(3);
        StringBuilder text = new StringBuilder();
        View root = screen.getWindow().getDecorView();
        collectText(root, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("-- and over it a dialog:\n");
            collectText(dialog.getWindow().getDecorView(), text);
        }
        System.out.println("== " + screen.getClass().getName() + " shows:\n" + text);
        // The bitmap takes the decor view's laid-out size, which is 720 by 1280 pixels for a
        // full-screen decor at w360dp-h640dp-xhdpi.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View over = dialog.getWindow().getDecorView();
            // The dialog's decor lives in its own window, so it is centred by hand. For example, a
            // 720-pixel root and a 600-pixel dialog give a horizontal offset of 60.
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        // The path is relative, so a target directory must exist under the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture of the screen: target/start.png");
    }

    /** Starts a page, accepts what it asks (a dialog's confirm button, permissions) and waits. */
    private Activity open(Intent intent) throws Exception {
        // The class is loaded from the component's name, and asSubclass fails at once if it is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== opened " + type.getName());
        // One second of looper time lets the page show its first dialog or permission request
        // before they are looked for.
        waitFor(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that has a tv_sure view is accepted. The latest dialog may be an older
        // one, which is why isShowing is checked as well.
        View accept = dialog == null ? null : dialog.findViewById(R.id.tv_sure);
        if (accept != null && dialog.isShowing()) {
            StringBuilder text = new StringBuilder();
            collectText(dialog.getWindow().getDecorView(), text);
            System.out.println("== dialog:\n" + text + "== accepting it");
            accept.performClick();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            System.out.println("== granting " + String.join(", ", request.requestedPermissions));
            // Granting alone does not notify the page, so its result callback is called by hand
            // below.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, which equals PERMISSION_GRANTED, so every requested
            // permission is reported as granted.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        waitFor(3);
        return activity;
    }

    /** The last page that this one started within the app (a page may start the same one again). */
    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Draining consumes every started intent, so the next call sees only new ones. Implicit
        // intents without a component are printed but not followed.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("== started " + next);
            if (next.getComponent() != null) {
                last = next;
            }
        }
        return last;
    }

    private static void waitFor(int seconds) throws InterruptedException {
        // Runs seconds times 10 steps of 100 ms looper time each, so waitFor(3) advances the clock
        // by 3 s. The 10 ms sleep gives background threads real time to post their results.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // A hidden view, or one with no area on screen, is skipped together with its children, so
        // only text a person could see is collected.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are skipped so they add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
