/*
 * Follows an invitation from the inviter's shop page, through the posters, to sign-ups made over
 * plain HTTP and back into the inviter's two lists. The test checks the shop page's reward and
 * count views and that two poster files are stored under the inviter's account id. It checks that
 * saving a poster fails when a plain file blocks the Pictures/zbb folder. Next it fetches the
 * invitation page and sends sign-ups with a bad number, two good ones and a repeat. After one
 * friend logs in and hands in a work, it logs the inviter in again and reads the mine tab's list
 * and a fresh invitation page. The `rows` helper flattens list rows into strings, and `get` reads
 * any HTTP answer as UTF-8 text.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.BillBoardTest;
import com.jallatec.zbb.ui.main.activity.MineInvitedActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.BackendServer;
import backend.Invitations;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Invitations: the shop's invitation page shows the rewards and the invited friends, its posters
 * carry the link of the stand-in's invitation page; friends sign up there, outside the app, and show
 * in the inviter's lists (the mine tab's list is started with its intent: no layout holds its row).
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    /**
     * Runs before the test so the app's requests go to BackendServer's URL in the SERVER
     * environment.
     */
    @Before
    public void useBackendStandIn() throws Exception {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        // The posters are asked by GET, whose answers the app keeps a while (for any account).
    }

    @Test
    public void friendsSignUpOnThePostersPageAndShowInTheInvitersLists() throws IOException {
        Accounts.Account inviter = logInAs("13915000021");
        // The main screen is built directly, and its shop tab is opened by tapping the bottom bar.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_shooping).performClick();
        // Lets queued main-thread work run after the tab switch, before the next tap.
        ShadowLooper.idleMainLooper();
        pastFastClickGuard();
        main.findViewById(R.id.yaoqing).performClick();
        YaoQingActivity invite = start(YaoQingActivity.class, started(YaoQingActivity.class));
        // Before anyone is invited, the page shows +5 and +10 as rewards, an invited count of 0
        // and the empty-list view.
        await(() -> "+5".contentEquals(((TextView) invite.findViewById(R.id.tv_upload_num)).getText()));
        assertEquals("+10", text(invite, R.id.tv_ling_num));
        assertEquals("0", text(invite, R.id.has_people_num));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.no_list).getVisibility());

        // The posters, drawn for the inviter, are put into the file store.
        invite.findViewById(R.id.rl_yaoing).performClick();
        YaoQingShareActivity share = start(YaoQingShareActivity.class, started(YaoQingShareActivity.class));
        // The banner's first child is taken to be its ViewPager; the cast fails if the banner lays
        // out its children differently.
        ViewPager posters = (ViewPager) ((ViewGroup) share.findViewById(R.id.br_mian_banner)).getChildAt(0);
        await(() -> posters.getAdapter() != null && posters.getAdapter().getCount() == 2);
        // Each poster is stored under the inviter's accountId with the suffix -1 or -2, one per
        // pager page.
        assertNotNull(BackendServer.uploads().file("posters/invite-" + inviter.accountId + "-1.png"));
        assertNotNull(BackendServer.uploads().file("posters/invite-" + inviter.accountId + "-2.png"));
        // Saving the poster where the phone's Pictures/zbb is a file, not a folder, fails.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // isDirectory short-circuits, so mkdirs runs only when the Pictures folder is missing.
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        // An empty file named zbb sits where the app's folder would go, so the save below must
        // fail.
        Files.write(new File(pictures, "zbb").toPath(), new byte[0]);
        share.findViewById(R.id.ll_bendi).performClick();
        ShadowLooper.idleMainLooper();
        // The expected toast text starts with a space, exactly as the app shows it.
        assertEquals(" 保存失败", ShadowToast.getTextOfLatestToast());

        // Outside the app: the poster's link opens the invitation page in a browser.
        String page = get(Invitations.link(inviter));
        assertTrue(page.contains(inviter.accountName + " 邀请你一起练字"));
        // The sign-up URL names the inviter by studentId, while the poster files use accountId.
        String signUp = BackendServer.url() + "invite/signup?inviter=" + inviter.studentId;
        // A seven-digit mobile is refused with the format message.
        assertTrue(get(signUp + "&name=&mobile=1391500").contains("手机号码格式有误"));
        assertTrue(get(signUp + "&name=" + URLEncoder.encode("小明", "UTF-8") + "&mobile=13915000022").contains("已接受邀请"));
        assertTrue(get(signUp + "&name=" + URLEncoder.encode("小红", "UTF-8") + "&mobile=13915000023").contains("已接受邀请"));
        // Sending 13915000023 again is answered as already accepted, even with an empty name.
        assertTrue(get(signUp + "&name=&mobile=13915000023").contains("已经接受过邀请"));
        // One friend installs the app, logs in with that number and hands in a work.
        Accounts.Account friend = logInAs("13915000022");
        BackendServer.works().add(friend, "opusUrl", "works/friend.jpg", "opusName", "第一幅作品");

        // Logging in again as the inviter switches the app back before the mine tab asks for its
        // list.
        logInAs("13915000021");
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        main.findViewById(R.id.tv_mine_invite).performClick();
        MineInvitedActivity invited = start(MineInvitedActivity.class, started(MineInvitedActivity.class));
        await(() -> "2".contentEquals(((TextView) invited.findViewById(R.id.tv_invited_count)).getText()));
        List<String> rows = rows(invited.findViewById(R.id.rv_mine_invited),
                R.id.tv_invited_user_name, R.id.tv_invited_user_status, R.id.tv_invited_user_incentive);
        // 小红 is listed first, and the friend who logged in shows as 用户0022 rather than under the
        // name sent at sign-up.
        assertEquals("[小红 已邀请 上传作品后奖励5棒棒糖, 用户0022 已注册 奖励5棒棒糖]", rows.toString());

        YaoQingActivity again = start(YaoQingActivity.class, new Intent(RuntimeEnvironment.getApplication(), YaoQingActivity.class));
        await(() -> "2".contentEquals(((TextView) again.findViewById(R.id.has_people_num)).getText()));
        // 5 = 5 for 用户0022's handed-in work + 0 for 小红, matching the per-row counts checked below.
        assertEquals("5", text(again, R.id.has_bangbang_num));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rv_list).getVisibility());
        assertEquals("[小红 +0个棒棒糖 提交作业再得5个棒棒糖, 用户0022 +5个棒棒糖 已经提交作业]",
                rows(again.findViewById(R.id.rv_list), R.id.tv_name, R.id.tv_bang_num, R.id.tv_type).toString());
    }

    /**
     * Reads a TextView's current text; the cast fails if the id belongs to another kind of view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays the list out 1080 wide and 20000 tall so every row can get a bound view
     * holder. A row whose view lacks ids[0] is skipped, and each kept row's texts are joined with
     * single spaces in the order of ids. At least one id is needed, because ids[0] is read for
     * every row.
     */
    private static List<String> rows(RecyclerView list, int... ids) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null || holder.itemView.findViewById(ids[0]) == null) {
                continue;
            }
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() == 0 ? "" : " ").append(((TextView) holder.itemView.findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Answers with status 400 or higher are read from the error stream, so a refused sign-up's
        // page text can still be checked.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are gathered first and decoded once, so a multi-byte character split
            // across two 4096-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
