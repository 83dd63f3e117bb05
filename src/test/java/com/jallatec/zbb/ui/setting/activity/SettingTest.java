/*
 * Robolectric tests of the settings page and of the mine tab that leads to it, run against
 * BackendServer. openMineTab logs in, builds the main activity, switches to the mine tab and waits
 * for the account's name. openSettings then taps the settings row and starts the activity that tap
 * asked for. The tests check the cache size shown before and after clearing, the about page's
 * version line, and account cancellation with its countdown. kiloBytes turns the shown size back
 * into a number so it can be compared.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.widget.Button;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Runs before each test, so the app's requests go to BackendServer.url() in SERVER mode.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    /** Logs in, then shows the mine tab once the account has loaded. */
    private static ZbbMainCompatActivity openMineTab(String phone) {
        Accounts.Account account = logInAs(phone);
        // setup() runs create, start and resume, so the main page is showing before the tab is
        // tapped.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        TextView name = main.findViewById(R.id.tv_student_name);
        // The account's name on the tab shows that its data has arrived.
        await(() -> account.accountName.contentEquals(name.getText()));
        // Runs before returning, because every caller taps again straight away.
        pastFastClickGuard();
        return main;
    }

    /** Logs in, then opens the settings from the mine tab. */
    private static ZbbSettingCompatActivity openSettings(String phone) {
        openMineTab(phone).findViewById(R.id.rl_mine_setting).performClick();
        // started gives the intent the tap launched for that class, and start brings that activity
        // up.
        return start(ZbbSettingCompatActivity.class, started(ZbbSettingCompatActivity.class));
    }

    @Test
    public void clearingTheCacheShowsItsSizeGoDown() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The 300 KB file plus the 200 KB file in a subfolder come to 500 KB. So the shown size is
        // at least 500 KB, whatever else the cache already held.
        Files.write(new File(cache, "page.json").toPath(), new byte[300 * 1024]);
        new File(cache, "pictures").mkdirs();
        Files.write(new File(cache, "pictures/1.jpg").toPath(), new byte[200 * 1024]);
        ZbbSettingCompatActivity settings = openSettings("13908000031");
        TextView size = settings.findViewById(R.id.tv_setting_cache);
        double before = kiloBytes(size.getText().toString());
        assertTrue(size.getText().toString(), before >= 500);

        settings.findViewById(R.id.rl_setting_clear_cache).performClick();
        // Idling runs the clearing work, which posts the toast and the new size.
        ShadowLooper.idleMainLooper();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // A drop of at least 500 KB means both files were counted and removed, the nested folder
        // included.
        assertTrue(size.getText().toString(), kiloBytes(size.getText().toString()) <= before - 500);
        assertFalse(new File(cache, "page.json").exists());
        assertFalse(new File(cache, "pictures").exists());
    }

    @Test
    public void theAboutPageShowsTheVersion() throws Exception {
        ZbbSettingCompatActivity settings = openSettings("13908000032");
        settings.findViewById(R.id.rl_setting_about_zbb).performClick();
        AboutZbbActivity about = start(AboutZbbActivity.class, started(AboutZbbActivity.class));
        // The expected line is built from the package's versionName, so the test follows whatever
        // version the build sets.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals("版本 V" + version, ((TextView) about.findViewById(R.id.tv_zbb_version)).getText().toString());
    }

    @Test
    public void theMineTabsAboutRowOpensTheAboutPage() {
        // The mine tab has its own row with the same id. started finds the about page only if the
        // tap launched it.
        openMineTab("13908000034").findViewById(R.id.rl_setting_about_zbb).performClick();
        start(AboutZbbActivity.class, started(AboutZbbActivity.class));
    }

    @Test
    public void aCancelledAccountIsGoneAndItsPhoneStartsAfresh() {
        ZbbSettingCompatActivity settings = openSettings("13908000033");
        // The account and its token are read before cancelling, so the test can later check that
        // both lookups come back empty.
        Accounts.Account account = BackendServer.accounts().byMobile("13908000033");
        String token = ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN);
        settings.findViewById(R.id.rl_setting_cancellation).performClick();
        CancellationActivity cancel = start(CancellationActivity.class, started(CancellationActivity.class));
        Button button = cancel.findViewById(R.id.cancellation);
        // Five seconds to think it over.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("[1-4]s 申请注销"));
        // Five more seconds run the countdown out and enable the button.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        button.performClick();
        await(cancel::isFinishing);
        assertEquals("申请已提交成功", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.accounts().byMobile("13908000033"));
        assertNull(BackendServer.accounts().byToken(token));

        // The phone logs in again, to a new account.
        Accounts.Account again = logInAs("13908000033");
        // The same phone then gets a new account with a different id.
        assertNotEquals(account.accountId, again.accountId);
    }

    /** "512.00KB", "1.50MB" or "0K" in kilobytes. */
    private static double kiloBytes(String size) {
        // Strips a trailing run of capital letters: "512.00KB" gives 512.00, and "0K" gives 0 and
        // is returned unchanged. "1.50MB" gives 1.5 × 1024 = 1536, and GB is multiplied by 1024
        // twice.
        double number = Double.parseDouble(size.replaceAll("[A-Z]+$", ""));
        return size.endsWith("MB") ? number * 1024 : size.endsWith("GB") ? number * 1024 * 1024 : number;
    }
}
