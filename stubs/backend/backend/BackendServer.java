/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the endpoints of the app's *ServiceApi interfaces with the envelope the app reads
 * (BaseResponseData: code 200, msg, data). State lives in memory and answers are computed from it
 * and from the request. Started by the tests and by the start command; the app reaches it through
 * its SERVER environment (ZbbBuilder.getServerUrl()).
 * Services behind the backend are only stood in for: an SMS code is not sent but printed to stdout
 * (and kept for tests, Accounts.lastCode), and WeChat's exchange of a sign-in code for its user is
 * made up from the code itself.
 * Areas: Accounts (login, logout, account info),
 * Uploads (the file store), Works (works handed in), Addresses (shipping addresses),
 * Characters (the character library: search, details, writing videos, collections), Copybooks.
 * Ratings (photo rating of handwriting, its history, works from a course video, footprints).
 * Students (the student's archive and data), Feedbacks (feedback sent), Messages (messages and their read state).
 * Rewards (stars), Rankings, Invitations, Shares (posters), Adverts, Updates (app update), Events (usage events).
 * Shop (goods, tasks, lollipops, coupons) with Orders (cart, course orders, payment).
 * Courses (course packages, classes and videos, plans, open classes, signing up).
 * What only the backend's staff would enter (courses, goods, characters, ...) is read from the
 * catalogue, stubs/backend/catalogue.json, one section per area.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private static BackendServer instance;

    private final HttpServer server;
    private static final Gson GSON = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, HttpHandler> pages = new HashMap<>();
    private final List<String> asked = new ArrayList<>();
    final Accounts accounts = new Accounts();
    final Uploads uploads = new Uploads();
    final Works works = new Works(accounts);
    final Addresses addresses = new Addresses();

    private BackendServer() throws IOException {
        accounts.register(this);
        uploads.register(this);
        works.register(this);
        addresses.register(this);
        // Areas: each registers its endpoints.
        new Characters(this).register(this);
        new Copybooks(this).register(this);
        new Ratings(this).register(this);
        new Students().register(this);
        new Feedbacks(uploads).register(this);
        new Messages().register(this);
        new Rewards().register(this);
        new Rankings(this).register(this);
        new Invitations(this).register(this);
        new Shares(this).register(this);
        new Adverts(this).register(this);
        new Updates(this).register(this);
        new Events().register(this);
        new Shop(this).register(this);
        new Courses(this).register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once and returns its base URL, ending in "/". */
    public static synchronized String url() {
        try {
            if (instance == null) {
                instance = new BackendServer();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "http://127.0.0.1:" + instance.server.getAddress().getPort() + "/";
    }

    /** The accounts the stand-in holds (started by url()). */
    public static Accounts accounts() {
        url();
        return instance.accounts;
    }

    /** The file store (started by url()). */
    public static Uploads uploads() {
        url();
        return instance.uploads;
    }

    /** The works handed in (started by url()). */
    public static Works works() {
        url();
        return instance.works;
    }

    /** The shipping addresses (started by url()). */
    public static Addresses addresses() {
        url();
        return instance.addresses;
    }

    /** One section of the catalogue file, stubs/backend/catalogue.json. */
    static JsonElement catalogue(String section) {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/backend/catalogue.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get(section);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Paths asked so far, oldest first. */
    public static List<String> asked() {
        url();
        synchronized (instance) {
            return new ArrayList<>(instance.asked);
        }
    }

    interface Endpoint {
        Map<String, Object> answer(Call call);
    }

    void serve(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves a path whose answer is no JSON envelope (a web page, a file). */
    void servePage(String path, HttpHandler page) {
        pages.put(path, page);
    }

    /** One request: its headers, JSON body and the account its token names (null if none). */
    static final class Call {
        final Headers headers;
        final JsonObject body;
        final String token;
        final Accounts.Account account;

        Call(Headers headers, JsonObject body, Accounts accounts) {
            this.headers = headers;
            this.body = body;
            this.token = headers.getFirst("token");
            this.account = accounts.byToken(token);
        }

        String text(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
        }

        int number(String key, int fallback) {
            String value = text(key);
            return value.matches("-?\\d+") ? Integer.parseInt(value) : fallback;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = Uploads.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        synchronized (this) {
            asked.add(path);
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            uploads.formUpload(exchange, raw);
            return;
        }
        if (path.startsWith("files/")) {
            uploads.serveFile(exchange, path.substring("files/".length()));
            return;
        }
        if (pages.containsKey(path)) {
            pages.get(path).handle(exchange);
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        if (text.startsWith("[")) body.add("list", JsonParser.parseString(text)); // a JSON array body is read as "list"
        Map<String, Object> answer;
        synchronized (this) {
            Endpoint endpoint = endpoints.get(path);
            Call call = new Call(exchange.getRequestHeaders(), body, accounts);
            try {
                answer = endpoint == null ? envelope(404, "没有这个接口: " + path, null) : endpoint.answer(call);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = envelope(500, e.toString(), null);
            }
        }
        byte[] bytes = json(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Each answer is computed for its request and account: the app's cache may not answer for it.
        exchange.getResponseHeaders().set("Vary", "*");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String json(Object value) {
        return GSON.toJson(value);
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return envelope(200, "成功", data);
    }

    /** The app's code for "not logged in" (406): it then opens the login page. */
    static Map<String, Object> notLoggedIn() {
        return envelope(406, "请先登录", null);
    }

    /** A JSON object from alternating keys and values. */
    static Map<String, Object> object(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** One page of a list, as {current, size, total, records}, asked as current and size or pageIndex and pageSize. */
    static Map<String, Object> page(Call call, List<?> all) {
        int size = Math.max(1, call.number("size", call.number("pageSize", 10)));
        int current = Math.max(1, call.number("current", call.number("pageIndex", 1)));
        int from = Math.min(all.size(), (current - 1) * size);
        return object("current", current, "size", size, "total", all.size(),
                "records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** One page of a list asked as pageIndex counted from 0 (as some screens do) and pageSize. */
    static Map<String, Object> pageFromZero(Call call, List<?> all) {
        int size = Math.max(1, call.number("pageSize", 10));
        int index = Math.max(0, call.number("pageIndex", 0));
        int from = (int) Math.min(all.size(), (long) index * size);
        return object("current", index, "size", size, "total", all.size(),
                "records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }
}
