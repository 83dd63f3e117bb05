/*
 * Part of the backend stand-in (see BackendServer): course packages, their classes and class
 * videos, open classes, course plans and signing up. The packages, open classes, tutor and limits
 * are the catalogue's section "courses"; per account the stand-in keeps in memory what it holds
 * (holdState 1 when given, 0 when signed up and not yet activated), its plans and, in
 * Account.done ("video" records), the class videos it studied. A class video is recorded as studied
 * when the app asks for it to play (courseWare/app/getDetail) or reports it playing
 * (appUser/app/studying).
 * The video files themselves are stood in for: each class and open class gets a few generated
 * bytes (an MP4 "ftyp" header and the class's name) in the file store, which Robolectric's media
 * player, standing for the phone's, never decodes; pictures are PNGs drawn here, the course intro a
 * small generated web page. The tutor's WeChat is not reached: its number only is handed out.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Courses {

    private static Courses instance;

    private final Accounts accounts;
    private final JsonObject catalogue;
    /** Per account id: package id -> holdState (1 held, 0 signed up, not activated yet). */
    private final Map<Integer, Map<Integer, Integer>> held = new HashMap<>();
    /** Per account id: its course plans, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> plans = new HashMap<>();
    /** Per account id: the grade given when signing up. */
    private final Map<Integer, String> signedUp = new HashMap<>();
    /** Per open class: how often it was opened. */
    private final Map<Integer, Integer> openClassViews = new HashMap<>();
    private int lastPlanId;

    Courses(BackendServer server) {
        this.accounts = server.accounts;
        this.catalogue = BackendServer.catalogue("courses").getAsJsonObject();
        for (JsonElement p : catalogue.getAsJsonArray("packages")) {
            JsonObject pack = p.getAsJsonObject();
            int id = pack.get("packageId").getAsInt();
            server.uploads.put(image(id), picture(pack.get("packageName").getAsString()));
            server.uploads.put("courses/intro-" + id + ".html", ("<html><body><h1>" + pack.get("packageName").getAsString()
                    + "</h1><p>" + pack.get("intro").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            for (JsonObject ware : wares(pack)) {
                server.uploads.put(video(ware.get("courseWareId").getAsInt()), videoBytes(ware.get("courseWareName").getAsString()));
            }
        }
        for (JsonElement o : catalogue.getAsJsonArray("openClasses")) {
            JsonObject open = o.getAsJsonObject();
            int id = open.get("content_id").getAsInt();
            server.uploads.put("courses/open-" + id + ".png", picture(open.get("content_title").getAsString()));
            server.uploads.put("courses/open-" + id + ".mp4", videoBytes(open.get("content_title").getAsString()));
        }
        server.uploads.put("courses/tutor-qr.png", picture(catalogue.getAsJsonObject("tutor").get("wxNum").getAsString()));
        instance = this;
    }

    /** The courses of the stand-in (started by BackendServer.url()). */
    public static Courses courses() {
        BackendServer.url();
        return instance;
    }

    /** Gives the account a package to hold, as a paid order would. */
    public synchronized void give(Accounts.Account account, int packageId) {
        held.computeIfAbsent(account.accountId, k -> new LinkedHashMap<>()).put(packageId, 1);
    }

    /** The package ids the account holds or signed up for, with their holdState. */
    public synchronized Map<Integer, Integer> held(Accounts.Account account) {
        return new LinkedHashMap<>(held.getOrDefault(account.accountId, new LinkedHashMap<>()));
    }

    /** The account's course plans. */
    public synchronized List<Map<String, Object>> plans(Accounts.Account account) {
        return new ArrayList<>(plans.getOrDefault(account.accountId, new ArrayList<>()));
    }

    /** How often the open class was opened. */
    public synchronized int openClassViews(int contentId) {
        return openClassViews.getOrDefault(contentId, 0);
    }

    /** How many learn the package: the accounts holding it or signed up for it. */
    public synchronized int studyNum(int packageId) {
        return countHolders(packageId);
    }

    static String video(int courseWareId) {
        return "courses/class-" + courseWareId + ".mp4";
    }

    static String image(int packageId) {
        return "courses/package-" + packageId + ".png";
    }

    void register(BackendServer server) {
        server.serve("package/app/getPackageList", call -> BackendServer.ok(BackendServer.object("packageList", BackendServer.page(call, packageRows(call.account)))));
        server.serve("package/app/public/getPackageList", call -> BackendServer.ok(BackendServer.object("packageList", BackendServer.page(call, packageRows(call.account)))));
        server.serve("coursewareContent/app/getPackageList", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(BackendServer.object("packageList", BackendServer.page(call, heldRows(call.account, true)))));
        server.serve("package/app/getPackageByUser", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(BackendServer.object("packageList", BackendServer.page(call, heldRows(call.account, false)))));
        // A visitor holds no courses: the study tab shows its empty list rather than the login page.
        server.serve("package/app/my/package", call -> {
            List<Map<String, Object>> mine = call.account == null ? new ArrayList<>() : heldRows(call.account, false);
            return BackendServer.ok(BackendServer.object("size", mine.size(), "myPackageList", mine));
        });
        server.serve("package/app/course/detail", this::packageDetail);
        server.serve("courseWare/app/detailList", this::classList);
        server.serve("courseWare/app/getDetail", this::classVideo);
        server.serve("appUser/app/studying", this::studying);
        server.serve("appUser/watchTogether", call -> watchTogether());
        server.serve("package/app/writeVideo", this::writeVideo);
        server.serve("classPlan/app/getClassPlanList", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(BackendServer.object("classPlanList", plans(call.account))));
        server.serve("classPlan/app/updateClassPlan", this::updatePlan);
        server.serve("classPlan/app/delClassPlan", this::deletePlan);
        server.serve("content/app/public/getOpenClassList", call -> BackendServer.ok(BackendServer.object("page", BackendServer.pageFromZero(call, openClasses()))));
        server.serve("content/app/getReadingClubList", call -> BackendServer.ok(BackendServer.object("page", BackendServer.pageFromZero(call, openClasses()))));
        server.serve("content/app/public/addOpenClassNum", this::openClassOpened);
        server.serve("webSailInfo/app/info", call -> BackendServer.ok(BackendServer.object("info", BackendServer.object(
                "showName", catalogue.getAsJsonObject("tutor").get("showName").getAsString(),
                "wxNum", catalogue.getAsJsonObject("tutor").get("wxNum").getAsString(),
                "personQrCode", "courses/tutor-qr.png"))));
        server.serve("appAccount/app/desire", this::desire);
        server.serve("appAccount/wx/countdownTime", call -> BackendServer.ok(BackendServer.object("time", signUpCloses())));
        server.serve("appAccount/app/sourcePackage", this::signUp);
        server.serve("userOpus/wx/clockNum", call -> BackendServer.ok(BackendServer.object(
                "clockNum", catalogue.get("clockNum").getAsInt(), "restriction", catalogue.get("restriction").getAsInt())));
        server.serve("appUser/app/public/getHomeInfo", this::homeInfo);
    }

    // ---- packages ----

    private List<JsonObject> packages() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : catalogue.getAsJsonArray("packages")) {
            list.add(p.getAsJsonObject());
        }
        return list;
    }

    private JsonObject pack(int packageId) {
        for (JsonObject pack : packages()) {
            if (pack.get("packageId").getAsInt() == packageId) {
                return pack;
            }
        }
        return null;
    }

    private static List<JsonObject> wares(JsonObject pack) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : pack.getAsJsonArray("courses")) {
            for (JsonElement w : c.getAsJsonObject().getAsJsonArray("wares")) {
                list.add(w.getAsJsonObject());
            }
        }
        return list;
    }

    /** The class (ware) of that id with its course and package, or null. */
    private JsonObject[] ware(int courseWareId) {
        for (JsonObject pack : packages()) {
            for (JsonElement c : pack.getAsJsonArray("courses")) {
                for (JsonElement w : c.getAsJsonObject().getAsJsonArray("wares")) {
                    if (w.getAsJsonObject().get("courseWareId").getAsInt() == courseWareId) {
                        return new JsonObject[]{pack, c.getAsJsonObject(), w.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private synchronized int holdState(Accounts.Account account, int packageId) {
        if (account == null) {
            return -1;
        }
        Integer state = held.getOrDefault(account.accountId, new HashMap<>()).get(packageId);
        return state == null ? -1 : state;
    }

    private synchronized int countHolders(int packageId) {
        int n = 0;
        for (Map<Integer, Integer> packs : held.values()) {
            n += packs.containsKey(packageId) ? 1 : 0;
        }
        return n;
    }

    private static boolean studied(Accounts.Account account, int courseWareId) {
        if (account == null) {
            return false;
        }
        synchronized (account.done) {
            for (Map<String, Object> record : account.done) {
                if ("video".equals(record.get("type")) && Integer.valueOf(courseWareId).equals(record.get("courseWareId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int studiedCount(Accounts.Account account, List<JsonObject> wares) {
        int n = 0;
        for (JsonObject ware : wares) {
            n += studied(account, ware.get("courseWareId").getAsInt()) ? 1 : 0;
        }
        return n;
    }

    /**
     * A class's state as the class list shows it: 4 studied and 3 to learn in a package held, 1 a
     * free trial class (audition) and 2 locked in a package not held.
     */
    private int state(Accounts.Account account, JsonObject pack, JsonObject ware) {
        if (holdState(account, pack.get("packageId").getAsInt()) == 1) {
            return studied(account, ware.get("courseWareId").getAsInt()) ? 4 : 3;
        }
        return ware.get("audition").getAsInt() == 1 ? 1 : 2;
    }

    private Map<String, Object> packageRow(Accounts.Account account, JsonObject pack) {
        int id = pack.get("packageId").getAsInt();
        List<JsonObject> wares = wares(pack);
        return BackendServer.object("packageId", id, "packageName", pack.get("packageName").getAsString(),
                "packageImg", image(id), "examinePic", image(id), "packageIntro", "courses/intro-" + id + ".html",
                "jumpMode", pack.get("jumpMode").getAsInt(), "courseWareTotal", wares.size(),
                "studyCourseWareNum", studiedCount(account, wares), "studyNum", studyNum(id));
    }

    private List<Map<String, Object>> packageRows(Accounts.Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject pack : packages()) {
            rows.add(packageRow(account, pack));
        }
        return rows;
    }

    /** The packages the account holds; with onlyActive, those it may study (holdState 1). */
    private List<Map<String, Object>> heldRows(Accounts.Account account, boolean onlyActive) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : held(account).entrySet()) {
            JsonObject pack = pack(entry.getKey());
            if (pack != null && (!onlyActive || entry.getValue() == 1)) {
                Map<String, Object> row = packageRow(account, pack);
                row.put("holdState", entry.getValue());
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> course(Accounts.Account account, JsonObject pack, JsonObject course) {
        List<Map<String, Object>> list = new ArrayList<>();
        int order = 0;
        int learned = 0;
        for (JsonElement w : course.getAsJsonArray("wares")) {
            JsonObject ware = w.getAsJsonObject();
            int state = state(account, pack, ware);
            learned += state == 4 ? 1 : 0;
            list.add(BackendServer.object("courseWareId", ware.get("courseWareId").getAsInt(),
                    "courseId", course.get("courseId").getAsInt(), "courseWareType", 1,
                    "courseWareName", ware.get("courseWareName").getAsString(), "audition", ware.get("audition").getAsInt(),
                    "state", state, "orders", ++order, "orderNum", order, "videoCover", image(pack.get("packageId").getAsInt()),
                    "uploadState", ware.get("uploadState").getAsInt(), "uploadType", ware.get("uploadType").getAsInt(),
                    "uploadRestriction", ware.get("uploadRestriction").getAsInt()));
        }
        return BackendServer.object("courseId", course.get("courseId").getAsInt(), "packageId", pack.get("packageId").getAsInt(),
                "prefixName", course.get("prefixName").getAsString(), "courseName", course.get("courseName").getAsString(),
                "learnedNum", learned, "totalNum", list.size(), "courseWareList", list);
    }

    private Map<String, Object> packageDetail(BackendServer.Call call) {
        JsonObject pack = pack(call.number("packageId", 0));
        if (pack == null) {
            return BackendServer.envelope(400, "课程包不存在", null);
        }
        Map<String, Object> row = packageRow(call.account, pack);
        List<Map<String, Object>> courses = new ArrayList<>();
        for (JsonElement c : pack.getAsJsonArray("courses")) {
            courses.add(course(call.account, pack, c.getAsJsonObject()));
        }
        row.put("isCash", pack.get("isCash").getAsInt());
        row.put("learnedNum", row.get("studyCourseWareNum"));
        row.put("totalNum", row.get("courseWareTotal"));
        row.put("courseList", courses);
        return BackendServer.ok(BackendServer.object("package", row, "course", courses.get(0)));
    }

    private Map<String, Object> classList(BackendServer.Call call) {
        JsonObject pack = pack(call.number("packageId", 0));
        if (pack != null) {
            for (JsonElement c : pack.getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("courseId").getAsInt() == call.number("courseId", 0)) {
                    return BackendServer.ok(BackendServer.object("course", course(call.account, pack, c.getAsJsonObject())));
                }
            }
        }
        return BackendServer.envelope(400, "课程不存在", null);
    }

    // ---- class videos ----

    /** A class's video to play; a locked class is refused. Playing it counts as studying it. */
    private Map<String, Object> classVideo(BackendServer.Call call) {
        JsonObject[] found = ware(call.number("courseWareId", 0));
        if (found == null) {
            return BackendServer.envelope(400, "课件不存在", null);
        }
        JsonObject pack = found[0];
        JsonObject ware = found[2];
        int state = state(call.account, pack, ware);
        if (state == 2) {
            return BackendServer.envelope(400, "请先购买课程", null);
        }
        int id = ware.get("courseWareId").getAsInt();
        String url = BackendServer.url() + "files/" + video(id);
        if (call.account != null && !studied(call.account, id)) {
            recordStudied(call.account, pack, found[1], ware, url);
        }
        int wordType = ware.get("wordType").getAsInt();
        return BackendServer.ok(BackendServer.object("info", BackendServer.object("courseWareId", id,
                "courseId", found[1].get("courseId").getAsInt(), "courseWareType", 1,
                "courseWareName", ware.get("courseWareName").getAsString(), "state", state,
                "uploadState", ware.get("uploadState").getAsInt(), "wordType", wordType, "imageType", 0,
                "picInfo", wordType == 0 ? "" : BackendServer.url() + "files/" + image(pack.get("packageId").getAsInt()),
                "gifInfo", "", "bgInfo", null, "wordList", new ArrayList<>(),
                "wxSourceList", List.of(BackendServer.object("sourceId", id, "sourceName", ware.get("courseWareName").getAsString(),
                        "sourceUrl", url, "sourceType", "video", "sourceState", 1,
                        "videoCover", BackendServer.url() + "files/" + image(pack.get("packageId").getAsInt()))))));
    }

    private static void recordStudied(Accounts.Account account, JsonObject pack, JsonObject course, JsonObject ware, String url) {
        Accounts.record(account, "video", "courseWareId", ware.get("courseWareId").getAsInt(),
                "coursewareName", ware.get("courseWareName").getAsString(), "packageId", pack.get("packageId").getAsInt(),
                "packageName", pack.get("packageName").getAsString(), "cpackageName", course.get("courseName").getAsString(),
                "sourceUrl", url);
    }

    private Map<String, Object> studying(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        JsonObject[] found = ware(call.number("coursewareId", 0));
        if (found == null) {
            return BackendServer.envelope(400, "课件不存在", null);
        }
        if (!studied(call.account, call.number("coursewareId", 0))) {
            recordStudied(call.account, found[0], found[1], found[2], call.text("sourceUrl"));
        }
        return watchTogether();
    }

    /** Who studied a class in the last half hour. */
    private Map<String, Object> watchTogether() {
        long since = System.currentTimeMillis() - 30 * 60 * 1000;
        List<String> heads = new ArrayList<>();
        int n = 0;
        for (Accounts.Account account : accounts.all()) {
            boolean watching = false;
            synchronized (account.done) {
                for (Map<String, Object> record : account.done) {
                    watching |= "video".equals(record.get("type")) && (Long) record.get("time") >= since;
                }
            }
            if (watching) {
                n++;
                if (heads.size() < 5 && account.accountImg != null && !account.accountImg.isEmpty()) {
                    heads.add(account.accountImg);
                }
            }
        }
        return BackendServer.ok(BackendServer.object("watchNum", n, "watchTogether", heads));
    }

    /** The writing video of a class (its word test). */
    private Map<String, Object> writeVideo(BackendServer.Call call) {
        JsonObject[] found = ware(call.number("wordId", 0));
        if (found == null) {
            return BackendServer.envelope(400, "没有这个字的写字视频", null);
        }
        return BackendServer.ok(BackendServer.object("videoUrl", BackendServer.url() + "files/" + video(found[2].get("courseWareId").getAsInt())));
    }

    // ---- plans ----

    /** Adds a plan, or changes the one its planId names. */
    private synchronized Map<String, Object> updatePlan(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        String time = call.text("planTime");
        String cycle = call.text("planDate");
        JsonObject pack = pack(call.number("classId", 0));
        if (!time.matches("\\d{2}:\\d{2}")) {
            return BackendServer.envelope(400, "请选择提醒时间", null);
        }
        if (pack == null) {
            return BackendServer.envelope(400, "请选择提醒课程", null);
        }
        List<Map<String, Object>> mine = plans.computeIfAbsent(call.account.accountId, k -> new ArrayList<>());
        Map<String, Object> plan = null;
        int planId = call.number("planId", 0);
        for (Map<String, Object> p : mine) {
            plan = p.get("planId").equals(planId) ? p : plan;
        }
        if (planId != 0 && plan == null) {
            return BackendServer.envelope(400, "该计划不存在", null);
        }
        if (plan == null) {
            if (cycle.isEmpty()) {
                return BackendServer.envelope(400, "请选择提醒周期", null);
            }
            plan = BackendServer.object("planId", ++lastPlanId, "userId", call.account.accountId);
            mine.add(plan);
        }
        plan.put("planTime", time);
        plan.put("planType", call.number("planType", 0));
        plan.put("isShortMessage", call.number("isShortMessage", 0));
        plan.put("classId", pack.get("packageId").getAsInt());
        plan.put("courseWareName", pack.get("packageName").getAsString());
        if (!cycle.isEmpty()) {
            plan.put("planTimeType", cycle);
        } else if (!call.text("planTimeType").isEmpty()) {
            plan.put("planTimeType", call.text("planTimeType"));
        }
        return BackendServer.ok(BackendServer.object("classPlanList", new ArrayList<>(mine)));
    }

    private synchronized Map<String, Object> deletePlan(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> mine = plans.computeIfAbsent(call.account.accountId, k -> new ArrayList<>());
        Integer planId = call.number("planId", 0);
        if (!mine.removeIf(plan -> plan.get("planId").equals(planId))) {
            return BackendServer.envelope(400, "该计划不存在", null);
        }
        return BackendServer.ok(BackendServer.object("classPlanList", new ArrayList<>(mine)));
    }

    // ---- open classes, tutor, signing up ----

    private synchronized List<Map<String, Object>> openClasses() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement o : catalogue.getAsJsonArray("openClasses")) {
            JsonObject open = o.getAsJsonObject();
            int id = open.get("content_id").getAsInt();
            list.add(BackendServer.object("content_id", id, "content_title", open.get("content_title").getAsString(),
                    "content_type", 1, "remark", open.get("remark").getAsString(), "cover", "courses/open-" + id + ".png",
                    "videUrl", "courses/open-" + id + ".mp4", "content_count", openClassViews.getOrDefault(id, 0)));
        }
        return list;
    }

    private synchronized Map<String, Object> openClassOpened(BackendServer.Call call) {
        int id = call.number("contentId", 0);
        for (JsonElement o : catalogue.getAsJsonArray("openClasses")) {
            if (o.getAsJsonObject().get("content_id").getAsInt() == id) {
                openClassViews.merge(id, 1, Integer::sum);
                return BackendServer.ok(BackendServer.object("content_count", openClassViews.get(id)));
            }
        }
        return BackendServer.envelope(400, "公开课不存在", null);
    }

    /** The account's answer to joining the tutor's class: 1 not now, 2 add the tutor; kept with today's date. */
    private Map<String, Object> desire(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        int desire = call.number("wechatDesire", 0);
        if (desire != 1 && desire != 2) {
            return BackendServer.envelope(400, "参数错误", null);
        }
        call.account.wechatDesire = desire;
        call.account.desireTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return BackendServer.ok(null);
    }

    /** Sign-up closes today at the catalogue's hour, or tomorrow once that is past. */
    private long signUpCloses() {
        Calendar closes = Calendar.getInstance();
        closes.set(Calendar.HOUR_OF_DAY, catalogue.get("signUpClosesAtHour").getAsInt());
        closes.set(Calendar.MINUTE, 0);
        closes.set(Calendar.SECOND, 0);
        closes.set(Calendar.MILLISECOND, 0);
        if (closes.getTimeInMillis() <= System.currentTimeMillis()) {
            closes.add(Calendar.DAY_OF_MONTH, 1);
        }
        return closes.getTimeInMillis();
    }

    /** Signs the account up, with its grade, for the catalogue's sign-up package: held as not activated (0). */
    private synchronized Map<String, Object> signUp(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        if (call.text("className").isEmpty()) {
            return BackendServer.envelope(400, "请选择年级", null);
        }
        int packageId = catalogue.get("signUpPackageId").getAsInt();
        if (signedUp.containsKey(call.account.accountId) || holdState(call.account, packageId) >= 0) {
            return BackendServer.envelope(400, "您已报名，请勿重复报名", null);
        }
        signedUp.put(call.account.accountId, call.text("className"));
        held.computeIfAbsent(call.account.accountId, k -> new LinkedHashMap<>()).put(packageId, 0);
        return BackendServer.ok(BackendServer.object("packageId", packageId, "className", call.text("className")));
    }

    /** The home page's parts of this area: the open classes and what the account studied last. */
    private Map<String, Object> homeInfo(BackendServer.Call call) {
        Map<String, Object> last = null;
        if (call.account != null) {
            synchronized (call.account.done) {
                for (Map<String, Object> record : call.account.done) {
                    last = "video".equals(record.get("type")) ? record : last;
                }
            }
        }
        Map<String, Object> history = null;
        if (last != null) {
            JsonObject pack = pack((Integer) last.get("packageId"));
            List<JsonObject> wares = wares(pack);
            history = BackendServer.object("packageId", last.get("packageId"), "courseWareId", last.get("courseWareId"),
                    "packageName", last.get("packageName"), "courseWareName", last.get("coursewareName"), "studyState", 1,
                    "courseNum", wares.size(), "progress", studiedCount(call.account, wares) * 100 / wares.size());
        }
        return BackendServer.ok(BackendServer.object("map", BackendServer.object("openClass", openClasses(), "StudyHistory", history)));
    }

    // ---- generated files ----

    /** A small PNG: a square coloured after the name, with a white disc. */
    static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF0B537 ^ (name.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(16, 16, 32, 32);
        g.dispose();
        return Pictures.encode(image, "png");
    }

    /** Bytes standing for a video: an MP4 "ftyp" box followed by the name. */
    static byte[] videoBytes(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[24 + text.length];
        byte[] box = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(box, 0, bytes, 0, box.length);
        System.arraycopy(text, 0, bytes, 24, text.length);
        return bytes;
    }
}
