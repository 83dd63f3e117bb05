/*
 * Robolectric tests of adverts and web links served by BackendServer. The main activity's popup
 * and its SquareFragment banner are clicked, and the next started intent is followed into
 * WebH5CompatActivity, whose WebView's last loaded URL is checked. clickBridgeButton reads a
 * button's onclick call from the served HTML, invokes the same method on the registered zbbBridge
 * object, and returns the JavaScript the view last evaluated. The environment page's jump box
 * covers empty, web and app links, and WebViewActivity's intro extra is checked against the
 * file-store base URL.
 */
package com.jallatec.zbb.ui.webview;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.EnvironmentSwitchCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.WebViewActivity;
import com.jallatec.zbb.ui.main.fragment.SquareFragment;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adverts and web pages: the home page's popup and banners come from the stand-in's catalogue, their
 * pictures from its file store; a web link opens in the app's web page, whose JavaScript bridge
 * answers the page's calls; an app link goes to Android, which finds no page of the app for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void popupAndBannersOpenTheirLinks() throws Exception {
        // The splash marks every launch so; the main page then shows the popup advert.
        ZbbSpUtil.saveIntData("zbb_main_first", 1);
        // The zbb_main_first flag above must be saved before this launch for the popup to appear.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup's picture must have been fetched from the server's file store.
        await(() -> BackendServer.asked().contains("files/adverts/popupList-1.png"));
        assertNotNull(BackendServer.uploads().file("adverts/popupList-1.png"));
        // Lets the click on the popup count.
        pastFastClickGuard();
        popup.findViewById(R.id.iv_img).performClick();
        // Starts the web page from the intent the click produced, so the loaded URL can be read
        // from its WebView.
        WebH5CompatActivity newcomer = start(WebH5CompatActivity.class, started(WebH5CompatActivity.class));
        assertEquals(BackendServer.url() + "pages/adverts/newcomer", shadowOf(webView(newcomer)).getLastLoadedUrl());
        // The page's close button calls the bridge, which calls back the page's function.
        String page = get(BackendServer.url() + "pages/adverts/newcomer");
        assertTrue(page.contains("新人礼包"));
        assertEquals("closePage()", clickBridgeButton(newcomer, page, "finish"));
        assertEquals("goHome()", clickBridgeButton(newcomer, page, "home"));

        // The banners: three pictures from the file store; the first links to a web page, the second into the app.
        SquareFragment square = null;
        // Keeps the last SquareFragment among the fragments; square stays null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            square = f instanceof SquareFragment ? (SquareFragment) f : square;
        }
        // The banner view's first child is the ViewPager whose adapter supplies the pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) square.getView().findViewById(R.id.br_mian_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        for (int i = 1; i <= 3; i++) {
            assertNotNull(BackendServer.uploads().file("adverts/advertList-" + i + ".png"));
        }
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        WebH5CompatActivity summer = start(WebH5CompatActivity.class, started(WebH5CompatActivity.class));
        assertEquals(BackendServer.url() + "pages/adverts/summer", shadowOf(webView(summer)).getLastLoadedUrl());

        ((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
        ShadowLooper.idleMainLooper();
        // The app link is still sent as an ACTION_VIEW intent with the zbb link as its data.
        Intent appLink = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, appLink.getAction());
        assertEquals("zbb://app/daily-word", appLink.getDataString());
        // resolveActivity returns null: no activity of the app declares a filter for this link.
        assertNull(appLink.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
    }

    @Test
    public void routerOpensWebLinksInTheWebPageAndAppLinksOnlyWhereAPageTakesThem() throws InterruptedException {
        // The environment page (opened from the login page) sends a typed link to the router.
        EnvironmentSwitchCompatActivity environment = start(EnvironmentSwitchCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnvironmentSwitchCompatActivity.class));
        EditText link = environment.findViewById(R.id.jumpH5EditText);
        View jump = environment.findViewById(R.id.jumpBtn);
        // An empty link must start nothing.
        link.setText("");
        pastFastClickGuard();
        jump.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A link to a page on the server opens in WebH5CompatActivity with that URL loaded.
        link.setText(BackendServer.url() + "pages/adverts/lecture");
        pastFastClickGuard();
        jump.performClick();
        WebH5CompatActivity lecture = start(WebH5CompatActivity.class, started(WebH5CompatActivity.class));
        assertEquals(BackendServer.url() + "pages/adverts/lecture", shadowOf(webView(lecture)).getLastLoadedUrl());

        // No page of the app takes this link: nothing opens.
        link.setText("zbb://app/daily-word");
        pastFastClickGuard();
        jump.performClick();
        ShadowLooper.idleMainLooper();
        // Unlike the banner, which sends the app link without checking it, the router starts
        // nothing for a link no page takes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void courseIntroPageShowsTheFileItsExtraNames() throws IOException {
        BackendServer.url();
        // Nothing in the app opens this page; its extra names a file in the file store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.COURSE_INTRO, "adverts/packageList-1.png");
        WebViewActivity intro = start(WebViewActivity.class, intent);
        String url = shadowOf((WebView) intro.findViewById(R.id.img_web)).getLastLoadedUrl();
        // The loaded URL is the file-store base URL with the extra appended unchanged.
        assertEquals(UrlContents.BASE_Upload_QiNiu_URL + "adverts/packageList-1.png", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The file store must answer 200 with a PNG content type for that path.
        assertEquals(200, connection.getResponseCode());
        assertEquals("image/png", connection.getContentType());
    }

    /** Calls the bridge as the page's button with the id does; returns the JavaScript the bridge calls back. */
    private static String clickBridgeButton(WebH5CompatActivity activity, String page, String id) throws Exception {
        Matcher call = Pattern.compile("id=\"" + id + "\" onclick=\"zbbBridge\\.(\\w+)\\('(\\w+)','(\\w+)'\\)\"").matcher(page);
        assertTrue(call.find());
        WebView view = webView(activity);
        Object bridge = shadowOf(view).getJavascriptInterface("zbbBridge");
        Method method = bridge.getClass().getMethod(call.group(1), String.class, String.class);
        assertNotNull(method.getAnnotation(android.webkit.JavascriptInterface.class));
        method.invoke(bridge, call.group(2), call.group(3));
        ShadowLooper.idleMainLooper();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    private static WebView webView(WebH5CompatActivity activity) {
        return find(activity.findViewById(R.id.fl_wb));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the body from the error stream for status 400 or above, so an error page comes back as
     * text instead of throwing, and decodes it as UTF-8.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
