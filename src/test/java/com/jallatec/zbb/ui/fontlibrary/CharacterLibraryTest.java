/*
 * Exercises the character library screens against BackendServer. It covers searching a character
 * and its search history, a character's detail page whose pinyin readings play sounds, and the
 * second search and detail pages. It also covers writing videos, collecting and uncollecting
 * characters, and refusals for an unknown token or a character the library lacks. A final test
 * lists the works written for a character in one courseware. Before each test, Robolectric's media
 * player gets a provider that fetches each sound and derives its duration from the WAV header, so
 * a page plays only when the file is really served. myCollection reads the logged-in account's
 * collection through the app's own network API rather than through any page.
 */
package com.jallatec.zbb.ui.fontlibrary;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.activity.FontLibraryCompatActivity;
import com.jallatec.zbb.ui.fontlibrary.activity.SearchFontCompatActivity;
import com.jallatec.zbb.ui.fontlibrary.activity.SearchFontCompatActivity2;
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbFontCompat2Activity;
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbFontCompatActivity;
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbFontVideoActivity;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.activity.MineCollectActivity;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.production.activity.ProductDialogActivity;
import com.jallatec.zbb.ui.video.widget.CustomerVideoView;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.askedSince;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static com.jallatec.zbb.ui.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CharacterLibraryTest {

    @Before
    public void useBackendStandIn() {
        // Points requests at BackendServer and installs the media info provider before any test
        // page sets a data source on its player.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        playersFetchTheirSource();
    }

    @Test
    public void searchShowsTheFormsOfACharacterAndKeepsTheHistory() {
        // The library page is started directly, and its search box starts
        // SearchFontCompatActivity.
        FontLibraryCompatActivity library = start(FontLibraryCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FontLibraryCompatActivity.class));
        library.findViewById(R.id.rl_search_input).performClick();
        SearchFontCompatActivity search = start(SearchFontCompatActivity.class, started(SearchFontCompatActivity.class));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();

        // An empty box asks nothing; what isn't Chinese is refused on the page.
        int asked = BackendServer.asked().size();
        search(search, "");
        search(search, "abc");
        // Idles so the toast for the refused text is shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("输入内容格式有误", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), askedSince(asked));
        // A character the library lacks shows the empty page.
        search(search, "龘");
        // For a missing character the adapter has one item but no data; that one item is the empty
        // view.
        await(() -> adapter.getItemCount() == 1);
        assertTrue(adapter.getData().isEmpty());

        // A known character returns two forms: position 0 is a script form and position 1 the
        // writing video, whose image URL is the file store base joined to a key holding the
        // character's code.
        search(search, "中");
        await(() -> adapter.getData().size() == 2);
        assertEquals("搜索结果", text(search, R.id.tv_search_font_content));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_histroy).getVisibility());
        List<WordFontModel.WordBean.StandardWordBean> forms = forms(adapter);
        assertEquals("楷书", forms.get(0).getWordFontName());
        assertEquals("书写视频", forms.get(1).getWordFontName());
        assertEquals(UrlContents.BASE_Upload_QiNiu_URL + "words/4E2D-2.png", forms.get(1).getWordUrl());
        // fetch returns an empty array on any answer other than 200, so a positive length shows
        // the image is served.
        assertTrue(fetch(forms.get(1).getWordUrl()).length > 0);
        assertEquals("书写视频", ((TextView) row(results, 1).findViewById(R.id.tv_collect_word_type)).getText().toString());
        // History is stored newest first; 中 was searched after 龘.
        assertEquals(Arrays.asList("中", "龘"), ZbbSpUtil.getSearchHistory());
        // The clear icon empties the box and the results, and shows the searches just made.
        search.findViewById(R.id.iv_clear_input_text).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.et_sarch_font_lib)).getText().toString());
        assertTrue(adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_histroy).getVisibility());
        assertEquals("中", text(search, R.id.tv_histroy_1));
        assertEquals("龘", text(search, R.id.tv_histroy_2));

        // Opened again, the page shows the searches, newest first; a tap searches one again.
        search.finish();
        library.findViewById(R.id.rl_search_input).performClick();
        SearchFontCompatActivity again = start(SearchFontCompatActivity.class, started(SearchFontCompatActivity.class));
        assertEquals("中", text(again, R.id.tv_histroy_1));
        assertEquals("龘", text(again, R.id.tv_histroy_2));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_histroy).getVisibility());
        // Tapping the newest entry puts it back in the box and runs the search again.
        again.findViewById(R.id.tv_histroy_1).performClick();
        BaseQuickAdapter<?, ?> againAdapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.rv_search_result)).getAdapter();
        await(() -> againAdapter.getData().size() == 2);
        assertEquals("中", ((EditText) again.findViewById(R.id.et_sarch_font_lib)).getText().toString());
    }

    @Test
    public void aCharactersPageShowsItAndItsPinyinPlaysItsSound() {
        SearchFontCompatActivity search = start(SearchFontCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchFontCompatActivity.class));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        search(search, "中");
        await(() -> results.getAdapter().getItemCount() >= 2);
        row(results, 0).findViewById(R.id.rl_item_font_word).performClick();
        // The row starts ZbbFontCompatActivity with the character's code in WORD_UNICODE, and the
        // page is built from that same intent below.
        Intent opened = started(ZbbFontCompatActivity.class);
        assertEquals("4E2D", opened.getStringExtra(ZbbFontCompatActivity.WORD_UNICODE));

        // Built through a controller rather than start so the test can pause and resume it further
        // down.
        ActivityController<ZbbFontCompatActivity> controller = Robolectric.buildActivity(ZbbFontCompatActivity.class, opened).setup();
        ZbbFontCompatActivity page = controller.get();
        // The page joins each label and value with fixed spaces, so each assertion compares the
        // whole shown text.
        await(() -> "中文名   中".equals(text(page, R.id.tv_word_text)));
        assertEquals("zhōng", text(page, R.id.tv_word_pinyin1));
        assertEquals("zhòng", text(page, R.id.tv_word_pinyin2));
        assertEquals("总笔画   4", text(page, R.id.tv_word_bihua));
        assertEquals("笔    顺   ㇑㇕㇐㇑", text(page, R.id.tv_word_bishun));
        assertEquals("部    首   丨", text(page, R.id.tv_word_bushou));
        assertEquals("中间  中国  中心  ", text(page, R.id.tv_word_cizu));

        // Each reading plays its own sound, fetched from the file store.
        page.findViewById(R.id.tv_word_pinyin2).performClick();
        // assertPlays waits until the page's player is playing, then checks its source and
        // duration.
        assertPlays(page, "sounds/zhong4.wav");
        page.findViewById(R.id.tv_word_pinyin1).performClick();
        assertPlays(page, "sounds/zhong1.wav");

        // Leaving the screen stops the sound; back on it, a reading plays again. The player acts
        // on a wrong state as a phone does.
        shadowOf((MediaPlayer) ReflectionHelpers.getField(page, "mediaPlayer"))
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // pause and resume run the page's lifecycle hooks on the same player. With ASSERT set, any
        // call that MediaPlayer's state rules forbid fails the test, so the replay only passes if
        // each call the page makes fits the player's state.
        controller.pause().resume();
        page.findViewById(R.id.tv_word_pinyin2).performClick();
        assertPlays(page, "sounds/zhong4.wav");

        // Collecting asks to log in first.
        page.findViewById(R.id.iv_collect_status).performClick();
        // With no account logged in, the check is that the collect icon started LoginMainActivity.
        started(LoginMainActivity.class);
    }

    @Test
    public void theSquaresSearchOpensACharactersDetailWhoseReadingsPlay() {
        // The main activity's top search starts SearchFontCompatActivity2, whose rows open
        // ZbbFontCompat2Activity.
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_top_search_words).performClick();
        SearchFontCompatActivity2 search = start(SearchFontCompatActivity2.class, started(SearchFontCompatActivity2.class));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        search(search, "大");
        await(() -> results.getAdapter().getItemCount() == 2);
        row(results, 0).findViewById(R.id.rl_item_font_word).performClick();
        ZbbFontCompat2Activity page = start(ZbbFontCompat2Activity.class, started(ZbbFontCompat2Activity.class));

        // This page shows the character, stroke count, synonyms and antonyms, each with its own
        // label and spacing.
        await(() -> "汉字:   大".equals(text(page, R.id.tv_word_text)));
        assertEquals("笔画:   3", text(page, R.id.tv_word_bihua));
        assertEquals("巨  ", text(page, R.id.tv_synonyms));
        assertEquals("小  ", text(page, R.id.tv_aynonyms));
        // Here readings are a list with one row per pinyin, and each row's own button plays that
        // reading's sound.
        RecyclerView readings = page.findViewById(R.id.rv_search_result);
        assertEquals(2, readings.getAdapter().getItemCount());
        assertEquals("dài", ((TextView) row(readings, 1).findViewById(R.id.tv_word_pinyin1)).getText().toString());
        row(readings, 1).findViewById(R.id.pingying).performClick();
        assertPlays(page, "sounds/dai4.wav");
        row(readings, 0).findViewById(R.id.pingying).performClick();
        assertPlays(page, "sounds/da4.wav");
    }

    @Test
    public void writingVideosPlayAndCollectedCharactersShowInMyCollection() {
        // Logged in, because collecting needs an account the backend knows.
        logInAs("13911000001");
        ZbbMainCompatActivity main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        main.findViewById(R.id.tv_main_top_search_words).performClick();
        SearchFontCompatActivity2 search = start(SearchFontCompatActivity2.class, started(SearchFontCompatActivity2.class));
        RecyclerView results = search.findViewById(R.id.rv_search_result);

        search(search, "永");
        await(() -> results.getAdapter().getItemCount() == 2);
        // Row 1 of this search is the writing video form, which opens ZbbFontVideoActivity.
        row(results, 1).findViewById(R.id.rl_item_font_word).performClick();
        ZbbFontVideoActivity video = start(ZbbFontVideoActivity.class, started(ZbbFontVideoActivity.class));
        CustomerVideoView player = video.findViewById(R.id.vv_word_video);
        ShadowVideoView shadowPlayer = shadowOf(player);
        // The video URI is the file store base joined to the video key, and fetching it shows the
        // backend serves that file.
        assertEquals(UrlContents.BASE_Upload_QiNiu_URL + "videos/6C38.mp4", shadowPlayer.getVideoURIString());
        assertTrue(fetch(shadowPlayer.getVideoURIString()).length > 0);
        assertEquals("点居中，横折钩的钩要有力，撇捺舒展。", text(video, R.id.tv_write_ruler));
        // Once prepared, the play button starts the video.
        shadowPlayer.getOnPreparedListener().onPrepared(null);
        video.findViewById(R.id.iv_video_play).performClick();
        assertEquals(ShadowVideoView.START, shadowPlayer.getCurrentVideoState());
        // Collect, uncollect, collect again.
        tapCollect(video, R.mipmap.icon_item_collect);
        tapCollect(video, R.mipmap.icon_item_uncollect);
        tapCollect(video, R.mipmap.icon_item_collect);

        // The search page stays open behind the video page, so it is reused for a second
        // character.
        search(search, "大");
        // The wait also requires row 1's URL to contain 5927, so rows left from the earlier 永
        // search are not taken for the new ones.
        await(() -> results.getAdapter().getItemCount() == 2 && forms((BaseQuickAdapter<?, ?>) results.getAdapter()).get(1).getWordUrl().contains("5927"));
        row(results, 1).findViewById(R.id.rl_item_font_word).performClick();
        tapCollect(start(ZbbFontVideoActivity.class, started(ZbbFontVideoActivity.class)), R.mipmap.icon_item_collect);

        // My collection, from the mine tab, shows both, newest first; a tap on the icon uncollects one.
        main.findViewById(R.id.tv_main_bottom_view_mine).performClick();
        main.findViewById(R.id.tv_mine_collect).performClick();
        MineCollectActivity mine = start(MineCollectActivity.class, started(MineCollectActivity.class));
        RecyclerView collected = mine.findViewById(R.id.rv_mine_collect);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) collected.getAdapter();
        await(() -> adapter.getData().size() == 2);
        // Newest first: 大 was collected after 永.
        assertEquals("大", record(adapter, 0).getWordName());
        assertEquals("永", record(adapter, 1).getWordName());
        assertEquals("书写视频", ((TextView) row(collected, 1).findViewById(R.id.tv_collect_word_type)).getText().toString());
        // Tapping row 1's icon uncollects 永; the result is read from the backend through
        // myCollection, not from the page.
        row(collected, 1).findViewById(R.id.iv_collect_word_status).performClick();
        await(() -> myCollection().size() == 1);
        List<MineCollectModel.MyCollectionBean.RecordsBean> held = myCollection();
        // The record left is 大, with word type 2 and code 5927.
        assertEquals(2, held.get(0).getWordType());
        assertEquals("5927", held.get(0).getWordUnicode());
        // (The page asks again half a second later; its footer asks for further pages meanwhile,
        // and which answer comes last decides what it shows. Opened again, it shows what is held.)
        mine.finish();
        // A new page asks for the collection afresh, so it shows the single record left.
        MineCollectActivity again = start(MineCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineCollectActivity.class));
        RecyclerView left = again.findViewById(R.id.rv_mine_collect);
        BaseQuickAdapter<?, ?> leftAdapter = (BaseQuickAdapter<?, ?>) left.getAdapter();
        await(() -> leftAdapter.getData().size() == 1);
        assertEquals("大", record(leftAdapter, 0).getWordName());

        // A collected video opens from there, marked collected.
        row(left, 0).findViewById(R.id.rl_item_collect).performClick();
        // The intent carries the collection id the backend gave the record, the same id read
        // through myCollection.
        Intent opened = started(ZbbFontVideoActivity.class);
        assertEquals(held.get(0).getCollectionWordId(), opened.getStringExtra(ZbbFontVideoActivity.WORD_COLLECTION_ID));
    }

    @Test
    public void collectingFromTheSearchMarksTheRowAndTheCharactersPageKnowsIt() {
        logInAs("13911000002");
        SearchFontCompatActivity search = start(SearchFontCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchFontCompatActivity.class));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        search(search, "人");
        await(() -> adapter.getData().size() == 2);
        // getCollection is 0 while a form is not collected and 1 once it is.
        assertEquals(0, forms(adapter).get(0).getCollection());
        // The row's own status icon collects the form without opening its page.
        row(results, 0).findViewById(R.id.iv_font_collect_word_status).performClick();
        // The page asks again and the row now shows the character collected.
        await(() -> forms(adapter).get(0).getCollection() == 1);
        assertEquals(0, forms(adapter).get(1).getCollection());
        // This id goes to the detail page in WORD_COLLECTION_ID, which is why the first tap there
        // uncollects.
        String collectionId = forms(adapter).get(0).getCollectionId();

        row(results, 0).findViewById(R.id.rl_item_font_word).performClick();
        Intent opened = started(ZbbFontCompatActivity.class);
        assertEquals(collectionId, opened.getStringExtra(ZbbFontCompatActivity.WORD_COLLECTION_ID));
        ZbbFontCompatActivity page = start(ZbbFontCompatActivity.class, opened);
        await(() -> "中文名   人".equals(text(page, R.id.tv_word_text)));
        // Each tap toggles the state: first uncollect, then collect. Each step is confirmed by its
        // toast and by the backend's collection.
        page.findViewById(R.id.iv_collect_status).performClick();
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(myCollection().isEmpty());
        page.findViewById(R.id.iv_collect_status).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, myCollection().size());
        assertEquals("人", myCollection().get(0).getWordName());
    }

    @Test
    public void theStandInRefusesWhatItDoesNotHold() {
        // Stores a token the backend does not know, so requests carry an account it cannot find.
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, "no such token");
        // Collecting needs an account the stand-in knows.
        SearchFontCompatActivity2 search = start(SearchFontCompatActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchFontCompatActivity2.class));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        search(search, "永");
        await(() -> results.getAdapter().getItemCount() == 2);
        row(results, 1).findViewById(R.id.rl_item_font_word).performClick();
        ZbbFontVideoActivity video = start(ZbbFontVideoActivity.class, started(ZbbFontVideoActivity.class));
        video.findViewById(R.id.iv_collect_status).performClick();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The drawable's source resource tells collected from uncollected; it stays on the
        // uncollected icon after the refusal.
        assertEquals(R.mipmap.icon_item_uncollect, shadowOf(((ImageView) video.findViewById(R.id.iv_collect_status)).getDrawable()).getCreatedFromResId());
        // Logged in, a tap on the same page collects the character.
        logInAs("13911000005");
        tapCollect(video, R.mipmap.icon_item_collect);
        assertEquals("永", myCollection().get(0).getWordName());

        // A page for a character the library lacks says so.
        ZbbFontCompatActivity page = start(ZbbFontCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZbbFontCompatActivity.class).putExtra(ZbbFontCompatActivity.WORD_UNICODE, "9F98"));
        // A code the library lacks gives a toast, and the character text stays empty.
        await(() -> "字库中没有这个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(page, R.id.tv_word_text));
    }

    @Test
    public void theWorksWrittenOfACharacterInACoursewareListNewestFirst() {
        Accounts.Account account = logInAs("13911000004");
        // Works are handed in by the works' own screens; here the stand-in takes them as those do.
        BackendServer.works().add(account, "wordName", "永", "courseWareId", "7", "opusUrl", "works/yong-1.jpg", "copywriting", "第一次");
        // Four works are added, but only two are for 永 in courseware 7.
        BackendServer.works().add(account, "wordName", "大", "courseWareId", "7", "opusUrl", "works/da-1.jpg");
        BackendServer.works().add(account, "wordName", "永", "courseWareId", "8", "opusUrl", "works/yong-2.jpg");
        BackendServer.works().add(account, "wordName", "永", "courseWareId", "7", "opusUrl", "works/yong-3.jpg", "copywriting", "第二次");

        // Started with the word and courseware 7 as extras, the two keys the page lists works by.
        ProductDialogActivity works = start(ProductDialogActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDialogActivity.class).putExtra(ProductDialogActivity.STRING_WORD_NAME, "永")
                .putExtra(ProductDialogActivity.STRING_COURSE_ID, "7"));
        RecyclerView list = works.findViewById(R.id.rv_video_write_wall);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two works match; the 大 work and the 永 work in courseware 8 are left out.
        await(() -> adapter.getData().size() == 2);
        // Newest first: the work added last, with copywriting 第二次, is row 0, and each row's title
        // shows its copywriting.
        assertEquals("第二次", ((TextView) row(list, 0).findViewById(R.id.tv_product_wall_title)).getText().toString());
        assertEquals("第一次", ((TextView) row(list, 1).findViewById(R.id.tv_product_wall_title)).getText().toString());
        // The user line shows the account's name as the backend holds it.
        assertEquals(account.accountName, ((TextView) row(list, 1).findViewById(R.id.tv_product_wall_user)).getText().toString());
        assertEquals("works/yong-1.jpg", ((ProductWallModel) adapter.getData().get(1)).getOpusUrl());
    }

    /** Types into the search box and taps search. */
    static void search(Activity page, String text) {
        ((EditText) page.findViewById(R.id.et_sarch_font_lib)).setText(text);
        // The box text is set before the search button is tapped, since the search reads the box.
        page.findViewById(R.id.tv_to_search_word).performClick();
    }

    /** The row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        // Same as CoursesTest.row but 6000 pixels tall, so more rows are bound before one is
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Bytes served at the URL, or an empty array when nothing is served there. */
    public static byte[] fetch(String url) {
        // Any failure to connect or read is rethrown as an AssertionError, so the test fails at
        // the fetch itself.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // An answer other than 200 yields zero bytes; callers check for length above zero, and
            // the media provider treats such a source as holding no WAV.
            if (connection.getResponseCode() != 200) {
                return new byte[0];
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in chunks of up to 4096 bytes until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric's media player stands for the phone's: it knows a source only when this fetches
     * it and finds a WAV file there, and then plays as long as the file's samples last.
     */
    private static void playersFetchTheirSource() {
        // The provider receives the player's data source, and its dataSource field holds the URL
        // the page set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            byte[] wav = fetch(ReflectionHelpers.getField(source, "dataSource"));
            // Fewer than 44 bytes cannot hold a canonical WAV header, and a file without the RIFF
            // tag is not a WAV; null leaves the source unknown to the shadow player.
            if (wav.length < 44 || !"RIFF".equals(new String(wav, 0, 4, StandardCharsets.US_ASCII))) {
                return null;
            }
            // The byte rate is the little-endian int at bytes 28 to 31 of the WAV header; each
            // byte is masked with 0xFF so a negative byte does not sign-extend.
            int byteRate = (wav[28] & 0xFF) | (wav[29] & 0xFF) << 8 | (wav[30] & 0xFF) << 16 | (wav[31] & 0xFF) << 24;
            // Duration in milliseconds is the sample bytes after the 44-byte header times 1000,
            // divided by the byte rate. For example, 16044 bytes at 16000 bytes per second gives
            // 16000 * 1000 / 16000 = 1000 ms. The second argument is a preparation delay of 0.
            return new ShadowMediaPlayer.MediaInfo((wav.length - 44) * 1000 / byteRate, 0);
        });
    }

    private static void assertPlays(Activity page, String key) {
        // The page's player is read by reflection from its mediaPlayer field.
        MediaPlayer player = ReflectionHelpers.getField(page, "mediaPlayer");
        await(player::isPlaying);
        // The shadow's data source is checked by its dataSource URL, and the duration is the value
        // the provider derived, 333 ms for these sounds.
        assertEquals(UrlContents.BASE_Upload_QiNiu_URL + key, ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource"));
        assertEquals(333, player.getDuration());
    }

    private static void tapCollect(ZbbFontVideoActivity video, int icon) {
        // Idles first so the previous click's frame has passed, taps, then waits until the icon
        // shows the expected drawable, which happens only after the page gets the backend's
        // answer.
        ImageView status = video.findViewById(R.id.iv_collect_status);
        ShadowLooper.idleMainLooper();
        status.performClick();
        await(() -> shadowOf(status.getDrawable()).getCreatedFromResId() == icon);
    }

    @SuppressWarnings("unchecked")
    private static List<WordFontModel.WordBean.StandardWordBean> forms(BaseQuickAdapter<?, ?> adapter) {
        // Unchecked cast: the search pages' adapters hold StandardWordBean items.
        return (List<WordFontModel.WordBean.StandardWordBean>) adapter.getData();
    }

    private static MineCollectModel.MyCollectionBean.RecordsBean record(BaseQuickAdapter<?, ?> adapter, int position) {
        // Casts the item at that position to a collection record; other item types fail the cast.
        return (MineCollectModel.MyCollectionBean.RecordsBean) adapter.getData().get(position);
    }

    /** What the stand-in holds as the logged-in account's collection. */
    private static List<MineCollectModel.MyCollectionBean.RecordsBean> myCollection() {
        // Asks the backend directly for page 0 with 10 records per page. blockingFirst waits on
        // the test thread for the first answer, and only the records of that first page are
        // returned.
        Map<String, Object> page = new HashMap<>();
        page.put("pageIndex", 0);
        page.put("pageSize", 10);
        return ZbbNetworkApi.getService(MainServiceApi.class).queryMineCollect(RequestBodyUtil.getRequestBody(page))
                .blockingFirst().getData().getMyCollection().getRecords();
    }
}
