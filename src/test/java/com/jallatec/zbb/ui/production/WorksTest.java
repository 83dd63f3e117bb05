/*
 * Covers handing in handwriting works and where they then show up. The places checked are the work
 * wall, the square on the main page, the account's own works, a work's detail page and a student's
 * page, plus how likes are counted. Each test logs in its own account and hands in works through
 * handIn. handIn answers the upload page's photo chooser with a file it writes, waits for the
 * upload and publishes. The backend's works, uploads and account counters are then compared with
 * what the screens show. The static photo counter and the backend stores are shared by all tests
 * in the class, so tests compare against values they read themselves, not fixed totals.
 */
package com.jallatec.zbb.ui.production;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.login.LoginTest;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.camera.activity.TakePhotoActivity;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.adapter.WeeklyRankingMultipleItem2;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.activity.LookAtWorkActivity;
import com.jallatec.zbb.ui.production.activity.MineWriteWallCompatActivity;
import com.jallatec.zbb.ui.production.activity.MineWriteWallCompatActivity2;
import com.jallatec.zbb.ui.production.activity.MineWriteWallDetailActivity;
import com.jallatec.zbb.ui.production.activity.StudentyWriteWallActivity;
import com.jallatec.zbb.ui.production.activity.UploadProductCompatActivity;
import com.jallatec.zbb.ui.production.activity.UploadSucucessActivity;
import com.jallatec.zbb.ui.production.activity.UploadWriteCompatActivity;
import com.jallatec.zbb.ui.production.activity.WriteWallCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    /**
     * Gives each photo a distinct file name and content across all tests in the class; the
     * distinct bytes let handIn tell that its own photo was the one uploaded.
     */
    private static int photos;

    /**
     * Every test relies on these settings being in place before an activity starts.
     */
    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void handInWorksFromTheWallAndFromACourseVideo() throws Exception {
        // The returned account is used to check the backend's record of the works and the
        // account's work count.
        Accounts.Account account = logInAs("13913000001");
        WriteWallCompatActivity wall = start(WriteWallCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), WriteWallCompatActivity.class));
        // The wall's title-bar button opens the upload page, which is then built from the intent
        // it launched.
        wall.findViewById(R.id.tv_title_right).performClick();
        UploadWriteCompatActivity upload = start(UploadWriteCompatActivity.class, started(UploadWriteCompatActivity.class));

        // The camera gives an empty file, whose upload fails: the page still has no photo.
        upload.findViewById(R.id.iv_upload_write_img).performClick();
        // The chooser dialog is shown through the main looper; its top item is the in-app camera.
        ShadowLooper.idleMainLooper();
        ((DialogFragment) upload.getFragmentManager().findFragmentByTag("ZbbCommonSelecteDialog")).getDialog().findViewById(R.id.tv_dialog_top).performClick();
        // A zero-byte file is returned as the camera's photo; its upload fails, so the page keeps
        // no picture.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        Files.write(empty.toPath(), new byte[0]);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(TakePhotoActivity.PHOTO_BACK, empty.getPath()));
        // There is nothing on the page to wait for, so the test gives the failed upload a fixed
        // 1.5 seconds to answer.
        long answered = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > answered);

        // Publishing with no photo is refused on the page, and nothing is handed in.
        int asked = BackendServer.asked().size();
        upload.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择一张作品照片再发布吧～", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), askedSince(asked));

        // The first work goes through the camera, the second through the gallery picker, so handIn
        // covers both routes.
        String first = handIn(upload, true);
        started(UploadSucucessActivity.class);
        assertTrue(upload.isFinishing());

        // From a course video's word: the page gets the course ware and the word.
        UploadProductCompatActivity product = start(UploadProductCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UploadProductCompatActivity.class).putExtra(UploadProductCompatActivity.STRING_INTENT_COURSE, "31")
                .putExtra(UploadProductCompatActivity.STRING_INTENT_NAME, "永"));
        // The course ware id is passed as the string "31", while the backend stores it as the
        // integer 31, as checked below.
        String second = handIn(product, false);
        await(product::isFinishing);

        // Newest first: the course video's work is at index 0 and the wall's work at 1.
        List<Map<String, Object>> works = BackendServer.works().newestFirst();
        assertEquals(second, works.get(0).get("opusUrl"));
        assertEquals(31, works.get(0).get("courseWareId"));
        assertEquals("永", works.get(0).get("wordName"));
        assertEquals(first, works.get(1).get("opusUrl"));
        assertEquals(account.accountId, works.get(1).get("accountId"));
        // Both hand-ins count toward the same account, and the first picture's bytes stay in the
        // backend's uploads.
        assertEquals(2, account.opusCount);
        assertNotNull(BackendServer.uploads().file(first));
    }

    @Test
    public void theWallAndTheSquareShowTheWorksNewestFirst() throws Exception {
        Accounts.Account account = logInAs("13913000002");
        // Two works from the wall give an order to check: second must come before first
        // everywhere.
        String first = handInFromTheWall();
        String second = handInFromTheWall();

        WriteWallCompatActivity wall = start(WriteWallCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), WriteWallCompatActivity.class));
        RecyclerView rows = wall.findViewById(R.id.rv_write_wall);
        // The item count can include rows other than works, so the adapter's data is also checked
        // to be non-empty before it is read.
        await(() -> rows.getAdapter().getItemCount() >= 2 && !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        List<?> shown = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        assertEquals(second, ((ProductWallModel) shown.get(0)).getOpusUrl());
        assertEquals(first, ((ProductWallModel) shown.get(1)).getOpusUrl());
        assertEquals(account.accountName, text(row(rows, 0), R.id.tv_product_wall_user));
        // Tapping a work's picture shows it full size.
        row(rows, 0).findViewById(R.id.iv_product_wall_img).performClick();
        // Tapping the picture shows a full-size preview dialog; the main looper is run so it is
        // added before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment preview = (DialogFragment) wall.getFragmentManager().findFragmentByTag("ImageBrowseDialog");
        // The preview gets one picture, the upload base followed by the key, so its position reads
        // 1/1.
        assertEquals(Collections.singletonList(UrlContents.BASE_Upload_QiNiu_URL + second), preview.getArguments().getStringArrayList("BUNDLE_DATA"));
        assertEquals("1/1", ((TextView) preview.getDialog().findViewById(R.id.tv_position)).getText().toString());

        // The square: its latest works and its work wall.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        // The square has two lists: the latest works, holding ProductWallModel items, and the work
        // wall, whose items wrap the work in WeeklyRankingMultipleItem2.
        RecyclerView latest = main.findViewById(R.id.rv_main_product_wall);
        RecyclerView onWall = main.findViewById(R.id.rv_main_work_wall);
        await(() -> ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData().size() >= 2
                && ((BaseQuickAdapter<?, ?>) onWall.getAdapter()).getData().size() >= 2);
        List<?> latestWorks = ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData();
        assertEquals(second, ((ProductWallModel) latestWorks.get(0)).getOpusUrl());
        assertEquals(first, ((ProductWallModel) latestWorks.get(1)).getOpusUrl());
        List<?> wallWorks = ((BaseQuickAdapter<?, ?>) onWall.getAdapter()).getData();
        assertEquals(second, ((WeeklyRankingMultipleItem2) wallWorks.get(0)).getData().getOpusUrl());
        assertEquals(first, ((WeeklyRankingMultipleItem2) wallWorks.get(1)).getData().getOpusUrl());
        assertEquals(account.accountName, ((WeeklyRankingMultipleItem2) wallWorks.get(0)).getData().getAccount().getAccountName());
        // Its scrolling line tells of the newest work on the wall.
        TextSwitcher news = main.findViewById(R.id.scroll_text);
        // The switcher's current view must show the account name followed by the wall's fixed
        // text, which shows its line is about the newest work on the wall.
        await(() -> news.getCurrentView() != null && (account.accountName + "的作品上墙了").contentEquals(((TextView) news.getCurrentView()).getText()));
    }

    @Test
    public void myWorksWithTheirTabsAndByCourse() throws Exception {
        // Two works from the wall make both tab counts 2, since works handed in there count as on
        // the wall as well.
        Accounts.Account account = logInAs("13913000003");
        String first = handInFromTheWall();
        String second = handInFromTheWall();

        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        TextView name = main.findViewById(R.id.tv_student_name);
        // The mine tab has loaded the account's profile once its name shows, and only then is the
        // works entry clicked.
        await(() -> account.accountName.contentEquals(name.getText()));
        pastFastClickGuard();
        main.findViewById(R.id.rl_mine_study_product).performClick();
        MineWriteWallCompatActivity2 mine = start(MineWriteWallCompatActivity2.class, started(MineWriteWallCompatActivity2.class));
        TabLayout tabs = mine.findViewById(R.id.tl_study);
        // The tabs are added once the counts arrive, so the test waits for both before reading
        // their labels.
        await(() -> tabs.getTabCount() == 2);
        assertEquals("全部作品（2）", tabs.getTabAt(0).getText().toString());
        assertEquals("上墙作品（2）", tabs.getTabAt(1).getText().toString());
        RecyclerView all = mine.findViewById(R.id.rv_write_wall);
        await(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 2);
        assertEquals(second, ((ProductWallModel) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(0)).getOpusUrl());
        assertEquals(first, ((ProductWallModel) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(1)).getOpusUrl());

        // A course's works page leads to my works of the course (the works handed in on the wall belong to none).
        LookAtWorkActivity course = start(LookAtWorkActivity.class, new Intent(RuntimeEnvironment.getApplication(), LookAtWorkActivity.class)
                .putExtra(LookAtWorkActivity.COURSE_ID, 0).putExtra(LookAtWorkActivity.COURSE_TITLE, "楷书").putExtra(LookAtWorkActivity.COURSE_IMAGE, ""));
        // Course id 0 and an empty image are enough for the course's works page; its button leads
        // to my works for that course, which still lists both works.
        course.findViewById(R.id.go_mine_write).performClick();
        MineWriteWallCompatActivity byCourse = start(MineWriteWallCompatActivity.class, started(MineWriteWallCompatActivity.class));
        RecyclerView rows = byCourse.findViewById(R.id.rv_write_wall);
        await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        assertEquals(second, ((ProductWallModel) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getOpusUrl());
        assertEquals(account.accountName, text(row(rows, 1), R.id.tv_product_wall_user));
    }

    @Test
    public void aWorksDetailCountsViewsAndLikesAndShowsATeachersReview() throws Exception {
        // One work from the wall, which then heads the latest works on the main page.
        Accounts.Account account = logInAs("13913000004");
        handInFromTheWall();
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        RecyclerView latest = main.findViewById(R.id.rv_main_product_wall);
        await(() -> !((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData().isEmpty());
        ProductWallModel work = (ProductWallModel) ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData().get(0);
        pastFastClickGuard();
        // Tapping the latest work's picture starts the detail page with the work's id as a string
        // extra.
        row(latest, 0).findViewById(R.id.iv_product_wall_img).performClick();
        Intent opened = started(MineWriteWallDetailActivity.class);
        assertEquals(String.valueOf(work.getOpusId()), opened.getStringExtra(MineWriteWallDetailActivity.USER_OPUS_ID));
        MineWriteWallDetailActivity detail = start(MineWriteWallDetailActivity.class, opened);
        TextView likes = detail.findViewById(R.id.tv_head_title_store);
        await(() -> account.accountName.contentEquals(((TextView) detail.findViewById(R.id.up_name)).getText()));
        Map<String, Object> held = BackendServer.works().byId(work.getOpusId());
        // Opening the detail page counts one view on the backend, so the work's view count reaches
        // 1.
        await(() -> Integer.valueOf(1).equals(held.get("viewNum")));
        assertEquals("0", likes.getText().toString());

        // Liking twice: the second tap takes the like back.
        likes.performClick();
        // The like label goes from 0 to 1, the account joins the likers, and the author's like
        // total rises; here the author and the liker are the same account.
        await(() -> "1".contentEquals(likes.getText()));
        assertTrue(BackendServer.works().likers(held).contains(account.accountId));
        assertEquals(1, account.upTotalNum);
        // A second tap on the label takes the like back, so the label, the likers and the like
        // total return to 0.
        likes.performClick();
        await(() -> "0".contentEquals(likes.getText()));
        assertFalse(BackendServer.works().likers(held).contains(account.accountId));
        assertEquals(0, account.upTotalNum);

        // A seeded work that a teacher reviewed shows the teacher and the spoken comment.
        Map<String, Object> reviewed = null;
        // Keeps the last reviewed work in newest-first order, that is the oldest reviewed seeded
        // work; a NullPointerException follows below if none has a review.
        for (Map<String, Object> seeded : BackendServer.works().newestFirst()) {
            reviewed = seeded.containsKey("review") ? seeded : reviewed;
        }
        // The reviewed work is opened straight by its id, as a string extra.
        MineWriteWallDetailActivity review = start(MineWriteWallDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineWriteWallDetailActivity.class).putExtra(MineWriteWallDetailActivity.USER_OPUS_ID, String.valueOf(reviewed.get("opusId"))));
        TextView teacher = review.findViewById(R.id.tv_name_and_bitmap_of_head);
        // The teacher's name shows once the detail loads, along with both play areas and a review
        // audio file held in uploads.
        await(() -> "李老师".contentEquals(teacher.getText()));
        assertEquals(View.VISIBLE, review.findViewById(R.id.rl_play).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.rl_bottom_play_part).getVisibility());
        assertNotNull(BackendServer.uploads().file(((Map<?, ?>) reviewed.get("review")).get("audioUrl").toString()));
        // A work with no review shows none.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_name_and_bitmap_of_head).getVisibility());
    }

    @Test
    public void aStudentsWorksAndCounts() throws Exception {
        // Two works from the wall by this student, whose page is then opened by account id.
        Accounts.Account student = logInAs("13913000005");
        String first = handInFromTheWall();
        String second = handInFromTheWall();

        StudentyWriteWallActivity page = start(StudentyWriteWallActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StudentyWriteWallActivity.class).putExtra("accountId", String.valueOf(student.accountId)));
        TabLayout tabs = page.findViewById(R.id.tl_study);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("TA的作品（2）", tabs.getTabAt(0).getText().toString());
        assertEquals("上墙作品（2）", tabs.getTabAt(1).getText().toString());
        assertEquals(student.accountName, ((TextView) page.findViewById(R.id.tv_student_name)).getText().toString());
        // The count label under the name shows the number of works on the wall followed by a unit,
        // so 2 here.
        assertEquals("2次", ((TextView) page.findViewById(R.id.tv_up_qiang)).getText().toString());
        RecyclerView all = page.findViewById(R.id.rv_write_wall);
        await(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 2);
        assertEquals(second, ((ProductWallModel) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(0)).getOpusUrl());
        assertEquals(first, ((ProductWallModel) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(1)).getOpusUrl());
    }

    @Test
    public void likesCountForTheAuthorOncePerAccountAndNeedALogin() throws Exception {
        // The author hands in a work, and then a second account logs in and makes the like.
        Accounts.Account author = logInAs("13913000006");
        handInFromTheWall();
        Map<String, Object> held = BackendServer.works().newestFirst().get(0);
        Accounts.Account fan = logInAs("13913000007");

        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        RecyclerView latest = main.findViewById(R.id.rv_main_product_wall);
        await(() -> !((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData().isEmpty());
        assertEquals(held.get("opusId"), ((ProductWallModel) ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData().get(0)).getOpusId());
        pastFastClickGuard();
        // In the latest works the like control is the thumb-number view, whose text is also the
        // like count.
        row(latest, 0).findViewById(R.id.iv_product_wall_thumb_number).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The like counts once for the author's total and not for the fan's, and the fan is the
        // work's only liker.
        assertEquals("1", text(row(latest, 0), R.id.iv_product_wall_thumb_number));
        assertEquals(Collections.singleton(fan.accountId), BackendServer.works().likers(held));
        assertEquals(1, author.upTotalNum);
        assertEquals(0, fan.upTotalNum);

        // Logged out, the detail page still shows the work, but its like is refused.
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, "");
        // With the token empty the app is logged out, but the detail page still loads the work and
        // shows its one like.
        MineWriteWallDetailActivity detail = start(MineWriteWallDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineWriteWallDetailActivity.class).putExtra(MineWriteWallDetailActivity.USER_OPUS_ID, String.valueOf(held.get("opusId"))));
        TextView likes = detail.findViewById(R.id.tv_head_title_store);
        await(() -> "1".contentEquals(likes.getText()));
        likes.performClick();
        // The like is refused with a toast, and the label and the likers stay as they were.
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", likes.getText().toString());
        assertEquals(Collections.singleton(fan.accountId), BackendServer.works().likers(held));
    }

    @Test
    public void aLikeOnTheWorkWallCountsForThatWallWorkOnly() throws Exception {
        Accounts.Account author = logInAs("13913000008");
        handInFromTheWall();
        Map<String, Object> onWall = BackendServer.works().newestFirst().get(0);
        // The author's own like is put straight into the backend's likers, so the wall work starts
        // at 1 like.
        BackendServer.works().likers(onWall).add(author.accountId);
        // A newer work of the author's that is not on the wall heads the latest works.
        Map<String, Object> newer = BackendServer.works().add(author, "opusUrl", onWall.get("opusUrl"), "opusName", "未上墙");
        // A third account logs in to make the like.
        logInAs("13913000009");

        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        RecyclerView latest = main.findViewById(R.id.rv_main_product_wall);
        RecyclerView wall = main.findViewById(R.id.rv_main_work_wall);
        // These are the adapters' own data lists, read before the wait; the wait passes only if
        // the adapters fill these same lists.
        List<?> latestWorks = ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData();
        List<?> wallWorks = ((BaseQuickAdapter<?, ?>) wall.getAdapter()).getData();
        await(() -> !latestWorks.isEmpty() && !wallWorks.isEmpty());
        // The newer work, which is not on the wall, heads the latest works, while the wall's first
        // item is the older work.
        assertEquals(newer.get("opusId"), ((ProductWallModel) latestWorks.get(0)).getOpusId());
        assertEquals(onWall.get("opusId"), ((WeeklyRankingMultipleItem2) wallWorks.get(0)).getData().getOpusId());
        pastFastClickGuard();
        // A like on the wall row raises that wall work from 1 to 2, while the newer work in the
        // latest list, with the same picture, stays at 0 in data and on screen.
        row(wall, 0).findViewById(R.id.iv_like).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((WeeklyRankingMultipleItem2) wallWorks.get(0)).getData().getUpNum());
        assertEquals(0, ((ProductWallModel) latestWorks.get(0)).getUpNum());
        assertEquals("0", text(row(latest, 0), R.id.iv_product_wall_thumb_number));
    }

    /** Hands in a work as a person does from the wall's "我要上墙"; returns its picture's key. */
    private static String handInFromTheWall() throws Exception {
        // The upload page is built from the intent the wall's title-bar button launched. The
        // success page must then have been started, which also takes its intent off the started
        // list.
        WriteWallCompatActivity wall = start(WriteWallCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), WriteWallCompatActivity.class));
        wall.findViewById(R.id.tv_title_right).performClick();
        UploadWriteCompatActivity upload = start(UploadWriteCompatActivity.class, started(UploadWriteCompatActivity.class));
        String key = handIn(upload, true);
        started(UploadSucucessActivity.class);
        return key;
    }

    /**
     * On an upload page: takes a photo with the in-app camera or picks one, waits for its upload,
     * publishes; the picture's key.
     */
    private static String handIn(Activity page, boolean camera) throws Exception {
        // Tapping the picture opens the chooser; its top item is the camera and its middle item
        // the gallery picker.
        page.findViewById(R.id.iv_upload_write_img).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment choice = (DialogFragment) page.getFragmentManager().findFragmentByTag("ZbbCommonSelecteDialog");
        choice.getDialog().findViewById(camera ? R.id.tv_dialog_top : R.id.tv_dialog_mid).performClick();
        // The request-for-result the choice made; the test answers it with a file it writes
        // itself.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The counter is raised first, so the first photo is photo-1, and the file content carries
        // the same number.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + (++photos) + ".jpg");
        byte[] bytes = ("a photo of handwriting, number " + photos).getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        if (camera) {
            // A camera request must target TakePhotoActivity and is answered with the file path,
            // while a picker request must be ACTION_GET_CONTENT and is answered with a file URI.
            assertEquals(TakePhotoActivity.class.getName(), asked.intent.getComponent().getClassName());
            shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(TakePhotoActivity.PHOTO_BACK, photo.getPath()));
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
            shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // The page keeps the uploaded key in its private imgUrl field, so the test reads it by
        // reflection and polls until the upload has set it. IllegalAccessException is a checked
        // exception, so it has to be caught in the lambda.
        Field imgUrl = page.getClass().getDeclaredField("imgUrl");
        imgUrl.setAccessible(true);
        await(() -> {
            try {
                return imgUrl.get(page) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        String key = (String) imgUrl.get(page);
        // The backend holds exactly this photo's bytes under the key before the page publishes;
        // the caller checks what publishing leads to.
        assertArrayEquals(bytes, BackendServer.uploads().file(key));
        page.findViewById(R.id.tv_title_right).performClick();
        return key;
    }

    private static View row(RecyclerView rows, int position) {
        // Each call measures and lays the list out at 1080 by 4000 px, so rows far down get view
        // holders and data that has just changed is bound before the row is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
