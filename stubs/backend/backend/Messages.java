/*
 * Part of the backend stand-in (see BackendServer): the messages pushed to every account (what the
 * backend's staff enter: catalogue section "messages") and which of them each account has read.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the message list, unread count and single-message endpoints, and each answers notLoggedIn
 * when the call has no account. Messages are read from the catalogue again on every call, so the
 * only state is the read set per account id, created on first use. Opening a message through info
 * adds its pushId to that set, which lowers the unread count and makes list show it with isRead 1.
 */
public class Messages {

    private final Map<Integer, Set<Integer>> read = new HashMap<>();

    void register(BackendServer server) {
        server.serve("messagePush/app/list", this::list);
        server.serve("messagePush/app/unread", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(BackendServer.object("unreadNum", unread(call.account))));
        server.serve("messagePush/app/info", this::info);
    }

    private static List<JsonObject> all() {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement message : BackendServer.catalogue("messages").getAsJsonArray()) {
            messages.add(message.getAsJsonObject());
        }
        return messages;
    }

    private Set<Integer> readBy(Accounts.Account account) {
        return read.computeIfAbsent(account.accountId, id -> new HashSet<>());
    }

    private synchronized int unread(Accounts.Account account) {
        int count = 0;
        for (JsonObject message : all()) {
            count += readBy(account).contains(message.get("pushId").getAsInt()) ? 0 : 1;
        }
        return count;
    }

    /** The account's messages, newest first, each with isRead (1 read, 0 not); pageIndex counts from 0. */
    private synchronized Map<String, Object> list(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> records = new ArrayList<>();
        for (JsonObject message : all()) {
            Map<String, Object> record = BackendServer.object("pushId", message.get("pushId").getAsInt(),
                    "pushTitle", message.get("pushTitle").getAsString(), "pushContent", message.get("pushContent").getAsString(),
                    "pushTime", message.get("pushTime").getAsString(),
                    "isRead", readBy(call.account).contains(message.get("pushId").getAsInt()) ? 1 : 0);
            records.add(0, record);
        }
        call.body.addProperty("current", call.number("pageIndex", 0) + 1);
        return BackendServer.ok(BackendServer.object("page", BackendServer.page(call, records)));
    }

    /** One message by pushId; opening it marks it read for the account. */
    private synchronized Map<String, Object> info(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        for (JsonObject message : all()) {
            if (message.get("pushId").getAsInt() == call.number("pushId", -1)) {
                readBy(call.account).add(call.number("pushId", -1));
                return BackendServer.ok(BackendServer.object("messageInfo", BackendServer.object(
                        "pushTitle", message.get("pushTitle").getAsString(), "pushContent", message.get("pushContent").getAsString(),
                        "createTime", message.get("pushTime").getAsString())));
            }
        }
        return BackendServer.envelope(400, "消息不存在", null);
    }
}
