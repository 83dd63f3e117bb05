package com.jallatec.zbb.ui.share.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;
import backend.Shares;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share a poster: the stand-in builds the account's poster from its templates in turn; the page
 * shows it and hands it to WeChat through the real SDK (no WeChat here), saves it to the pictures
 * for QQ (a stand-in: no QQ here) and leaves Weibo alone. The home page that opens this page
 * (MainFragment) is in no tab of the main page, so it is started with its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePosterTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void posterIsBuiltShownAndHandedToTheShareChannels() {
        // Logged out, no poster is built.
        int built = Shares.posters().size();
        open();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(built, Shares.posters().size());

        Accounts.Account account = logInAs("13915000031");
        BackendServer.works().add(account, "opusUrl", "works/account.jpg", "opusName", "春");
        BackendServer.works().add(account, "opusUrl", "works/account.jpg", "opusName", "夏");
        ZbbShareCompatActivity share = open();
        await(() -> share.findViewById(R.id.pb_share_progress).getVisibility() == View.GONE);
        List<Map<String, Object>> posters = Shares.posters();
        Map<String, Object> poster = posters.get(posters.size() - 1);
        assertEquals(account.accountId, poster.get("accountId"));
        assertEquals(1, poster.get("posterTemplateId"));
        assertNotNull(BackendServer.uploads().file((String) poster.get("result")));
        assertTrue(BackendServer.asked().contains("files/" + poster.get("result")));

        share.findViewById(R.id.tv_share_channel_wx).performClick();
        await(() -> "亲，您还没有安装微信哦，请先下载微信应用。".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zbb/zbb_share_poster.jpg");
        share.findViewById(R.id.tv_share_channel_qq).performClick();
        await(() -> "请安装手机QQ之后再分享吧～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.tv_share_channel_sina).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The next poster is built from the next template.
        open();
        await(() -> Shares.posters().size() == posters.size() + 1);
        assertEquals(2, Shares.posters().get(posters.size()).get("posterTemplateId"));
    }

    private static ZbbShareCompatActivity open() {
        return start(ZbbShareCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZbbShareCompatActivity.class));
    }
}
