/*
 * Runs one Robolectric case per row of screens(). Each row carries the activity class, a check
 * that the screen was built, a function that fills the launch intent's extras, and whether a user
 * must be signed in first. Before each case the app is pointed at the test backend, RxJava IO work
 * runs on the calling thread, and RxJava errors are collected. opens() then signs in if needed,
 * builds the activity through setup and drains the main looper. It fails on any collected error,
 * on a finishing activity or on a failed check. The RxJava handlers are reset after each case.
 */
package com.jallatec.zbb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jallatec.zbb.base.activity.EnvironmentSwitchCompatActivity;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.pay.PayForActivity;
import com.jallatec.zbb.pay.PaymentBean;
import com.jallatec.zbb.pay.activity.PaySuccessActivity;
import com.jallatec.zbb.ui.incentive.LoginIncentiveActivity;
import com.jallatec.zbb.ui.login.activity.BindPhoneActivity;
import com.jallatec.zbb.ui.login.activity.LoginCompatActivity;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.ui.login.activity.TripartiteLoginCompatActivity;
import com.jallatec.zbb.ui.login.activity.VerifycationCompatActivity;
import com.jallatec.zbb.ui.login.net.LoginServiceApi;
import com.jallatec.zbb.ui.main.BaoMingActivity.BaoMIngActivity;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.*;
import com.jallatec.zbb.ui.main.tab1.AptitudeEvaluatingCompatActivity;
import com.jallatec.zbb.ui.openclass.activity.OpenClassListCompatActivity;
import com.jallatec.zbb.ui.setting.activity.*;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.ui.splash.ZbbSplashCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens each screen of the base, pay, main, login, setting and small packages as its callers do. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensOpenMainTest {

    /**
     * Shared by the rows that turn JSON into the model objects some screens receive as extras.
     */
    private static final Gson GSON = new Gson();

    /**
     * The first element of each row, the class's simple name, labels the case in reports.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Rows come from in or out, and the extras mirror what callers put on the intent. Most
        // checks only ask that one view id from the screen's layout exists. The pay and splash
        // rows check EventBus registration and the content frame's children instead.
        return Arrays.asList(
                out(EnvironmentSwitchCompatActivity.class, id(R.id.serverEditText), i -> { }),
                in(PayForActivity.class, a -> EventBus.getDefault().isRegistered(a), i -> {
                    // This screen's check is that it registered itself on the default EventBus,
                    // not that a view exists.
                    i.putExtra(PayForActivity.PAY_FOR_ID_KEY, "20240101001");
                    i.putExtra(PayForActivity.PAY_FOR_METHOD_KEY, PaymentBean.PAY_METHOD_ZFB);
                    i.putExtra(PayForActivity.PAY_FOR_JUMP_KEY, false);
                }),
                in(PaySuccessActivity.class, id(R.id.tv_pat_result_title), i -> i.putExtra("PAY_RESULT", true)),
                in(BaoMIngActivity.class, id(R.id.br_mian_banner), i -> i.putExtra("name", "楷书入门")),
                out(ZbbMainCompatActivity.class, id(R.id.zmbv_main_bottom_view), i -> { }),
                in(BillBoardActivity.class, id(R.id.tl_study), i -> { }),
                in(BuildStudentDataCompatActivity.class, id(R.id.bsds_build_step), i -> { }),
                in(CenterFunctionCompatActivity.class, id(R.id.tv_rating_word), i -> { }),
                in(FeedBackResultActivity.class, id(R.id.tv_feedback_finish), i -> { }),
                in(FeedbackActivity.class, id(R.id.et_feedback_words), i -> { }),
                in(HistroyRecordCompatActivity.class, id(R.id.lv_histroy_record), i -> { }),
                in(MineCollectActivity.class, id(R.id.rv_mine_collect), i -> { }),
                in(MineCourseActivity.class, id(R.id.rv_mine_course), i -> { }),
                in(MineFootPrintActivity.class, id(R.id.rv_mine_foot_print), i -> { }),
                in(MineInvitedActivity.class, id(R.id.tv_invited_count), i -> { }),
                in(MineLollipopCompatActivity.class, id(R.id.rv_mine_lollipop), i -> i.putExtra("bangbangtang", "12")),
                in(MineMedalCompatActivity.class, id(R.id.recycler_view), i -> { }),
                in(MineNewsCompatActivity.class, id(R.id.rv_mine_notify), i -> { }),
                in(MineOrderActivity.class, id(R.id.rv_mine_order), i -> { }),
                in(MineStarCompatActivity.class, id(R.id.rv_mine_star), i -> i.putExtra("xingxing", "5")),
                in(SelecteStudentDataCompatActivity.class, id(R.id.fl_student_data), i -> {
                    i.putExtra("param_type", 3);
                    i.putExtra("param_label_id", 2);
                    // Passed as a raw JSON string, unlike the Serializable model extras further
                    // down.
                    i.putExtra("param_list", "{\"appWork\":[{\"workId\":1,\"workName\":\"教师\"},{\"workId\":2,\"workName\":\"医生\"}]}");
                }),
                in(ShangKeActivity.class, id(R.id.go_baoming), i -> { }),
                in(SuccessfulRegistrationActivity.class, id(R.id.tv_student_num), i -> i.putExtra("name", "楷书入门")),
                in(WebViewActivity.class, id(R.id.img_web), i -> i.putExtra(WebViewActivity.COURSE_INTRO, "intro/kaishu.html")),
                in(AptitudeEvaluatingCompatActivity.class, id(R.id.collapsing_toolbar_layout), i -> { }),
                out(OpenClassListCompatActivity.class, id(R.id.rv_open_class), i -> { }),
                in(LoginIncentiveActivity.class, id(R.id.tv_incentive_text), i -> { }),
                out(BindPhoneActivity.class, id(R.id.ipnv_login_phone_num), i -> {
                    i.putExtra("accountName", "小明");
                    i.putExtra("accountImg", "http://img.example/head.png");
                    i.putExtra("sex", 1);
                    i.putExtra(BindPhoneActivity.STRING_LOGIN, true);
                    i.putExtra("unionId", "union-1");
                }),
                out(LoginCompatActivity.class, id(R.id.tv_login_content), i -> i.putExtra(LoginCompatActivity.STRING_LOGIN, true)),
                out(LoginMainActivity.class, id(R.id.wx_login), i -> i.putExtra(LoginMainActivity.STRING_LOGIN, true)),
                out(TripartiteLoginCompatActivity.class, id(R.id.ipnv_login_phone_num), i -> {
                    // The login type uses VerifycationCompatActivity's key and value, the same
                    // pair as in that screen's own row.
                    i.putExtra(TripartiteLoginCompatActivity.STRING_ISLOGIN, true);
                    i.putExtra(TripartiteLoginCompatActivity.OPEN_CODE, 7);
                    i.putExtra(VerifycationCompatActivity.LOGIN_TYPE, VerifycationCompatActivity.LOGIN_TYPE_WX);
                }),
                out(VerifycationCompatActivity.class, id(R.id.vl_input_verify_area), i -> {
                    i.putExtra(VerifycationCompatActivity.LOGIN_PHONE_NUM, "13800000000");
                    i.putExtra(VerifycationCompatActivity.LOGIN_TYPE, VerifycationCompatActivity.LOGIN_TYPE_WX);
                    i.putExtra(VerifycationCompatActivity.INGISTER_RESULT_TYPE, "1");
                    i.putExtra(VerifycationCompatActivity.LOGIN_UNIQUEID, 7);
                    i.putExtra(VerifycationCompatActivity.STRING_ISLOGIN, true);
                }),
                in(AboutZbbActivity.class, id(R.id.tv_zbb_version), i -> { }),
                in(AccountDataCompatActivity.class, id(R.id.tv_account_job), i -> { }),
                in(CancellationActivity.class, id(R.id.cancellation), i -> { }),
                in(EditAddressCompatActivity.class, id(R.id.et_add_address_phone), i -> i.putExtra("address_model",
                        GSON.fromJson("{\"addressId\":3,\"consignee\":\"张三\",\"mobile\":\"13800000000\",\"province\":\"浙江省\","
                                + "\"city\":\"杭州市\",\"county\":\"西湖区\",\"detailedAddress\":\"文三路1号\",\"isDefault\":1}",
                                AppAccountAddressModel.class))),
                in(SelecteAddressCompatActivity.class, id(R.id.rv_shopping_address_list), i -> { }),
                in(ShoppingAddressCompatActivity.class, id(R.id.tv_shopping_address_new), i -> { }),
                in(StudentDataCompatActivity.class, id(R.id.tv_student_gender), i -> {
                    // The model is nested two levels deep: under bundle_data in a Bundle, and that
                    // Bundle under bundle_name on the intent.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_data", GSON.fromJson("{\"accountId\":1,\"accountName\":\"小明\","
                            + "\"mobile\":\"13800000000\",\"sex\":1,\"school\":\"实验小学\"}", UserInfoBean.InfoBean.class));
                    i.putExtra("bundle_name", bundle);
                }),
                in(ZbbSettingCompatActivity.class, id(R.id.tv_setting_cache), i -> { }),
                out(ZbbSplashCompatActivity.class, a -> ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0, i -> { }));
    }

    /** A screen opened by a logged-in user. */
    private static Object[] in(Class<? extends Activity> screen, Predicate<Activity> built, Consumer<Intent> extras) {
        // The order must match the constructor's parameters: name, class, check, extras, loggedIn.
        return new Object[]{screen.getSimpleName(), screen, built, extras, true};
    }

    /** A screen opened without login. */
    private static Object[] out(Class<? extends Activity> screen, Predicate<Activity> built, Consumer<Intent> extras) {
        // Same layout as in, with loggedIn false, so no sign-in happens before the screen opens.
        return new Object[]{screen.getSimpleName(), screen, built, extras, false};
    }

    private static Predicate<Activity> id(int viewId) {
        // Passes when a view with that id is anywhere in the activity's window after setup and the
        // looper has run.
        return a -> a.findViewById(viewId) != null;
    }

    private final Class<? extends Activity> screen;
    private final Predicate<Activity> built;
    private final Consumer<Intent> extras;
    private final boolean loggedIn;
    /**
     * Filled by the RxJava error handler set in pointAtBackend. The runner makes a new instance
     * for each row, so the list starts empty for every case.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    /**
     * name is taken only so the runner can pass all five row elements; it is not stored.
     */
    public ScreensOpenMainTest(String name, Class<? extends Activity> screen, Predicate<Activity> built,
                               Consumer<Intent> extras, boolean loggedIn) {
        this.screen = screen;
        this.built = built;
        this.extras = extras;
        this.loggedIn = loggedIn;
    }

    @Before
    public void pointAtBackend() {
        // Set before any screen or signIn creates a request, so every call goes to BackendServer's
        // address in the SERVER environment.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        // Requests run at once, so their answers wait on the main looper when the screen is up.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Errors RxJava cannot deliver to a subscriber land in this list instead of being thrown
        // where the test cannot see them; opens() turns them into a failure.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void resetSchedulers() {
        // Clears both handlers, so the trampoline and this case's error list do not carry over to
        // the next row.
        RxJavaPlugins.reset();
    }

    /** Signs in at the backend by SMS code and stores the token as the app's login does. */
    private static void signIn() {
        // Runs before the screen is built, so the token is already saved when the screen starts.
        LoginServiceApi api = ZbbNetworkApi.getService(LoginServiceApi.class);
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", "13800000000");
        // Blocks until the backend has issued a code. lastCode then reads it back from the
        // backend's accounts instead of from an SMS.
        api.querySendCode(RequestBodyUtil.getRequestBody(body)).blockingFirst();
        body.put("code", BackendServer.accounts().lastCode());
        // The same body, now holding both mobile and code, logs in. The token from the answer is
        // saved under ZBB_ACCOUNT_TOKEN.
        String token = api.queryUserLogin(RequestBodyUtil.getRequestBody(body)).blockingFirst().getData().getToken();
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, token);
    }

    @Test
    public void opens() {
        // Only rows made by in sign in first.
        if (loggedIn) {
            signIn();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Fills in the row's extras before the activity exists, as a caller would before starting
        // it.
        extras.accept(intent);
        // setup drives the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the queued backend answers and other posted main-thread work, so their handlers
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Throws on the first collected error, so a single undelivered RxJava error fails the
        // case.
        for (Throwable crash : crashes) {
            throw new AssertionError(crash);
        }
        // Catches screens that close themselves while opening.
        assertFalse(activity.isFinishing());
        assertTrue(built.test(activity));
    }
}
