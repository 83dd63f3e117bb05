/*
 * Robolectric tests that open the copybook list against BackendServer, tap a row's download button
 * and check that the PDF the server serves is saved byte for byte under
 * Constants.ZBB_EXTERNALSTORAGE_DOWNLOAD. After the download, the tests check the share dialog and
 * the chooser intent, the counts shown after a refresh, a count the server refuses, and a download
 * that finishes after the page is gone. Before each test, the app's server settings point at
 * BackendServer and the storage and file-provider paths are reset. open waits for the three rows,
 * download waits for the share dialog and compares the bytes, and downloadsHeld reads a row's
 * count straight from the server. Login, start and wait helpers come from LoginTest.
 */
package com.jallatec.zbb.ui.fontmodel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.Constants;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontmodel.api.FontModelServiceApi;
import com.jallatec.zbb.ui.fontmodel.activity.FontModelListCompatActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static com.jallatec.zbb.ui.fontlibrary.CharacterLibraryTest.row;
import static com.jallatec.zbb.ui.login.LoginTest.await;
import static com.jallatec.zbb.ui.login.LoginTest.logInAs;
import static com.jallatec.zbb.ui.login.LoginTest.pastFastClickGuard;
import static com.jallatec.zbb.ui.login.LoginTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CopybookTest {

    /**
     * Robolectric's application: permissions are granted on it, packages are installed through its
     * package manager, and the intents checked are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void useBackendStandIn() {
        // The URL and the SERVER environment are set together, so the app's requests reach
        // BackendServer.
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        // A phone's external storage stays put; Robolectric gives each test its own, while the app
        // keeps the first in a constant and the file provider its roots in a cache.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.ZBB_EXTERNALSTORAGE_DOWNLOAD).getParentFile().getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void downloadingCopybooksSavesTheirPdfsCountsThemAndHandsThemOn() throws Exception {
        // The phone login stores a token BackendServer knows, which the server needs to count a
        // download.
        logInAs("13911000003");
        // Without the storage permission nothing is downloaded.
        FontModelListCompatActivity refused = open();
        // No runtime permission has been granted yet, so the tap on row 1 only shows the
        // permission toast.
        row(refused.findViewById(R.id.rv_font_model), 1).findViewById(R.id.tv_font_model_download).performClick();
        assertEquals("请先允许手机存储权限", ShadowToast.getTextOfLatestToast());

        // Grants are held by the application, so every page opened afterwards sees them; the first
        // page stays open but is not used again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FontModelListCompatActivity books = open();
        RecyclerView list = books.findViewById(R.id.rv_font_model);
        // Row 1 is the course downloaded second below, and its counter starts at zero.
        assertEquals("独体字练习", ((TextView) row(list, 1).findViewById(R.id.tv_font_model_course)).getText().toString());
        assertEquals("已下载0次", ((TextView) row(list, 1).findViewById(R.id.tv_download_count)).getText().toString());

        // The first goes to WeChat, which isn't installed.
        DialogFragment share = download(books, 0, "楷书基本笔画", "copybooks/201.pdf");
        // The dialog returned by download is the share dialog for the PDF just saved.
        share.getDialog().findViewById(R.id.iv_share_file_wx).performClick();
        // Runs the posted work so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请安装微信之后再分享吧～", ShadowToast.getTextOfLatestToast());

        // The second goes to QQ, which gets the PDF through the app's file provider.
        PackageInfo qq = new PackageInfo();
        // Registers a package under this name with the shadow package manager, so the share button
        // finds it installed.
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        share = download(books, 1, "独体字练习", "copybooks/202.pdf");
        share.getDialog().findViewById(R.id.iv_share_file_qq).performClick();
        // The share is a chooser that wraps an ACTION_SEND aimed at the installed package, with
        // the PDF as its stream.
        Intent chooser = shadowOf(books).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("com.tencent.mobileqq", send.getPackage());
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI comes from the app's file provider, and its path ends with the file name the
        // saved copy got from the row's course name.
        assertEquals("com.jallatec.zbb.fileprovider", pdf.getAuthority());
        assertTrue(pdf.getPath().endsWith("/zbb/download/独体字练习.pdf"));

        // Asked again, the list shows the downloads counted.
        books.onRefresh();
        // onRefresh reloads the list from the server, so this waits for row 1's new count. Row 0
        // also reads 1 from the first download, and row 2, never downloaded, stays at 0.
        await(() -> "已下载1次".equals(((TextView) row(list, 1).findViewById(R.id.tv_download_count)).getText().toString()));
        assertEquals("已下载1次", ((TextView) row(list, 0).findViewById(R.id.tv_download_count)).getText().toString());
        assertEquals("已下载0次", ((TextView) row(list, 2).findViewById(R.id.tv_download_count)).getText().toString());
    }

    @Test
    public void aDownloadTheStandInCannotCountStillSavesThePdf() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A token the stand-in doesn't know: the count is refused, and the page says so.
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, "no such token");
        // The token in preferences is unknown to the server, so the download still runs but its
        // count is refused.
        FontModelListCompatActivity books = open();
        // The server's count for row 2 before the tap; it must be the same afterwards.
        int before = downloadsHeld(2);
        download(books, 2, "古诗硬笔字帖", "copybooks/203.pdf");
        // The page shows this toast when the server refuses the count; download has already
        // checked that the file was saved.
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, downloadsHeld(2));
    }

    @Test
    public void leavingThePageDuringADownloadStillSavesThePdf() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, "no such token");
        // Built through a controller so the test can drive pause, stop and destroy itself while
        // the download runs.
        ActivityController<FontModelListCompatActivity> page = Robolectric.buildActivity(FontModelListCompatActivity.class,
                new Intent(app, FontModelListCompatActivity.class)).setup();
        RecyclerView list = page.get().findViewById(R.id.rv_font_model);
        // Rows come from a background request, so the tap waits until all three are shown.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        File saved = new File(Constants.ZBB_EXTERNALSTORAGE_DOWNLOAD + "古诗硬笔字帖.pdf");
        // Deleting any earlier copy means the length check below can only pass on bytes this
        // download wrote.
        saved.delete();
        pastFastClickGuard();
        row(list, 2).findViewById(R.id.tv_font_model_download).performClick();
        // The user goes back before the PDF has arrived.
        page.get().onBackPressed();
        // Ends the activity's lifecycle while the download is still running.
        page.pause().stop().destroy();
        byte[] served = BackendServer.uploads().file("copybooks/203.pdf");
        // Waits until the file on disk is as long as the served PDF.
        await(() -> saved.length() == served.length);
        // Gives background work and callbacks posted to the main looper time to finish before the
        // contents are compared.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }

    private FontModelListCompatActivity open() {
        // start fails unless the intent names this activity.
        FontModelListCompatActivity books = start(FontModelListCompatActivity.class, new Intent(app, FontModelListCompatActivity.class));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) books.findViewById(R.id.rv_font_model)).getAdapter();
        // The list is loaded in the background; three is the number of copybooks the server lists.
        await(() -> adapter.getData().size() == 3);
        return books;
    }

    /** Taps download on the row; waits for the share dialog; checks the saved file is the served PDF. */
    private DialogFragment download(FontModelListCompatActivity books, int position, String name, String key) throws Exception {
        // Without this, a tap soon after an earlier one could be dropped by a click guard.
        pastFastClickGuard();
        row(books.findViewById(R.id.rv_font_model), position).findViewById(R.id.tv_font_model_download).performClick();
        // A one-element array lets the lambda pass out the dialog it finds, since a lambda cannot
        // assign a local variable.
        DialogFragment[] shown = new DialogFragment[1];
        await(() -> {
            DialogFragment dialog = (DialogFragment) books.getSupportFragmentManager().findFragmentByTag("commonDialog");
            // The wait ends only once the fragment exists and its Dialog is showing; until then
            // shown[0] stays null.
            shown[0] = dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
            return shown[0] != null;
        });
        // The saved file is named after the course, for example "古诗硬笔字帖" becomes ".../古诗硬笔字帖.pdf".
        File saved = new File(Constants.ZBB_EXTERNALSTORAGE_DOWNLOAD + name + ".pdf");
        byte[] served = BackendServer.uploads().file(key);
        // The first five bytes must read "%PDF-", so the comparison is made against a real PDF.
        assertTrue(new String(served, 0, 5, "US-ASCII").equals("%PDF-"));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // The progress bar is hidden by the time the share dialog shows.
        assertFalse(books.findViewById(R.id.pb_download_progress).isShown());
        return shown[0];
    }

    /** How often the stand-in counted the copybook in the list's position downloaded. */
    private static int downloadsHeld(int position) {
        // Page 0 with size 10 covers all three copybooks in one request.
        Map<String, Object> page = new HashMap<>();
        page.put("pageIndex", 0);
        page.put("pageSize", 10);
        // blockingFirst waits for the reply on this thread. Records are indexed by the same
        // position the list shows.
        return ZbbNetworkApi.getService(FontModelServiceApi.class).queryFontModel(RequestBodyUtil.getRequestBody(page))
                .blockingFirst().getData().getPage().getRecords().get(position).getDownloadNum();
    }
}
