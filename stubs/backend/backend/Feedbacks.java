/*
 * Part of the backend stand-in (see BackendServer): the feedback accounts send (its type, text
 * and the keys of the photos uploaded with it, which must be in the file store), kept in order.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Feedbacks {

    private static Feedbacks current;

    private final Uploads uploads;
    private final List<Map<String, Object>> all = new ArrayList<>();

    Feedbacks(Uploads uploads) {
        this.uploads = uploads;
        current = this;
    }

    void register(BackendServer server) {
        server.serve("feedback/app/saveFeedback", this::save);
    }

    /** The feedback the account sent, oldest first. */
    public static synchronized List<Map<String, Object>> sentBy(Accounts.Account account) {
        BackendServer.url();
        List<Map<String, Object>> sent = new ArrayList<>();
        synchronized (current) {
            for (Map<String, Object> feedback : current.all) {
                if (feedback.get("accountId").equals(account.accountId)) {
                    sent.add(feedback);
                }
            }
        }
        return sent;
    }

    /** backType (0 to 3), backContent, backEnclosure: the photos' keys, comma separated. */
    private synchronized Map<String, Object> save(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        int type = call.number("backType", -1);
        if (type < 0 || type > 3) {
            return BackendServer.envelope(400, "请选择反馈类型", null);
        }
        if (call.text("backContent").isEmpty()) {
            return BackendServer.envelope(400, "反馈内容不能为空", null);
        }
        List<String> photos = call.text("backEnclosure").isEmpty() ? new ArrayList<>()
                : new ArrayList<>(Arrays.asList(call.text("backEnclosure").split(",")));
        for (String key : photos) {
            if (uploads.file(key) == null) {
                return BackendServer.envelope(400, "图片未上传: " + key, null);
            }
        }
        Map<String, Object> feedback = BackendServer.object("feedbackId", all.size() + 1, "accountId", call.account.accountId,
                "backType", type, "backContent", call.text("backContent"), "photos", photos, "createTime", System.currentTimeMillis());
        all.add(feedback);
        return BackendServer.ok(BackendServer.object("feedbackId", feedback.get("feedbackId")));
    }
}
