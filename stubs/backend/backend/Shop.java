/*
 * Part of the backend stand-in (see BackendServer): the lollipop shop. Goods with their
 * specifications and pictures, the tasks and the coupons come from the catalogue (sections
 * "goods", "tasks", "coupons"); the pictures are drawn here and put into the file store. Per
 * account it keeps the lollipop history (earned by tasks, spent on goods), the goods exchanged,
 * the tasks claimed and the coupons obtained. A task's progress is counted from what the account
 * did (Accounts.Account.done).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Shop {

    private final BackendServer server;
    /** Per account id: lollipop records, oldest first (lollipopType 1 earned, 0 spent). */
    private final Map<Integer, List<Map<String, Object>>> lollipops = new HashMap<>();
    /** Per account id: the goods exchanged, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> goodsOrders = new HashMap<>();
    /** Per account id: the ids of the tasks whose lollipops were claimed. */
    private final Map<Integer, Set<Integer>> claimed = new HashMap<>();
    /** Per account id: the coupons obtained, oldest first (state 0 unused, 1 used). */
    private final Map<Integer, List<Map<String, Object>>> coupons = new HashMap<>();
    private int lastLollipopId;
    private int lastGoodsOrderId;
    private Orders orders;
    private static Shop current;

    Shop(BackendServer server) {
        this.server = server;
    }

    /** The shop of the running stand-in (started by BackendServer.url()). */
    public static Shop shop() {
        BackendServer.url();
        return current;
    }

    /** The course shop: carts and course orders. */
    public Orders orders() {
        return orders;
    }

    void register(BackendServer server) {
        current = this;
        orders = new Orders(server, this);
        orders.register(server);
        for (JsonElement goods : BackendServer.catalogue("goods").getAsJsonObject().getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            Color color = Color.decode(item.get("color").getAsString());
            server.uploads.put(item.get("cover").getAsString(), picture(color, 240, 240));
            for (JsonElement key : item.getAsJsonArray("introImg")) {
                server.uploads.put(key.getAsString(), picture(color.brighter(), 375, 300));
            }
            for (JsonElement key : item.getAsJsonArray("detailsImg")) {
                server.uploads.put(key.getAsString(), picture(color.darker(), 375, 200));
            }
        }
        server.serve("goodsInfo/app/page", call -> BackendServer.ok(BackendServer.object("page", BackendServer.page(call, goodsRecords()))));
        server.serve("goodsInfo/app/info", this::goodsInfo);
        server.serve("goodsNormsInfo/app/list", this::norms);
        server.serve("goodsOrderInfo/app/saveInfo", this::exchange);
        server.serve("taskInfo/app/list", this::tasks);
        server.serve("taskInfo/app/complete", this::completeTask);
        server.serve("lollipopDetailInfo/app/page", this::lollipopPage);
        server.serve("appUserAccountRecord/sugarPage", this::sugarPage);
        server.serve("couponActivity/app/getCouponActivityList", this::couponActivity);
        server.serve("couponActivity/app/obtainCouponActivity", this::obtainCoupons);
        server.serve("couponActivity/app/getMyCouponActivity", this::myCoupons);
    }

    // ------------------------------------------------------------------ goods

    private static JsonObject goods(int goodsId) {
        for (JsonElement goods : BackendServer.catalogue("goods").getAsJsonObject().getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Object> goodsRecords() {
        List<Object> records = new ArrayList<>();
        for (JsonElement element : BackendServer.catalogue("goods").getAsJsonObject().getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            int goodsId = goods.get("goodsId").getAsInt();
            records.add(BackendServer.object("goodsId", goodsId, "goodsName", goods.get("goodsName").getAsString(),
                    "goodsDesc", goods.get("goodsDesc").getAsString(), "goodsPrice", goods.get("goodsPrice").getAsInt(),
                    "goodsCategoryName", goods.get("goodsCategoryName").getAsString(),
                    "goodsCoverImg", BackendServer.object("coverId", goodsId, "goodsId", goodsId,
                            "imgUrl", goods.get("cover").getAsString(), "width", 240, "height", 240)));
        }
        return records;
    }

    private Map<String, Object> goodsInfo(BackendServer.Call call) {
        JsonObject goods = goods(call.number("goodsId", 0));
        if (goods == null) {
            return BackendServer.envelope(400, "商品不存在", null);
        }
        List<Object> introImg = new ArrayList<>();
        for (JsonElement key : goods.getAsJsonArray("introImg")) {
            introImg.add(BackendServer.object("imgUrl", key.getAsString()));
        }
        List<Object> detailsImg = new ArrayList<>();
        for (JsonElement key : goods.getAsJsonArray("detailsImg")) {
            detailsImg.add(BackendServer.object("imgUrl", key.getAsString(), "width", 375, "height", 200));
        }
        return BackendServer.ok(BackendServer.object("info", BackendServer.object(
                "goodsId", goods.get("goodsId").getAsInt(), "goodsName", goods.get("goodsName").getAsString(),
                "goodsDesc", goods.get("goodsDesc").getAsString(), "goodsIntro", goods.get("goodsIntro").getAsString(),
                "goodsPrice", goods.get("goodsPrice").getAsInt(),
                "goodsCoverImg", BackendServer.object("imgUrl", goods.get("cover").getAsString()),
                "introImg", introImg, "detailsImg", detailsImg)));
    }

    /** The goods' specifications; each one's id is the goods id times 100 plus its place. */
    private static List<Map<String, Object>> normsOf(JsonObject goods) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray names = goods.getAsJsonArray("norms");
        int goodsId = goods.get("goodsId").getAsInt();
        for (int i = 0; i < names.size(); i++) {
            list.add(BackendServer.object("goodsNormsId", goodsId * 100 + i + 1, "goodsId", goodsId,
                    "goodsNormsName", names.get(i).getAsString(), "deleteState", 0));
        }
        return list;
    }

    private Map<String, Object> norms(BackendServer.Call call) {
        JsonObject goods = goods(call.number("goodsId", 0));
        if (goods == null) {
            return BackendServer.envelope(400, "商品不存在", null);
        }
        return BackendServer.ok(BackendServer.object("list", normsOf(goods)));
    }

    /** Exchanges goods for lollipops: to the shop address picked, with the specification picked. */
    private Map<String, Object> exchange(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        JsonObject goods = goods(call.number("goodsId", 0));
        if (goods == null) {
            return BackendServer.envelope(400, "商品不存在", null);
        }
        String normsName = null;
        for (Map<String, Object> norms : normsOf(goods)) {
            if (norms.get("goodsNormsId").equals(call.number("goodsNormsId", -1))) {
                normsName = (String) norms.get("goodsNormsName");
            }
        }
        if (normsName == null && goods.getAsJsonArray("norms").size() > 0) {
            return BackendServer.envelope(400, "请选择商品规格", null);
        }
        Map<String, Object> address = server.addresses.shopAddress(call.account, call.number("addressId", -1));
        if (address == null) {
            return BackendServer.envelope(400, "请选择收货地址", null);
        }
        int price = goods.get("goodsPrice").getAsInt();
        if (call.account.lollipopNum < price) {
            return BackendServer.envelope(400, "棒棒糖不足", null);
        }
        Map<String, Object> order = BackendServer.object("goodsOrderId", ++lastGoodsOrderId,
                "goodsId", goods.get("goodsId").getAsInt(), "goodsName", goods.get("goodsName").getAsString(),
                "goodsNormsName", normsName, "goodsPrice", price, "address", address,
                "ordersState", 6, "createTime", now());
        goodsOrders.computeIfAbsent(call.account.accountId, id -> new ArrayList<>()).add(order);
        addLollipops(call.account, -price, "兑换" + goods.get("goodsName").getAsString(), "goodsOrderId", lastGoodsOrderId);
        return BackendServer.ok(null);
    }

    /** The goods the account exchanged, oldest first. */
    public synchronized List<Map<String, Object>> goodsOrders(Accounts.Account account) {
        return new ArrayList<>(goodsOrders.getOrDefault(account.accountId, new ArrayList<>()));
    }

    // ------------------------------------------------------------------ tasks and lollipops

    private Map<String, Object> tasks(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        Set<Integer> done = claimed.getOrDefault(call.account.accountId, new HashSet<>());
        List<Object> list = new ArrayList<>();
        for (JsonElement element : BackendServer.catalogue("tasks").getAsJsonArray()) {
            JsonObject task = element.getAsJsonObject();
            int taskId = task.get("taskId").getAsInt();
            list.add(BackendServer.object("taskId", taskId, "taskName", task.get("taskName").getAsString(),
                    "taskDesc", task.get("taskDesc").getAsString(), "rewardNum", task.get("rewardNum").getAsInt(),
                    "targetNum", task.get("targetNum").getAsInt(), "jumpType", task.get("jumpType").getAsInt(),
                    "deleteState", 0, "currentNum", progress(call.account, task),
                    "completeState", done.contains(taskId) ? 1 : 0));
        }
        return BackendServer.ok(BackendServer.object("list", list));
    }

    /** How many times the account did what the task counts ("counts": a type of Account.done). */
    private static int progress(Accounts.Account account, JsonObject task) {
        String type = task.get("counts").getAsString();
        int count = 0;
        synchronized (account.done) {
            for (Map<String, Object> record : account.done) {
                count += type.equals(record.get("type")) ? 1 : 0;
            }
        }
        return count;
    }

    /** Claims a task's lollipops, once, when the account did what it asks. */
    private Map<String, Object> completeTask(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        int taskId = call.number("taskId", 0);
        for (JsonElement element : BackendServer.catalogue("tasks").getAsJsonArray()) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("taskId").getAsInt() != taskId) {
                continue;
            }
            Set<Integer> done = claimed.computeIfAbsent(call.account.accountId, id -> new HashSet<>());
            if (done.contains(taskId)) {
                return BackendServer.envelope(400, "已经领取过了", null);
            }
            if (progress(call.account, task) < task.get("targetNum").getAsInt()) {
                return BackendServer.envelope(400, "任务还没有完成", null);
            }
            done.add(taskId);
            addLollipops(call.account, task.get("rewardNum").getAsInt(), task.get("taskName").getAsString(), "taskId", taskId);
            return BackendServer.ok(null);
        }
        return BackendServer.envelope(400, "任务不存在", null);
    }

    /** Changes the balance and writes the change into the history. */
    private void addLollipops(Accounts.Account account, int num, String desc, Object... pairs) {
        account.lollipopNum += num;
        Map<String, Object> record = BackendServer.object(pairs);
        record.put("lollipopId", ++lastLollipopId);
        record.put("lollipopNum", Math.abs(num));
        record.put("lollipopType", num < 0 ? 0 : 1);
        record.put("lollipopDesc", desc);
        record.put("createTime", now());
        record.put("accountId", account.accountId);
        lollipops.computeIfAbsent(account.accountId, id -> new ArrayList<>()).add(record);
    }

    /** The account's lollipop history, newest first. */
    public synchronized List<Map<String, Object>> lollipopHistory(Accounts.Account account) {
        List<Map<String, Object>> list = new ArrayList<>(lollipops.getOrDefault(account.accountId, new ArrayList<>()));
        Collections.reverse(list);
        return list;
    }

    private int total(Accounts.Account account, int lollipopType) {
        int sum = 0;
        for (Map<String, Object> record : lollipopHistory(account)) {
            sum += record.get("lollipopType").equals(lollipopType) ? (int) record.get("lollipopNum") : 0;
        }
        return sum;
    }

    /** One page of the history of one kind (lollipopType 1 earned, 0 spent), with all spent (useNum). */
    private Map<String, Object> lollipopPage(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : lollipopHistory(call.account)) {
            if (record.get("lollipopType").equals(call.number("lollipopType", 1))) {
                list.add(record);
            }
        }
        return BackendServer.ok(BackendServer.object("useNum", total(call.account, 0), "page", BackendServer.page(call, list)));
    }

    /** The history as account records (MineLollipopCompatActivity), pages counted from 0. */
    private Map<String, Object> sugarPage(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> record : lollipopHistory(call.account)) {
            list.add(BackendServer.object("userAccountRecordId", record.get("lollipopId"), "appUserId", call.account.accountId,
                    "consumptionData", record.get("createTime"), "type", 2, "consumptionDetails", record.get("lollipopDesc"),
                    "consumptionType", record.get("lollipopType"), "consumptionQuota", record.get("lollipopNum")));
        }
        return BackendServer.ok(BackendServer.object("nowLollipop", call.account.lollipopNum,
                "totalLollipop", total(call.account, 1), "page", fromZero(call, list)));
    }

    /** A page of a list whose pages the app counts from 0 (pageIndex or current). */
    static Map<String, Object> fromZero(BackendServer.Call call, List<?> all) {
        int size = Math.max(1, call.number("size", call.number("pageSize", 10)));
        int index = Math.max(0, call.number("current", call.number("pageIndex", 0)));
        int from = Math.min(all.size(), index * size);
        return BackendServer.object("current", index, "size", size, "total", all.size(),
                "pages", (all.size() + size - 1) / size,
                "records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    // ------------------------------------------------------------------ coupons

    private static JsonObject coupon(int couponId) {
        for (JsonElement coupon : BackendServer.catalogue("coupons").getAsJsonArray()) {
            if (coupon.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return coupon.getAsJsonObject();
            }
        }
        return null;
    }

    private Map<String, Object> couponFields(JsonObject coupon) {
        return BackendServer.object("couponId", coupon.get("couponId").getAsInt(),
                "activityName", coupon.get("activityName").getAsString(), "couponType", coupon.get("couponType").getAsString(),
                "discount", 0, "fullNum", coupon.get("fullNum").getAsInt(), "reduceNum", coupon.get("reduceNum").getAsInt(),
                "allowObject", 0, "courseName", coupon.get("courseName").getAsString(),
                "limitTime", coupon.get("limitDays").getAsInt());
    }

    private boolean obtained(Accounts.Account account, int couponId) {
        for (Map<String, Object> mine : coupons.getOrDefault(account.accountId, new ArrayList<>())) {
            if (mine.get("couponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    /** The coupons of the activity the account has not obtained yet. */
    private Map<String, Object> couponActivity(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement coupon : BackendServer.catalogue("coupons").getAsJsonArray()) {
            if (!obtained(call.account, coupon.getAsJsonObject().get("couponId").getAsInt())) {
                Map<String, Object> fields = couponFields(coupon.getAsJsonObject());
                fields.put("accountId", call.account.accountId);
                list.add(fields);
            }
        }
        return BackendServer.ok(BackendServer.object("CouponActivityList", list));
    }

    /** Obtains the coupons named (couponList), each once per account. */
    private Map<String, Object> obtainCoupons(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<JsonObject> wanted = new ArrayList<>();
        if (call.body.has("couponList") && call.body.get("couponList").isJsonArray()) {
            for (JsonElement id : call.body.getAsJsonArray("couponList")) {
                JsonObject coupon = id.getAsString().matches("\\d+") ? coupon(Integer.parseInt(id.getAsString())) : null;
                if (coupon == null) {
                    return BackendServer.envelope(400, "优惠券不存在", null);
                }
                if (obtained(call.account, coupon.get("couponId").getAsInt())) {
                    return BackendServer.envelope(400, "您已领过优惠券", null);
                }
                wanted.add(coupon);
            }
        }
        if (wanted.isEmpty()) {
            return BackendServer.envelope(400, "请选择优惠券", null);
        }
        long day = 24L * 3600 * 1000;
        for (JsonObject coupon : wanted) {
            Map<String, Object> mine = couponFields(coupon);
            long now = System.currentTimeMillis();
            mine.put("accountId", call.account.accountId);
            mine.put("state", 0);
            mine.put("getTime", now());
            mine.put("useTime", null);
            mine.put("endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + coupon.get("limitDays").getAsInt() * day)));
            coupons.computeIfAbsent(call.account.accountId, id -> new ArrayList<>()).add(mine);
        }
        return BackendServer.ok(null);
    }

    private Map<String, Object> myCoupons(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>(coupons.getOrDefault(call.account.accountId, new ArrayList<>()));
        Collections.reverse(list);
        return BackendServer.ok(BackendServer.object("MyCouponActivityList", fromZero(call, list)));
    }

    /** The account's unused coupons that an order of this price may use, the largest reduction first. */
    synchronized List<Map<String, Object>> usableCoupons(Accounts.Account account, double price) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> mine : coupons.getOrDefault(account.accountId, new ArrayList<>())) {
            if (mine.get("state").equals(0) && (int) mine.get("fullNum") <= price) {
                list.add(mine);
            }
        }
        list.sort((a, b) -> (int) b.get("reduceNum") - (int) a.get("reduceNum"));
        return list;
    }

    // ------------------------------------------------------------------ helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A plain picture of the goods' colour with a lighter frame, as PNG bytes. */
    private static byte[] picture(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(color);
        graphics.fillRoundRect(width / 10, height / 10, width * 8 / 10, height * 8 / 10, width / 8, height / 8);
        graphics.dispose();
        return Pictures.encode(image, "png");
    }
}
