/*
 * Part of the backend stand-in (see BackendServer): app updates. The newest release is a setting
 * that a test or a run changes (newest, forced; at start the system properties
 * "backend.newestVersion" and "backend.forcedUpdate"); with none set, or none newer than the app
 * that asks (its "sysversion" header), the answer names the app's own version. The release's apk
 * is a small file made here and put into the file store, from which the app downloads it.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Updates {

    /** The newest release's version name, e.g. "1.2.0", or null for none. */
    public static volatile String newest = System.getProperty("backend.newestVersion");
    /** Whether the newest release must be installed (checkState 2). */
    public static volatile boolean forced = Boolean.getBoolean("backend.forcedUpdate");

    private final BackendServer server;

    Updates(BackendServer server) {
        this.server = server;
    }

    void register(BackendServer server) {
        server.serve("checkVersion/wx/android", this::check);
    }

    private Map<String, Object> check(BackendServer.Call call) {
        String asking = call.headers.getFirst("sysversion");
        String release = newest;
        if (release == null || asking == null || number(release) <= number(asking)) {
            return BackendServer.ok(BackendServer.object("info", BackendServer.object(
                    "versionNumber", asking, "versionDesc", "", "url", "", "checkState", 0)));
        }
        String key = "updates/zbb-" + release + ".apk";
        if (server.uploads.file(key) == null) {
            server.uploads.put(key, apk(release));
        }
        return BackendServer.ok(BackendServer.object("info", BackendServer.object("versionNumber", release,
                "versionDesc", "掌帮帮 " + release + "：修复问题，体验更流畅", "url", BackendServer.url() + "files/" + key,
                "checkState", forced ? 2 : 1)));
    }

    /** A version's number as the app counts it: its digits. */
    private static int number(String version) {
        String digits = version.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A stand-in apk: a zip that names its version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
            zip.write(("com.jallatec.zbb " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
