/*
 * Part of the backend stand-in (see BackendServer): the poster the home page shares. Its templates
 * are the catalogue's (section "medals", "posterTemplates"), their backgrounds drawn here and put
 * into the file store; a poster is built for the account from the next template in turn, with its
 * name, student number, the works it handed in and its invitation link, and put into the file store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Shares {

    private static Shares registered;
    private final BackendServer server;
    /** The posters built, oldest first: shareId, accountId, posterTemplateId, result (its file key). */
    private final List<Map<String, Object>> posters = new ArrayList<>();

    Shares(BackendServer server) {
        this.server = server;
    }

    void register(BackendServer server) {
        registered = this;
        server.serve("posterTemplate/app/getPosterTemplate", this::templates);
        server.serve("share/app/poster", this::poster);
    }

    /** The posters built so far, oldest first (starts the stand-in). */
    public static List<Map<String, Object>> posters() {
        BackendServer.url();
        synchronized (registered) {
            return new ArrayList<>(registered.posters);
        }
    }

    private List<Map<String, Object>> catalogueTemplates() {
        JsonArray all = BackendServer.catalogue("medals").getAsJsonObject().getAsJsonArray("posterTemplates");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JsonObject template = all.get(i).getAsJsonObject();
            @SuppressWarnings("unchecked")
            Map<String, Object> map = new Gson().fromJson(template, HashMap.class);
            String key = "posters/template-" + template.get("posterTemplateId").getAsInt() + ".png";
            if (server.uploads.file(key) == null) {
                server.uploads.put(key, Pictures.png(template.get("backgroundWidth").getAsInt(),
                        template.get("backgroundHeight").getAsInt(), template.get("color").getAsString()));
            }
            map.remove("color");
            map.put("posterTemplateId", template.get("posterTemplateId").getAsInt());
            map.put("backgroundImg", key);
            list.add(map);
        }
        return list;
    }

    /** The templates, a page of them (pages counted from 1). */
    private Map<String, Object> templates(BackendServer.Call call) {
        return BackendServer.ok(BackendServer.object("posterTemp", BackendServer.page(call, catalogueTemplates())));
    }

    private synchronized Map<String, Object> poster(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        int built = 0;
        for (Map<String, Object> poster : posters) {
            built += poster.get("accountId").equals(call.account.accountId) ? 1 : 0;
        }
        JsonObject template = BackendServer.catalogue("medals").getAsJsonObject().getAsJsonArray("posterTemplates")
                .get(built % catalogueTemplates().size()).getAsJsonObject();
        int works = 0;
        for (Map<String, Object> work : server.works.newestFirst()) {
            works += Integer.valueOf(call.account.accountId).equals(work.get("accountId")) ? 1 : 0;
        }
        int shareId = posters.size() + 1;
        String key = "posters/share-" + shareId + ".png";
        server.uploads.put(key, Pictures.png(template.get("backgroundWidth").getAsInt(), template.get("backgroundHeight").getAsInt(),
                template.get("color").getAsString(), call.account.accountName, "学号 " + call.account.studentId,
                "作品 " + works + " 件", Invitations.link(call.account)));
        posters.add(BackendServer.object("shareId", shareId, "accountId", call.account.accountId,
                "posterTemplateId", template.get("posterTemplateId").getAsInt(), "result", key));
        return BackendServer.ok(BackendServer.object("result", key, "shareId", shareId));
    }
}
