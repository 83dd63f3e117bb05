/*
 * Part of the backend stand-in (see BackendServer): the usage events' log center that the app's
 * tracking (PBManager) pushes its batches to (a JSON array of events). The stand-in keeps the
 * events it received, oldest first.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Events {

    private static Events registered;
    private final List<JsonObject> received = new ArrayList<>();

    void register(BackendServer server) {
        registered = this;
        server.serve("api/logcenter/pBatchLog", call -> {
            if (!call.body.has("list") || !call.body.get("list").isJsonArray()) {
                return BackendServer.envelope(400, "没有日志", null);
            }
            int count = 0;
            synchronized (this) {
                for (JsonElement event : call.body.getAsJsonArray("list")) {
                    if (event.isJsonObject()) {
                        received.add(event.getAsJsonObject());
                        count++;
                    }
                }
            }
            return BackendServer.ok(BackendServer.object("count", count));
        });
    }

    /** The events received so far, oldest first (starts the stand-in). */
    public static List<JsonObject> received() {
        BackendServer.url();
        synchronized (registered) {
            return new ArrayList<>(registered.received);
        }
    }
}
