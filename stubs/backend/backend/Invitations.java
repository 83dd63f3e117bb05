/*
 * Part of the backend stand-in (see BackendServer): invitations. The app sends no invitation code,
 * so a friend is invited outside the app: the inviter's posters (drawn here, put into the file
 * store) carry the link of the invitation web page that this stand-in serves (link(account));
 * whoever signs up there with a phone number is recorded for the inviter. A friend counts as
 * registered once an account has that number, and earns the inviter the catalogue's rewards
 * (section "medals", "invitation") once it hands in a work.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Invitations {

    private final BackendServer server;
    /** Sign-ups through the invitation page, by the inviter's account id, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> signUps = new HashMap<>();

    Invitations(BackendServer server) {
        this.server = server;
    }

    /** The invitation page's link on the account's posters. */
    public static String link(Accounts.Account inviter) {
        return BackendServer.url() + "invite?inviter=" + inviter.studentId;
    }

    void register(BackendServer server) {
        server.serve("posterInfo/app/list", this::posters);
        server.serve("lollipopDetailInfo/app/intro", this::intro);
        server.serve("appAccount/getSharePeople", this::sharePeople);
        server.servePage("invite", exchange -> page(exchange, false));
        server.servePage("invite/signup", exchange -> page(exchange, true));
    }

    private JsonObject rewards() {
        return BackendServer.catalogue("medals").getAsJsonObject().getAsJsonObject("invitation");
    }

    /** The inviter's posters, drawn with its name and the invitation link. */
    private Map<String, Object> posters(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<String> keys = new ArrayList<>();
        int i = 0;
        for (JsonElement element : rewards().getAsJsonArray("posters")) {
            JsonObject poster = element.getAsJsonObject();
            String key = "posters/invite-" + call.account.accountId + "-" + (++i) + ".png";
            server.uploads.put(key, Pictures.png(375, 667, poster.get("color").getAsString(),
                    poster.get("title").getAsString(), call.account.accountName, link(call.account)));
            keys.add(key);
        }
        return BackendServer.ok(BackendServer.object("poster", keys));
    }

    /** The inviter's friends: whether each has an account yet and what its invitation earned. */
    private synchronized List<Map<String, Object>> friends(Accounts.Account inviter) {
        List<Map<String, Object>> list = new ArrayList<>();
        int workReward = rewards().get("workReward").getAsInt();
        for (Map<String, Object> signUp : signUps.getOrDefault(inviter.accountId, new ArrayList<>())) {
            Accounts.Account friend = server.accounts.byMobile((String) signUp.get("mobile"));
            boolean handedIn = false;
            if (friend != null) {
                synchronized (friend.done) {
                    for (Map<String, Object> done : friend.done) {
                        handedIn |= "work".equals(done.get("type"));
                    }
                }
            }
            Map<String, Object> row = new HashMap<>(signUp);
            row.put("friend", friend);
            row.put("lollipops", handedIn ? workReward : 0);
            list.add(0, row);
        }
        return list;
    }

    /** The invitation summary of the shop's invitation page (pages counted from 1). */
    private Map<String, Object> intro(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> records = new ArrayList<>();
        int lollipops = 0;
        for (Map<String, Object> row : friends(call.account)) {
            Accounts.Account friend = (Accounts.Account) row.get("friend");
            int earned = (Integer) row.get("lollipops");
            lollipops += earned;
            records.add(BackendServer.object("wxName", friend == null ? row.get("name") : friend.accountName,
                    "wxImg", friend == null ? null : friend.accountImg, "createTime", row.get("createTime"),
                    "lollipopNum", earned, "introduceState", earned == 0 ? 1 : 2));
        }
        Map<String, Object> answer = BackendServer.object("courseReward", rewards().get("courseReward").getAsInt(),
                "workReward", rewards().get("workReward").getAsInt(), "allIntroNum", records.size(), "allLollipopNum", lollipops);
        answer.put("page", BackendServer.page(call, records));
        return BackendServer.ok(answer);
    }

    /** The mine tab's list of invited people (pages counted from 0). */
    private Map<String, Object> sharePeople(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> row : friends(call.account)) {
            Accounts.Account friend = (Accounts.Account) row.get("friend");
            int earned = (Integer) row.get("lollipops");
            records.add(BackendServer.object("accountName", friend == null ? row.get("name") : friend.accountName,
                    "accountImg", friend == null ? null : friend.accountImg, "createTime", row.get("createTime"),
                    "invitationState", friend == null ? 0 : 1,
                    "consumptionDetails", earned > 0 ? "奖励" + earned + "棒棒糖" : "上传作品后奖励" + rewards().get("workReward").getAsInt() + "棒棒糖"));
        }
        return BackendServer.ok(BackendServer.object("getSharePeople", BackendServer.pageFromZero(call, records)));
    }

    /** GET invite?inviter=studentId: the sign-up form; GET invite/signup?...: records the sign-up. */
    private void page(HttpExchange exchange, boolean signUp) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Accounts.Account inviter = null;
        for (Accounts.Account account : server.accounts.all()) {
            if (query.getOrDefault("inviter", "").equals(account.studentId)) {
                inviter = account;
            }
        }
        String body;
        if (inviter == null) {
            body = "<p id=\"message\">邀请链接无效</p>";
        } else if (!signUp) {
            body = form(inviter, "");
        } else {
            body = signUp(inviter, query.getOrDefault("mobile", "").trim(), query.getOrDefault("name", "").trim());
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>掌帮帮邀请</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(inviter == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String form(Accounts.Account inviter, String message) {
        return "<h1>" + inviter.accountName + " 邀请你一起练字</h1><p id=\"message\">" + message + "</p>"
                + "<form method=\"get\" action=\"invite/signup\"><input type=\"hidden\" name=\"inviter\" value=\""
                + inviter.studentId + "\"><input name=\"name\" placeholder=\"称呼\"><input name=\"mobile\" placeholder=\"手机号\">"
                + "<button type=\"submit\">接受邀请</button></form>";
    }

    private synchronized String signUp(Accounts.Account inviter, String mobile, String name) {
        if (!mobile.matches("1\\d{10}")) {
            return form(inviter, "手机号码格式有误");
        }
        for (List<Map<String, Object>> list : signUps.values()) {
            for (Map<String, Object> signUp : list) {
                if (mobile.equals(signUp.get("mobile"))) {
                    return form(inviter, "这个手机号已经接受过邀请");
                }
            }
        }
        signUps.computeIfAbsent(inviter.accountId, id -> new ArrayList<>()).add(BackendServer.object("mobile", mobile,
                "name", name.isEmpty() ? "用户" + mobile.substring(7) : name,
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return "<p id=\"message\">已接受邀请，下载掌帮帮用这个手机号登录吧</p>";
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }
}
