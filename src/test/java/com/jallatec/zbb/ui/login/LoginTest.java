/*
 * Robolectric tests of the login screens against BackendServer, plus static helpers that other
 * test classes import. A phone login follows one order: type the number, request a code, type the
 * code BackendServer recorded, tick the agreement (tv_login_content), then press the login button;
 * logIn and sendCode run this order. Input the page refuses, a WeChat code answered through
 * WXEntryActivity and the bind-phone page, the code page reached from the tripartite page, and a
 * code pasted from the clipboard are covered by separate tests. start, started and await make a
 * background request's result visible to the test by pumping the main looper, and askedSince lets
 * a test check which requests the app sent. pastFastClickGuard clears the click guards so that a
 * test's next tap counts.
 */
package com.jallatec.zbb.ui.login;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import com.jallatec.zbb.R;
import com.jallatec.zbb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.jallatec.zbb.ui.login.activity.BindPhoneActivity;
import com.jallatec.zbb.ui.login.activity.LoginCompatActivity;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.ui.login.activity.TripartiteLoginCompatActivity;
import com.jallatec.zbb.ui.login.activity.VerifycationCompatActivity;
import com.jallatec.zbb.ui.login.presenter.VerifycationPresenter;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Accounts;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void logInWithPhoneAndCodeFromTheMineTab() {
        // Built directly rather than with start, since there is no intent to check.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        LoginMainActivity loginMain = start(LoginMainActivity.class, started(LoginMainActivity.class));
        loginMain.findViewById(R.id.phone_login).performClick();
        // The login entry finishes once it hands over to the phone login page.
        assertTrue(loginMain.isFinishing());

        String token = logIn(started(LoginCompatActivity.class), "13800000001");
        Accounts.Account account = BackendServer.accounts().byToken(token);
        assertEquals("13800000001", account.mobile);
        // Back on the main page, the mine tab opens and shows the account the token names.
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        TextView name = main.findViewById(R.id.tv_student_name);
        // The mine tab loads the account in the background; contentEquals compares a String with
        // the view's CharSequence.
        await(() -> account.accountName.contentEquals(name.getText()));
        // A successful login shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void loginPageRefusesBadInput() {
        LoginCompatActivity login = start(LoginCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginCompatActivity.class).putExtra(LoginCompatActivity.STRING_LOGIN, true));
        InputPhoneNumView form = login.findViewById(R.id.ipnv_login_phone_num);
        // Server request count before the bad input, so the check below sees only the requests
        // made after it.
        int asked = BackendServer.asked().size();
        // Each case holds the phone text, the view to click and the toast expected. The third case
        // has a valid number but the agreement is not ticked.
        Object[][] cases = {
                {"", form.getVerifyTextView(), "手机号码不能为空"},
                {"1380000", form.getVerifyTextView(), "手机号码格式有误,请重新输入"},
                {"13800000002", button(form), "登录前请阅读并勾选同意以下条款"},
        };
        for (Object[] c : cases) {
            phone(form).setText((String) c[0]);
            // A code is always filled in, so only the phone number or the missing tick decides the
            // outcome.
            code(form).setText("1234");
            ((View) c[1]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs reached the server.
        assertEquals(Collections.emptyList(), askedSince(asked));

        // Turns the real code into a wrong one by adding 1 modulo 10000 and keeping four digits,
        // so "0420" becomes "0421" and "9999" becomes "0000"; the result always differs from the
        // sent code.
        String wrong = String.format("%04d", (Integer.parseInt(sendCode(form, "13800000002")) + 1) % 10000);
        // The tick is added now, so the only fault left is the code.
        login.findViewById(R.id.tv_login_content).performClick();
        code(form).setText(wrong);
        button(form).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The page stays open and nothing is stored as logged in.
        assertFalse(login.isFinishing());
        assertFalse(SystemUIUtils.isLogin());
    }

    @Test
    public void weChatIsMissingAndItsAnswerLeadsToBindingAPhone() {
        LoginMainActivity loginMain = start(LoginMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginMainActivity.class).putExtra(LoginMainActivity.STRING_LOGIN, true));
        // The agreement is ticked first, so tapping WeChat gets as far as the check for whether
        // WeChat is installed.
        loginMain.findViewById(R.id.tv_login_content).performClick();
        pastFastClickGuard();
        loginMain.findViewById(R.id.wx_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("亲，您还没有安装微信哦，请先下载微信应用。", ShadowToast.getTextOfLatestToast());

        // WeChat answers its callback page with the sign-in code.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "c0de";
        // Delivers the WeChat answer to the callback page, which then starts the bind-phone page.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        BindPhoneActivity bind = start(BindPhoneActivity.class, started(BindPhoneActivity.class));
        InputPhoneNumView form = bind.findViewById(R.id.ipnv_login_phone_num);
        code(form).setText(sendCode(form, "13800000003"));
        button(form).performClick();
        await(bind::isFinishing);

        // The token is read from preferences because the bind page stores it there after the
        // login.
        Accounts.Account account = BackendServer.accounts().byToken(ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN));
        assertEquals("13800000003", account.mobile);
        // The server derives the union ID and the account name from the code "c0de".
        assertEquals("wx-c0de", account.unionId);
        assertEquals("微信用户c0de", account.accountName);
    }

    @Test
    public void tripartiteLoginSendsACodeAndTheCodePageLogsIn() {
        Intent phoneLogin = new Intent(RuntimeEnvironment.getApplication(), LoginCompatActivity.class);
        // A first login gives a token to compare with the one the code page stores.
        String first = logIn(phoneLogin.putExtra(LoginCompatActivity.STRING_LOGIN, true), "13800000004");
        TripartiteLoginCompatActivity tripartite = start(TripartiteLoginCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripartiteLoginCompatActivity.class));
        InputPhoneNumView form = tripartite.findViewById(R.id.ipnv_login_phone_num);
        phone(form).setText("13800000004");
        // Only the phone number is entered here; the button opens the code page.
        button(form).performClick();
        Intent next = started(VerifycationCompatActivity.class);
        // The number has an account, so the stand-in says the code logs in to it.
        assertEquals(VerifycationPresenter.KEY_SEND, next.getStringExtra(VerifycationCompatActivity.INGISTER_RESULT_TYPE));

        VerifycationCompatActivity verify = start(VerifycationCompatActivity.class, next);
        // The hint gives the code length and the number the code was sent to.
        assertEquals("已发送 4 位验证码至 13800000004", ((TextView) verify.findViewById(R.id.tv_verifycation_hint)).getText().toString());
        ViewGroup boxes = verify.findViewById(R.id.vl_input_verify_area);
        ((EditText) boxes.getChildAt(1)).setText(BackendServer.accounts().lastCode());
        await(verify::isFinishing);
        // Checks that the main page was started.
        started(ZbbMainCompatActivity.class);
        String token = ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN);
        // Logging in again gives a new token for the same number.
        assertNotEquals(first, token);
        assertEquals("13800000004", BackendServer.accounts().byToken(token).mobile);
    }

    @Test
    public void aCodeCopiedAfterALinkFillsTheCodeBoxes() {
        VerifycationCompatActivity verify = start(VerifycationCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VerifycationCompatActivity.class).putExtra(VerifycationCompatActivity.LOGIN_PHONE_NUM, "13800000005"));
        // While the code page is open the user copies a link, then the text message with the code.
        ClipboardManager clipboard = verify.getSystemService(ClipboardManager.class);
        // The link is copied first, so the text copied after it is the clip the page reads.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://zbb.example/share")));
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "【字棒棒】验证码 4821，5分钟内有效"));
        // Child 0 of the input area holds one TextView for each digit.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) verify.findViewById(R.id.vl_input_verify_area)).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            shown.append(((TextView) boxes.getChildAt(i)).getText());
        }
        // The digits shown equal the four digits in the copied text.
        assertEquals("4821", shown.toString());
    }

    /** Logs in on the phone login page that the intent opens; returns the stored token. */
    public static String logIn(Intent intent, String phone) {
        LoginCompatActivity login = start(LoginCompatActivity.class, intent);
        InputPhoneNumView form = login.findViewById(R.id.ipnv_login_phone_num);
        // Typing sendCode's result as the code passes the server check.
        code(form).setText(sendCode(form, phone));
        // Ticks the agreement before pressing, otherwise the page refuses with a toast.
        login.findViewById(R.id.tv_login_content).performClick();
        button(form).performClick();
        // The page finishes only after the server's reply has been handled, by which point the
        // token is stored.
        await(login::isFinishing);
        return ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN);
    }

    /** Logs in as the phone's account (made on its first login) on the phone login page; returns it. */
    public static Accounts.Account logInAs(String phone) {
        String token = logIn(new Intent(RuntimeEnvironment.getApplication(), LoginCompatActivity.class)
                .putExtra(LoginCompatActivity.STRING_LOGIN, true), phone);
        return BackendServer.accounts().byToken(token);
    }

    /**
     * The paths the app asked the stand-in after the first count ones, less what it asks on its own
     * in the background: the usage events its timer sends and the pictures it loads (files/).
     */
    public static List<String> askedSince(int count) {
        List<String> asked = BackendServer.asked();
        // Copies the tail so that removing paths leaves BackendServer's own list as it was; a
        // count larger than the list size throws.
        List<String> since = new ArrayList<>(asked.subList(count, asked.size()));
        since.removeIf(path -> path.equals("api/logcenter/pBatchLog") || path.startsWith("files/"));
        return since;
    }

    /** Asks for a code and returns the one the stand-in "sent" by SMS. */
    public static String sendCode(InputPhoneNumView form, String phone) {
        phone(form).setText(phone);
        form.getVerifyTextView().performClick();
        // The countdown text appears once the code request has been answered, so lastCode then
        // holds the code for this request.
        await(() -> form.getVerifyTextView().getText().toString().endsWith("s后重新获取"));
        return BackendServer.accounts().lastCode();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The intent must name this class; an intent without a component throws a
        // NullPointerException here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the app starts the screen (skipping other starts, e.g. permission requests); its intent. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            // Takes intents off the application's queue one by one until one names the screen;
            // intents for other screens are thrown away, not put back.
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the main looper run until the background requests brought the expected state. */
    public static void await(BooleanSupplier done) {
        // The condition is checked before each pass, so one already true returns at once.
        // Otherwise the loop idles the looper and sleeps 20 ms for up to 500 tries, roughly ten
        // seconds, before failing.
        for (int tries = 0; !done.getAsBoolean(); tries++) {
            assertTrue("timed out", tries < 500);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets a second pass for the guards against fast repeated clicks, so the next click counts:
     * FastClickUtil's last click (app code reads the real clock, which outlives each test), the
     * clock of the framework, and ButterKnife, which takes clicks again once the main looper runs
     * after one (a test may end first).
     */
    public static void pastFastClickGuard() {
        // Zero makes the gap to the real clock large enough for the next click to count.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
    }

    /**
     * The view's children are used by position: 0 is the phone field, 1 is a group whose first
     * child is the code field, and 2 is the login button.
     */
    private static EditText phone(InputPhoneNumView form) {
        return (EditText) form.getChildAt(0);
    }

    private static EditText code(InputPhoneNumView form) {
        return (EditText) ((ViewGroup) form.getChildAt(1)).getChildAt(0);
    }

    private static View button(InputPhoneNumView form) {
        return form.getChildAt(2);
    }
}
