/*
 * Part of the backend stand-in (see BackendServer): the student's archive of each account (built
 * in three steps: relation, grade, interests), the lists those steps pick from, the student data
 * edited in the mine tab (account/app/update) and the jobs a parent can pick. The lists are what
 * the backend's staff enter: catalogue section "students".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Students {

    /** The archive fields the app sends (AppAccountModel.UserArchives). */
    private static final String[] ARCHIVE_FIELDS = {"userName", "sex", "birthday", "relationId", "isStudy", "classId", "interestId"};

    private static Students current;

    private final Map<Integer, Map<String, Object>> archives = new HashMap<>();
    private int lastUserId;

    Students() {
        current = this;
    }

    void register(BackendServer server) {
        server.serve("appUser/relationList", call -> BackendServer.ok(BackendServer.object("appRelation", list("relations"))));
        server.serve("appUser/appclassList", call -> BackendServer.ok(BackendServer.object("appClass", list("classes"))));
        server.serve("appUser/interestList", call -> BackendServer.ok(BackendServer.object("appInterest", list("interests"))));
        server.serve("appWork/list", call -> BackendServer.ok(BackendServer.object("appWork", list("jobs"))));
        server.serve("appUser/getUserArchives", this::archive);
        server.serve("appUser/getUserOutline", this::archive);
        server.serve("appUser/createUser", this::create);
        server.serve("account/app/update", this::update);
        // Whether the account has built its archive yet.
        server.serve("appUser/app/checkUser", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(BackendServer.object("userId", archiveOf(call.account).get("userId"))));
    }

    /** The archive of the account (a copy), empty while none is built. */
    public static synchronized Map<String, Object> of(Accounts.Account account) {
        BackendServer.url();
        return new LinkedHashMap<>(current.archiveOf(account));
    }

    private synchronized Map<String, Object> archiveOf(Accounts.Account account) {
        return archives.getOrDefault(account.accountId, new LinkedHashMap<>());
    }

    private static JsonArray list(String name) {
        return BackendServer.catalogue("students").getAsJsonObject().getAsJsonArray(name);
    }

    /** The grade's name in the catalogue, or null. */
    private static String className(int classId) {
        for (JsonElement grade : list("classes")) {
            if (grade.getAsJsonObject().get("classId").getAsInt() == classId) {
                return grade.getAsJsonObject().get("className").getAsString();
            }
        }
        return null;
    }

    /** The parent's account and the student's archive ({} while none is built: no userId). */
    private synchronized Map<String, Object> archive(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        return BackendServer.ok(BackendServer.object("appAccount", BackendServer.object("accountName", call.account.accountName,
                "location", call.account.location, "workId", call.account.workId), "userArchives", archiveOf(call.account)));
    }

    private synchronized Map<String, Object> create(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        if (archives.containsKey(call.account.accountId)) {
            return BackendServer.envelope(400, "档案已建立", null);
        }
        if (call.text("userName").isEmpty() || call.text("birthday").isEmpty() || call.text("interestId").isEmpty()
                || className(call.number("classId", -1)) == null) {
            return BackendServer.envelope(400, "档案信息不完整", null);
        }
        Map<String, Object> archive = new LinkedHashMap<>();
        archive.put("userId", ++lastUserId);
        archives.put(call.account.accountId, archive);
        keep(call.account, archive, call.body);
        return BackendServer.ok(BackendServer.object("userId", archive.get("userId")));
    }

    /**
     * The student's data from the mine tab (StudentDataModel: accountName, sex, school, classId,
     * className, accountImg) or, from the archive's steps, the archive's fields.
     */
    private synchronized Map<String, Object> update(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        Accounts.Account account = call.account;
        if (call.body.has("userName")) {
            Map<String, Object> archive = archives.get(account.accountId);
            if (archive == null) {
                return BackendServer.envelope(400, "请先建立档案", null);
            }
            keep(account, archive, call.body);
            return BackendServer.ok(null);
        }
        if (call.body.has("accountName") && call.text("accountName").isEmpty()) {
            return BackendServer.envelope(400, "姓名不能为空", null);
        }
        if (!call.text("accountName").isEmpty()) {
            account.accountName = call.text("accountName");
        }
        account.sex = call.number("sex", account.sex);
        if (call.body.has("school")) {
            account.school = call.text("school");
        }
        if (call.body.has("classId")) {
            account.classId = call.number("classId", account.classId);
            account.className = className(account.classId);
        }
        if (!call.text("accountImg").isEmpty()) {
            account.accountImg = call.text("accountImg");
        }
        return BackendServer.ok(null);
    }

    /** Keeps the archive's fields sent; the student's sex and grade show in the mine tab too. */
    private static void keep(Accounts.Account account, Map<String, Object> archive, JsonObject body) {
        for (String field : ARCHIVE_FIELDS) {
            JsonElement value = body.get(field);
            if (value != null && !value.isJsonNull()) {
                archive.put(field, value.getAsJsonPrimitive().isNumber() ? (Object) value.getAsInt() : value.getAsString());
            }
        }
        account.sex = (Integer) archive.getOrDefault("sex", account.sex);
        if (archive.get("classId") instanceof Integer) {
            account.classId = (Integer) archive.get("classId");
            account.className = className(account.classId);
        }
    }
}
