/*
 * Opens each listed screen with a stored login token and checks that it stays open and shows a
 * given view. Each row holds the class, a view id (0 checks only the layout root) and a flat list
 * of extra key/value pairs, which opens() writes into the intent through put. Setup points the app
 * at the test backend, saves a fixed token, grants camera and storage permissions, and makes
 * RxJava IO work run at once. Errors RxJava cannot deliver are collected and fail the case.
 */
package com.jallatec.zbb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jallatec.zbb.ui.BuyGoods.activity.*;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.camera.activity.*;
import com.jallatec.zbb.ui.coupon.CouponActivity;
import com.jallatec.zbb.ui.course.activity.*;
import com.jallatec.zbb.ui.fontlibrary.activity.*;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.fontmodel.activity.FontModelListCompatActivity;
import com.jallatec.zbb.ui.main.model.LinkLabelBean;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;
import com.jallatec.zbb.ui.production.activity.*;
import com.jallatec.zbb.ui.share.activity.ZbbShareCompatActivity;
import com.jallatec.zbb.ui.shopping.activity.*;
import com.jallatec.zbb.ui.video.activity.*;
import com.jallatec.zbb.ui.webview.WebH5CompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Every screen of the shop, course, font, camera, work and video areas opens with its callers' extras. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensOpenShopTest {

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Gson's fromJson parses leniently, which accepts the unquoted names and single-quoted
        // strings in these literals.
        Gson gson = new Gson();
        GoodsDetailBean goods = gson.fromJson("{info:{goodsId:3,goodsName:'钢笔',goodsPrice:20,"
                + "goodsCoverImg:{imgUrl:'pen.png'},introImg:[{imgUrl:'pen1.png'}],detailsImg:[]}}", GoodsDetailBean.class);
        ZbbOcrModel ocr = gson.fromJson("{IdentifyRecord:[{identifyId:1,msgId:'m1',wordId:5,"
                + "userWordUrl:'w1.png',userResUrl:'r1.gif'}]}", ZbbOcrModel.class);
        WordRulerModel ruler = gson.fromJson("{wordId:5,wordUnicode:'6c38',wordName:'永',strokeCount:5,"
                + "wordUrl:'',writeEssentials:'点横折钩'}", WordRulerModel.class);
        // Copied into an ArrayList, which is Serializable, so put stores it through its last
        // branch.
        ArrayList<LinkLabelBean> packages = new ArrayList<>(Arrays.asList(new LinkLabelBean(4, false, "楷书入门")));
        // After the view id, each row's extras must come in key/value pairs with an even count,
        // because opens() reads them two at a time. A nested value becomes a Bundle holding the
        // model under its own key.
        return Arrays.asList(
                row(AddAddressActivity.class, R.id.et_add_address_person, "type", 0, "addressId", -1),
                row(BangBangMingxiActivity.class, R.id.tl_study),
                row(ExchangeSuccessActivity.class, R.id.sure),
                row(GoodsDetailActivity.class, R.id.goods_name, "goodsId", 3),
                row(MyAddressActivity.class, R.id.rv_address_list),
                row(SureOrderActivity.class, R.id.rl_no_address, "goodsDetail", nested("goodsDetail", goods)),
                row(YaoQingActivity.class, R.id.rule),
                row(YaoQingShareActivity.class, R.id.br_mian_banner),
                row(RecognitionDetailsCompatActivity.class, R.id.rv_words_list, "rating_word", nested("key_bundle_data", ocr),
                        "key_word_id", 5, "key_msg_id", "m1"),
                row(TakePhotoActivity.class, R.id.surface_view),
                row(ZbbRatingWordActivity.class, R.id.surface_view),
                row(ZbbUpLoadCameraActivity.class, R.id.camera_iv_take, "class_id", 2, "package_id", 4, "course_ware_id", 9, "uploadType", 1),
                row(CouponActivity.class, R.id.rv_coupon_list),
                row(AddCoursePlanActivity.class, R.id.tv_plan_cycle, "course_package", packages),
                row(AddTercherActivity.class, R.id.teacher_name),
                row(CourseClassListCompatActivity.class, R.id.vp_course_list, "course_title", "楷书入门", "course_id", 4, "type", 1),
                row(CourseDescriptionActivity.class, R.id.img_web, "course_id", 4, "intro", "intro.png"),
                row(CoursePlanCompatActivity.class, R.id.rv_course_plan),
                row(MineCourseActivity2.class, R.id.rv_mine_course),
                row(FontLibraryCompatActivity.class, R.id.tv_font_lib_count),
                row(SearchFontCompatActivity.class, R.id.rv_search_result),
                row(SearchFontCompatActivity2.class, R.id.rv_search_result),
                row(ZbbFontCompat2Activity.class, R.id.iv_word_pic, "word_unicode", "6c38"),
                row(ZbbFontCompatActivity.class, R.id.tv_word_text, "word_unicode", "6c38", "word_collection_Id", "8"),
                row(ZbbFontVideoActivity.class, R.id.tv_write_ruler, "word_collection_Id", "8", "bundle_string", nested("bundle_video", ruler)),
                row(ZbbTestFontVideoActivity.class, R.id.vv_word_video, "bundle_video", "9", "word_course_id", "9", "word_word_name", "永"),
                row(FontModelListCompatActivity.class, R.id.rv_font_model),
                row(LookAtWorkActivity.class, R.id.tv_course_name, "course_id", 4, "course_title", "第一课", "course_image", "c.png"),
                row(MineWriteDetail2Activity.class, 0),
                row(MineWriteWallCompatActivity.class, R.id.rv_write_wall),
                row(MineWriteWallCompatActivity2.class, R.id.vp_study_course, "packageId", ""),
                row(MineWriteWallDetailActivity.class, R.id.up_name, "user_opus_id", "12"),
                row(ProductDialogActivity.class, R.id.rv_video_write_wall),
                row(StudentyWriteWallActivity.class, R.id.tv_student_name, "accountId", "7"),
                row(UploadProductCompatActivity.class, R.id.iv_upload_write_img, "string_intent_course", "9", "string_intent_name", "永"),
                row(UploadSucucessActivity.class, R.id.tv_update_result_success),
                row(UploadWriteCompatActivity.class, R.id.iv_upload_write_img, "string_intent_flag", 2),
                row(WriteWallCompatActivity.class, R.id.rv_write_wall),
                row(ZbbShareCompatActivity.class, R.id.iv_share_img),
                row(CoursePayActivity.class, 0),
                row(MineOrderDetailsActivity.class, R.id.tv_order_pay_num, "string_order_id", "T20240101"),
                row(PackagePayActivity.class, 0),
                row(ShoppingCarActivity.class, R.id.rv_shop_car_list),
                row(UpdateOrderActivity.class, R.id.oav_order_address),
                row(UpdateOrderOnlyActivity.class, R.id.oav_order_address, "package_name", "楷书入门", "package_id", 4, "package_type", 1),
                row(ZbbShoppingActivity.class, R.id.tv_panpantan),
                row(CourseVideoActivity.class, R.id.js_course_video, "video_title", "第一课", "video_thum", "c.png"),
                row(ZbbCourseViedeoActivity.class, R.id.vp_course_video_list, "video_title", "第一课", "video_url", "v.mp4"),
                row(ZbbVideoCompatActivity.class, R.id.ll_center_view, "video_title", "公开课", "video_thum", "c.png", "video_url", "v.mp4"),
                row(WebH5CompatActivity.class, R.id.fl_wb, "appUrl", BackendServer.url() + "h5/mall-rules.html"));
    }

    private final Class<? extends Activity> screen;
    private final int viewId;
    /**
     * Alternating keys and values, exactly as given to row.
     */
    private final Object[] extras;
    /** Errors thrown in answer handlers: on a phone they end the app. */
    private final List<Throwable> crashes = new ArrayList<>();

    /**
     * name only labels the case and is not stored.
     */
    public ScreensOpenShopTest(String name, Class<? extends Activity> screen, int viewId, Object[] extras) {
        this.screen = screen;
        this.viewId = viewId;
        this.extras = extras;
    }

    @Before
    public void logInAgainstBackend() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        // Every screen here starts with this stored token; none of them signs in at the backend.
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, "token");
        // Granted before the screen opens, so the camera and storage screens find these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // backend calls run at once, their answers wait for the main looper
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Errors RxJava cannot deliver go to this list, and opens() fails on them.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void reset() {
        // Clears the scheduler and error handlers so they do not leak into the next row.
        RxJavaPlugins.reset();
    }

    @Test
    public void opens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Key at i, value at i + 1.
        for (int i = 0; i < extras.length; i += 2) {
            put(intent, (String) extras[i], extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the queued backend answers on the main looper before anything is checked.
        ShadowLooper.idleMainLooper();

        for (Throwable crash : crashes) {
            throw new AssertionError(crash);
        }
        assertFalse(activity.isFinishing());
        // The content frame's first child is the root of the layout the screen set.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A view id of 0 only requires that root to exist.
        assertNotNull(viewId == 0 ? root : root.findViewById(viewId));
    }

    private static Object[] row(Class<? extends Activity> screen, int viewId, Object... extras) {
        // Element order matches the constructor: name, class, view id, extras.
        return new Object[]{screen.getSimpleName(), screen, viewId, extras};
    }

    /** A Bundle extra holding one serializable value. */
    private static Object[] nested(String key, Serializable value) {
        // Returned as a two-element array, which put recognises and wraps in a Bundle.
        return new Object[]{key, value};
    }

    private static void put(Intent intent, String key, Object value) {
        // Checked first, because an array from nested is neither an Integer nor a String.
        if (value instanceof Object[]) {
            Bundle bundle = new Bundle();
            bundle.putSerializable((String) ((Object[]) value)[0], (Serializable) ((Object[]) value)[1]);
            intent.putExtra(key, bundle);
        } else if (value instanceof Integer) {
            // Unboxed, so the int overload of putExtra is chosen rather than the Serializable one.
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else {
            // Anything else, such as the ArrayList or a model object, must be Serializable or this
            // cast throws.
            intent.putExtra(key, (Serializable) value);
        }
    }
}
