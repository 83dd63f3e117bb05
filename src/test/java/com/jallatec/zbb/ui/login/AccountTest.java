/*
 * Robolectric tests of three account screens: logout from settings, the environment page that
 * switches the app to a typed server, and the login incentive page. Each test first points
 * ZbbBuilder at BackendServer, and the start, started and await helpers come from LoginTest. The
 * environment test swaps in a SecurityManager so the app's process exit becomes an exception the
 * test can catch. It then checks what the app saved before exiting and that a restarted main page
 * sends its requests there.
 */
package com.jallatec.zbb.ui.login;

import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.EnvironmentSwitchCompatActivity;
import com.jallatec.zbb.ui.incentive.LoginIncentiveActivity;
import com.jallatec.zbb.ui.login.activity.LoginCompatActivity;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.setting.activity.ZbbSettingCompatActivity;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void logOutFromSettingsThenLoginIsAskedAgain() {
        // The token is kept so the test can check afterwards that the server dropped it.
        String token = LoginTest.logIn(loginPage(), "13800000011");
        ZbbSettingCompatActivity settings = start(ZbbSettingCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZbbSettingCompatActivity.class));
        settings.findViewById(R.id.tv_setting_logout).performClick();
        ShadowLooper.idleMainLooper();
        // common_button in the latest dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_button).performClick();
        await(settings::isFinishing);
        assertFalse(SystemUIUtils.isLogin());
        // byToken returns null once the server no longer knows the token.
        assertNull(BackendServer.accounts().byToken(token));

        // The main page is opened from the intent the logout started.
        ZbbMainCompatActivity main = start(ZbbMainCompatActivity.class, started(ZbbMainCompatActivity.class));
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        // Logged out, the mine tab opens the login entry with STRING_LOGIN set.
        assertTrue(started(LoginMainActivity.class).getBooleanExtra(LoginMainActivity.STRING_LOGIN, false));
    }

    @Test
    public void environmentPageSwitchesToTheTypedServer() {
        // Starting from ONLINE makes the later switch to SERVER visible, and the online radio
        // button must show checked.
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.ONLINE);
        LoginCompatActivity login = start(LoginCompatActivity.class, loginPage());
        // A long press on the login button opens the environment page.
        ((ViewGroup) login.findViewById(R.id.ipnv_login_phone_num)).getChildAt(2).performLongClick();
        // The long press starts the environment page, which is then built from that intent.
        EnvironmentSwitchCompatActivity environment = start(EnvironmentSwitchCompatActivity.class, started(EnvironmentSwitchCompatActivity.class));
        assertTrue(((RadioButton) environment.findViewById(R.id.online)).isChecked());
        ((EditText) environment.findViewById(R.id.serverEditText)).setText(BackendServer.url());

        // The page ends the process so the app restarts on the new server; keep the test's JVM.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission check keeps Robolectric and the app working while
            // this manager is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so the call returns
                // control to the test.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            LoginTest.pastFastClickGuard();
            environment.findViewById(R.id.yes).performClick();
            // Reached only if the click never tried to exit.
            throw new AssertionError("the app did not restart");
        } catch (SecurityException exit) {
            assertEquals("exit 1", exit.getMessage());
        } finally {
            // Removed in finally, so later tests run without the exit check.
            System.setSecurityManager(null);
        }
        // ShadowProcess records the app killing its own process ID before it exits.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The chosen environment and URL were saved before the exit, so they are still readable.
        assertEquals(ZbbBuilder.EnvironmentState.SERVER, ZbbBuilder.getEnvironment());
        assertEquals(BackendServer.url(), ZbbBuilder.getServerUrl());

        // Started again, the app asks that server.
        int asked = BackendServer.asked().size();
        // A fresh main page plays the restarted app.
        Robolectric.buildActivity(ZbbMainCompatActivity.class).setup();
        // askedSince leaves out background paths, so any path that remains is a request the main
        // page sent to the new server.
        await(() -> !LoginTest.askedSince(asked).isEmpty());
    }

    @Test
    public void loginIncentiveShowsAndCloses() {
        LoginIncentiveActivity incentive = start(LoginIncentiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginIncentiveActivity.class));
        // The page shows its third star and its text when opened.
        assertTrue(incentive.findViewById(R.id.iv_incentive_star_3).isShown());
        assertTrue(incentive.findViewById(R.id.tv_incentive_text).isShown());
        incentive.findViewById(R.id.tv_incentive_finish).performClick();
        assertTrue(incentive.isFinishing());
    }

    /**
     * An intent to the phone login page with STRING_LOGIN set to true, used by both tests that
     * open that page.
     */
    private static Intent loginPage() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginCompatActivity.class)
                .putExtra(LoginCompatActivity.STRING_LOGIN, true);
    }
}
