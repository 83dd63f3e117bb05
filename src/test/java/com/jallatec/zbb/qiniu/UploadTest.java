/*
 * Uploads a file through QiNiuUploadUtil to BackendServer and checks both acceptance and refusal.
 * A token is first fetched with the app's own QiNiuServiceApi request and then used to upload a
 * small cache file. The stored bytes are compared twice: through BackendServer.uploads() and by
 * reading them back over HTTP from the BASE_Upload_QiNiu_URL address. The same token with one
 * signature character changed must get a 401 and leave nothing stored.
 */
package com.jallatec.zbb.qiniu;

import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.qiniu.android.http.ResponseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void anUploadLandsAndIsServedBackUnderItsKey() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.jpg");
        // The content need not be a real JPEG, because only the bytes are compared end to end.
        byte[] bytes = "not really a jpeg, but bytes all the same".getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), bytes);
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", UrlContents.BASE_QiNiu_URL);
        String token = ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(RequestBodyUtil.getRequestBody(map))
                .blockingFirst().getData().getUpToken();

        ResponseInfo[] answer = new ResponseInfo[1];
        // The completion callback may run on another thread, so the array carries its ResponseInfo
        // out for await to see.
        QiNiuUploadUtil.uploadImg(picture.getPath(), "work-1.jpg", token, (key, info, response) -> answer[0] = info);
        await(() -> answer[0] != null);
        // The ResponseInfo text is the assertion message, so a refused upload reports why.
        assertTrue(answer[0].toString(), answer[0].isOK());
        assertArrayEquals(bytes, BackendServer.uploads().file("work-1.jpg"));
        HttpURLConnection served = (HttpURLConnection) new URL(UrlContents.BASE_Upload_QiNiu_URL + "work-1.jpg").openConnection();
        try (InputStream in = served.getInputStream()) {
            assertArrayEquals(bytes, readAll(in));
        }

        // A token the stand-in didn't sign is refused, and nothing is stored.
        answer[0] = null;
        // The signature is taken to begin right after the first colon. In "ak:Xyz", for example,
        // signature is 3 and 'X' becomes 'A'. With no colon, indexOf gives -1 and the first
        // character is changed.
        int signature = token.indexOf(':') + 1;
        // An 'A' becomes 'B' and any other character becomes 'A', so the forged token always
        // differs from the real one in exactly one place.
        String forged = token.substring(0, signature) + (token.charAt(signature) == 'A' ? 'B' : 'A') + token.substring(signature + 1);
        QiNiuUploadUtil.uploadImg(picture.getPath(), "work-2.jpg", forged, (key, info, response) -> answer[0] = info);
        await(() -> answer[0] != null);
        assertEquals(401, answer[0].statusCode);
        assertEquals(null, BackendServer.uploads().file("work-2.jpg"));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream. The loop also stops on 0, which a blocking
        // stream returns only for an empty buffer.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
