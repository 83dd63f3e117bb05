/*
 * Part of the backend stand-in (see BackendServer): the course shop. Per account its cart and its
 * course orders. The prices courses are sold at are in the catalogue (section "goods", list
 * "courses"). An order is created and priced for real (with a coupon of Shop's); the payment is a
 * service the stand-in only stands in for: the answer carries made-up WeChat Pay / Alipay order
 * parameters, nothing is ever paid here, and every order stays unpaid (orderState 0) unless a
 * test sets it paid (orders()).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Orders {

    private final BackendServer server;
    private final Shop shop;
    /** Per account id: its cart, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> carts = new HashMap<>();
    /** Per account id: its course orders, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> orders = new HashMap<>();
    private int lastShopcartId;
    private int lastOrderNo;

    Orders(BackendServer server, Shop shop) {
        this.server = server;
        this.shop = shop;
    }

    void register(BackendServer server) {
        server.serve("shopcart/app/JoinShopCart", this::join);
        server.serve("shopcart/app/getShopCart", this::cart);
        server.serve("shopcart/app/deleteShopCart", this::delete);
        server.serve("shopcart/app/deleteShopCartAll", this::deleteAll);
        server.serve("shopcart/app/getShopCartForPay", this::cartForPay);
        server.serve("shopcart/app/getCourseForPay", this::courseForPay);
        server.serve("appUser/app/payCourse", this::pay);
        server.serve("courceOrder/app/myOrder", this::myOrders);
        server.serve("courceOrder/app/myOrderDetail", this::orderDetail);
    }

    /** A course on sale (goodsType 1 a package, 2 a single class) with its name and price, or null. */
    private static JsonObject course(int goodsType, int baseId) {
        for (JsonElement element : BackendServer.catalogue("goods").getAsJsonObject().getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("goodsType").getAsInt() == goodsType && course.get("baseId").getAsInt() == baseId) {
                return course;
            }
        }
        return null;
    }

    /** A cart row or order line: the name and price under the keys of the course's type. */
    private static Map<String, Object> line(JsonObject course, String catalog) {
        int goodsType = course.get("goodsType").getAsInt();
        String name = course.get("name").getAsString();
        String price = course.get("price").getAsString();
        return BackendServer.object("goodsType", goodsType, "baseId", course.get("baseId").getAsInt(),
                goodsType == 1 ? "packageName" : "coursewareName", name,
                goodsType == 1 ? "packagePresentPrice" : "coursewarePrice", price,
                "catalog", catalog.isEmpty() ? name : catalog);
    }

    private static String name(Map<String, Object> line) {
        return (String) (line.get("goodsType").equals(1) ? line.get("packageName") : line.get("coursewareName"));
    }

    private static BigDecimal price(Map<String, Object> line) {
        return new BigDecimal((String) (line.get("goodsType").equals(1) ? line.get("packagePresentPrice") : line.get("coursewarePrice")));
    }

    private List<Map<String, Object>> cartOf(Accounts.Account account) {
        return carts.computeIfAbsent(account.accountId, id -> new ArrayList<>());
    }

    // ------------------------------------------------------------------ cart

    private Map<String, Object> join(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        JsonObject course = course(call.number("goodType", 0), call.number("goodId", 0));
        if (course == null) {
            return BackendServer.envelope(400, "课程不存在", null);
        }
        for (Map<String, Object> row : cartOf(call.account)) {
            if (row.get("goodsType").equals(call.number("goodType", 0)) && row.get("baseId").equals(call.number("goodId", 0))) {
                return BackendServer.envelope(400, "该课程已在购物车中", null);
            }
        }
        Map<String, Object> row = line(course, call.text("catalog"));
        row.put("shopcartId", ++lastShopcartId);
        cartOf(call.account).add(row);
        return BackendServer.ok(null);
    }

    private static BigDecimal sum(List<Map<String, Object>> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            sum = sum.add(price(line));
        }
        return sum;
    }

    private Map<String, Object> cart(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> cart = cartOf(call.account);
        return BackendServer.ok(BackendServer.object("nextDiscount", null, "discount", 0,
                "priceCount", sum(cart).toPlainString(), "shopCartList", new ArrayList<>(cart)));
    }

    private Map<String, Object> delete(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        int shopcartId = call.number("shopcartId", 0);
        return cartOf(call.account).removeIf(row -> row.get("shopcartId").equals(shopcartId))
                ? BackendServer.ok(null) : BackendServer.envelope(400, "购物车里没有这门课程", null);
    }

    private Map<String, Object> deleteAll(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        cartOf(call.account).clear();
        return BackendServer.ok(null);
    }

    /** The cart account's cart (a copy), oldest first. */
    public synchronized List<Map<String, Object>> cart(Accounts.Account account) {
        return new ArrayList<>(carts.getOrDefault(account.accountId, new ArrayList<>()));
    }

    // ------------------------------------------------------------------ paying

    /** The coupons usable on this price; the one asked for (or else the best) first. */
    private List<Map<String, Object>> couponsFor(Accounts.Account account, BigDecimal price, int couponId) {
        List<Map<String, Object>> usable = shop.usableCoupons(account, price.doubleValue());
        for (int i = 0; i < usable.size(); i++) {
            if (usable.get(i).get("couponId").equals(couponId)) {
                usable.add(0, usable.remove(i));
            }
        }
        return usable;
    }

    private static BigDecimal actual(BigDecimal price, List<Map<String, Object>> coupons) {
        BigDecimal reduce = coupons.isEmpty() ? BigDecimal.ZERO : new BigDecimal((int) coupons.get(0).get("reduceNum"));
        return price.subtract(reduce).max(BigDecimal.ZERO);
    }

    /** The account's default settings address (appAccountAddress/), where course orders are sent, or null. */
    private Map<String, Object> defaultAddress(Accounts.Account account) {
        for (Map<String, Object> address : server.addresses.accountAddresses(account)) {
            if (Integer.valueOf(1).equals(address.get("isDefault"))) {
                return address;
            }
        }
        return null;
    }

    private Map<String, Object> cartForPay(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> cart = cartOf(call.account);
        if (cart.isEmpty()) {
            return BackendServer.envelope(400, "购物车是空的", null);
        }
        BigDecimal price = sum(cart);
        List<Map<String, Object>> coupons = couponsFor(call.account, price, call.number("couponId", 0));
        return BackendServer.ok(BackendServer.object("count", cart.size(), "price", price.toPlainString(),
                "actualPrice", actual(price, coupons).toPlainString(), "address", defaultAddress(call.account),
                "coupons", coupons, "shopCartList", new ArrayList<>(cart)));
    }

    private Map<String, Object> courseForPay(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        JsonObject course = course(call.number("goodsType", 0), call.number("courseId", 0));
        if (course == null) {
            return BackendServer.envelope(400, "课程不存在", null);
        }
        Map<String, Object> line = line(course, call.text("catalog"));
        BigDecimal price = price(line);
        List<Map<String, Object>> coupons = couponsFor(call.account, price, call.number("couponId", 0));
        Map<String, Object> payInfo = BackendServer.object("courseId", course.get("baseId").getAsInt(),
                "goodsType", line.get("goodsType"), "catalog", line.get("catalog"),
                "packageName", name(line), "packagePresentPrice", price.toPlainString(),
                "coursewareName", name(line), "coursewarePrice", price.intValue(),
                "actualPrice", actual(price, coupons).toPlainString(), "coupons", coupons);
        return BackendServer.ok(BackendServer.object("address", defaultAddress(call.account), "payInfo", payInfo));
    }

    /** Creates the order (from the cart, entranceFrom 2, or of one course) and answers how to pay it. */
    private Map<String, Object> pay(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        if (call.number("entranceFrom", 1) == 2) {
            lines.addAll(cartOf(call.account));
        } else if (call.body.has("goodsEntiy") && call.body.get("goodsEntiy").isJsonObject()) {
            JsonObject goods = call.body.getAsJsonObject("goodsEntiy");
            JsonObject course = course(goods.has("goodsType") ? goods.get("goodsType").getAsInt() : 0,
                    goods.has("baseId") ? goods.get("baseId").getAsInt() : 0);
            if (course != null) {
                lines.add(line(course, call.text("subject")));
            }
        }
        if (lines.isEmpty()) {
            return BackendServer.envelope(400, "没有要购买的课程", null);
        }
        int addressId = call.number("addressId", 0);
        Map<String, Object> address = addressOf(call.account, addressId);
        if (address == null) {
            return BackendServer.envelope(400, "请先添加收货地址～", null);
        }
        int payfrom = call.number("payfrom", 0);
        if (payfrom != 1 && payfrom != 2) {
            return BackendServer.envelope(400, "请选择支付方式", null);
        }
        BigDecimal price = sum(lines);
        List<Map<String, Object>> coupons = new ArrayList<>();
        int couponId = call.number("couponInfo", 0);
        if (couponId != 0) {
            coupons = couponsFor(call.account, price, couponId);
            if (coupons.isEmpty() || !coupons.get(0).get("couponId").equals(couponId)) {
                return BackendServer.envelope(400, "这张优惠券不能用于本订单", null);
            }
            coupons = coupons.subList(0, 1);
        }
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            details.add(BackendServer.object("courseId", line.get("baseId"), "courseName", name(line),
                    "courseType", line.get("goodsType"), "price", price(line).toPlainString()));
        }
        String outTradeNo = String.format("ZBB%d%06d", System.currentTimeMillis() / 1000, ++lastOrderNo);
        Map<String, Object> coupon = coupons.isEmpty() ? null : coupons.get(0);
        Map<String, Object> order = BackendServer.object("outTradeNo", outTradeNo, "orderId", lastOrderNo,
                "accountId", call.account.accountId, "accountName", call.account.accountName, "mobile", call.account.mobile,
                "payTitle", call.text("subject"), "price", price.toPlainString(),
                "actualPrice", actual(price, coupons).toPlainString(), "payType", payfrom, "orderState", 0,
                "createTime", Shop.now(), "addressId", addressId,
                "couponId", coupon == null ? null : coupon.get("couponId"),
                "couponInfo", coupon == null ? null : coupon.get("activityName"),
                "activityName", coupon == null ? null : coupon.get("activityName"),
                "reduceNum", coupon == null ? null : String.valueOf(coupon.get("reduceNum")),
                "countPrice", price.toPlainString(), "orderDetails", details);
        order.putAll(address);
        orders.computeIfAbsent(call.account.accountId, id -> new ArrayList<>()).add(order);
        String amount = actual(price, coupons).toPlainString();
        if (payfrom == 1) {
            return BackendServer.ok(BackendServer.object("payType", "aliPay", "aliPayOrder",
                    "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + outTradeNo + "&total_amount=" + amount));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return BackendServer.ok(BackendServer.object("payType", "wxPay", "wxPayOrder", BackendServer.object(
                "appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + outTradeNo, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString((outTradeNo + amount + nonce).hashCode()))));
    }

    /** The consignee fields of the account's settings address with this id, or null. */
    private Map<String, Object> addressOf(Accounts.Account account, int addressId) {
        for (Map<String, Object> address : server.addresses.accountAddresses(account)) {
            if (Integer.valueOf(addressId).equals(address.get("addressId"))) {
                return BackendServer.object("consignee", address.get("consignee"), "consigneeMobile", address.get("mobile"),
                        "detailedAddress", address.get("province") + " " + address.get("city") + " " + address.get("county")
                                + " " + address.get("detailedAddress"));
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ my orders

    private Map<String, Object> myOrders(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>(orders.getOrDefault(call.account.accountId, new ArrayList<>()));
        Collections.reverse(list);
        return BackendServer.ok(BackendServer.object("order", Shop.fromZero(call, list)));
    }

    private Map<String, Object> orderDetail(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        for (Map<String, Object> order : orders.getOrDefault(call.account.accountId, new ArrayList<>())) {
            if (order.get("outTradeNo").equals(call.text("outTradeNo"))) {
                return BackendServer.ok(BackendServer.object("orderDetail", order));
            }
        }
        return BackendServer.envelope(400, "订单不存在", null);
    }

    /**
     * The account's orders, oldest first, as the stand-in holds them: only a test may set one paid
     * (orderState 1), standing in for a payment service that answers.
     */
    public synchronized List<Map<String, Object>> orders(Accounts.Account account) {
        return orders.getOrDefault(account.accountId, new ArrayList<>());
    }
}
