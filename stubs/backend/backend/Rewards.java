/*
 * Part of the backend stand-in (see BackendServer): the stars an account earned, computed from
 * what it did (Accounts.Account.done: ratings, works handed in, videos studied), each kind worth
 * the stars that the catalogue's section "medals" names under "stars".
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Rewards {

    void register(BackendServer server) {
        server.serve("appUserAccountRecord/starPage", this::starPage);
    }

    /** The account's star records, newest first, one per thing done that earns stars. */
    static List<Map<String, Object>> stars(Accounts.Account account) {
        JsonObject rules = BackendServer.catalogue("medals").getAsJsonObject().getAsJsonObject("stars");
        List<Map<String, Object>> records = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        synchronized (account.done) {
            for (int i = 0; i < account.done.size(); i++) {
                Map<String, Object> done = account.done.get(i);
                JsonObject rule = rules.getAsJsonObject(String.valueOf(done.get("type")));
                if (rule == null) {
                    continue;
                }
                records.add(0, BackendServer.object("userAccountRecordId", i + 1, "appUserId", account.accountId,
                        "consumptionData", format.format(new Date(((Number) done.get("time")).longValue())),
                        "type", 1, "consumptionDetails", rule.get("details").getAsString(),
                        "consumptionType", 1, "consumptionQuota", rule.get("quota").getAsInt()));
            }
        }
        return records;
    }

    /** Pages counted from 0, as the star page asks them. */
    private Map<String, Object> starPage(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> records = stars(call.account);
        int total = 0;
        for (Map<String, Object> record : records) {
            total += (Integer) record.get("consumptionQuota");
        }
        int size = Math.max(1, call.number("size", 10));
        int from = Math.min(records.size(), Math.max(0, call.number("current", 0)) * size);
        Map<String, Object> page = BackendServer.object("total", records.size(), "size", size,
                "current", call.number("current", 0), "pages", (records.size() + size - 1) / size,
                "records", new ArrayList<>(records.subList(from, Math.min(records.size(), from + size))));
        return BackendServer.ok(BackendServer.object("totalStar", total, "nowStar", total, "page", page));
    }
}
