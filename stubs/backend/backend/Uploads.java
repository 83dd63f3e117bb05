/*
 * Part of the backend stand-in (see BackendServer): the file store that uploads go to, which can't
 * be had here. qiniu/getQiniuToken hands out an upload token signed with the stand-in's own key;
 * the qiniu SDK's form upload (multipart POST to the upload host, which the SERVER environment
 * points here) is checked against it, and the file is kept in memory under its key. Files are
 * served back at files/<key>, the app's BASE_Upload_QiNiu_URL under SERVER. Areas may also put
 * the files of their catalogue here (put).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Uploads {

    private static final String ACCESS_KEY = "stand-in";
    private static final byte[] SECRET_KEY = "backend stand-in upload key".getBytes(StandardCharsets.UTF_8);
    private static final String BUCKET = "zbb";

    private final Map<String, byte[]> files = new HashMap<>();

    void register(BackendServer server) {
        server.serve("qiniu/getQiniuToken", call -> BackendServer.ok(BackendServer.object(
                "upToken", token(System.currentTimeMillis() / 1000 + 3600), "domain", BackendServer.url() + "files/")));
    }

    /** The file stored under a key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** Stores a file under a key, as an upload does. */
    public synchronized void put(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    /** An upload token: access key, signature of the encoded policy, encoded policy. */
    static String token(long deadline) {
        String policy = encode(("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + encode(sign(policy)) + ":" + policy;
    }

    /** The form upload: fields token, key and file. Answers as the upload service does. */
    void formUpload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> fields = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = fields.get("file");
        String[] parts = token.split(":");
        if (parts.length != 3 || !Arrays.equals(sign(parts[2]), Base64.getUrlDecoder().decode(parts[1]))) {
            answer(exchange, 401, "{\"error\":\"bad token\"}");
            return;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            answer(exchange, 401, "{\"error\":\"expired token\"}");
            return;
        }
        if (file == null) {
            answer(exchange, 400, "{\"error\":\"file is empty\"}");
            return;
        }
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : hash(file);
        put(key, file);
        System.out.println("[backend] upload stored " + key + " (" + file.length + " bytes)");
        answer(exchange, 200, BackendServer.json(BackendServer.object("hash", hash(file), "key", key)));
    }

    /** GET files/<key>: the stored file, or 404. */
    void serveFile(HttpExchange exchange, String key) throws IOException {
        byte[] file = file(key);
        if (file == null) {
            answer(exchange, 404, "{\"error\":\"no such file\"}");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            fields.put(headers.substring(nameAt, headers.indexOf('"', nameAt)),
                    Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            at = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(byte[] file) {
        try {
            return encode(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }
}
