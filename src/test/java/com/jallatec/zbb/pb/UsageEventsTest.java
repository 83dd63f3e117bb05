package com.jallatec.zbb.pb;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jallatec.zbb.pb.lib.SharedPreferencesUtils;
import com.jallatec.zbb.ui.camera.activity.ZbbUpLoadCameraActivity;
import com.jallatec.zbb.utils.ZbbBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Events;

import static com.jallatec.zbb.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Usage events: each showing of a page is queued; past three queued the batch goes to the log center (the stand-in) and leaves the queue. */
@RunWith(RobolectricTestRunner.class)
public class UsageEventsTest {

    @Before
    public void useBackendStandIn() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
    }

    @Test
    public void pageViewsReachTheLogCenterAndLeaveTheQueue() {
        int before = shown("ZbbUpLoadCameraActivity").size();
        // The upload page, as the video page opens it; the student leaves it and comes back, at least
        // four times and until the queue was sent (past three queued events, or on the timer's tick)
        // and is empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZbbUpLoadCameraActivity.class)
                .putExtra("class_id", 2).putExtra("package_id", 4).putExtra("course_ware_id", 9).putExtra("uploadType", 1);
        ActivityController<ZbbUpLoadCameraActivity> page = Robolectric.buildActivity(ZbbUpLoadCameraActivity.class, intent).setup();
        int shown = 1;
        for (; shown < 12; shown++) {
            // An upload that started has ended once at most three events are stored as queued.
            await(() -> queued(PBConstants.SP_HISTORY_LOG) <= 3);
            if (shown >= 5 && queued(PBConstants.SP_HISTORY_LOG) == 0 && queued(PBConstants.SP_HISTORY_LOG_BUFFER) == 0) {
                break;
            }
            page.pause().resume();
        }
        assertTrue(shown < 12);
        assertEquals(before + shown, shown("ZbbUpLoadCameraActivity").size());
        List<JsonObject> events = shown("ZbbUpLoadCameraActivity");
        JsonObject last = events.get(events.size() - 1);
        assertEquals(PBConstants.EVENT_ID_EXPOSE, last.get("eventId").getAsString());
        assertEquals("android", last.get("platform").getAsString());
        assertEquals("develop", last.get("env").getAsString());
        // The page's extras travel with the event, and the page shown before is its refer.
        assertEquals(9, last.getAsJsonObject("ext").get("course_ware_id").getAsInt());
        assertEquals("ZbbUpLoadCameraActivity", last.get("refer").getAsString());
        assertTrue(last.get("userAgent").getAsString().contains("androidSDKVersion"));
    }

    @Test
    public void eventsTheLogCenterDidNotReceiveStayQueuedUntilItDoes() {
        String server = BackendServer.url();
        // The log center can't be reached (nothing listens on port 1).
        ZbbBuilder.setServerUrl("http://127.0.0.1:1/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZbbUpLoadCameraActivity.class)
                .putExtra("class_id", 2).putExtra("package_id", 4).putExtra("course_ware_id", 99).putExtra("uploadType", 1);
        ActivityController<ZbbUpLoadCameraActivity> page = Robolectric.buildActivity(ZbbUpLoadCameraActivity.class, intent).setup();
        for (int i = 0; i < 4; i++) {
            page.pause().resume();
        }
        await(() -> queued(PBConstants.SP_HISTORY_LOG, 99) + queued(PBConstants.SP_HISTORY_LOG_BUFFER, 99) == 5);
        assertEquals(0, received(99));

        ZbbBuilder.setServerUrl(server);
        int shown = 5;
        for (; shown < 16 && received(99) < shown; shown++) {
            page.pause().resume();
            await(() -> queued(PBConstants.SP_HISTORY_LOG) <= 3 || received(99) > 0);
        }
        int all = shown;
        await(() -> received(99) == all && queued(PBConstants.SP_HISTORY_LOG, 99) == 0);
    }

    /** The number of this page's events with the course ware id stored under the key. */
    private static int queued(String key, int courseWareId) {
        String stored = SharedPreferencesUtils.getString(key, "[]");
        int n = 0;
        for (Object event : stored.isEmpty() ? new com.alibaba.fastjson.JSONArray() : JSON.parseArray(stored)) {
            com.alibaba.fastjson.JSONObject ext = ((com.alibaba.fastjson.JSONObject) event).getJSONObject("ext");
            n += ext != null && ext.getIntValue("course_ware_id") == courseWareId ? 1 : 0;
        }
        return n;
    }

    /** The number of this page's events with the course ware id that the log center received. */
    private static int received(int courseWareId) {
        int n = 0;
        for (JsonObject event : shown("ZbbUpLoadCameraActivity")) {
            n += event.has("ext") && event.getAsJsonObject("ext").get("course_ware_id").getAsInt() == courseWareId ? 1 : 0;
        }
        return n;
    }

    /** The number of events stored under the key. */
    private static int queued(String key) {
        String stored = SharedPreferencesUtils.getString(key, "[]");
        return stored.isEmpty() ? 0 : JSON.parseArray(stored).size();
    }

    private static List<JsonObject> shown(String page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject event : Events.received()) {
            if (event.has("url") && page.equals(event.get("url").getAsString())) {
                list.add(event);
            }
        }
        return list;
    }
}
