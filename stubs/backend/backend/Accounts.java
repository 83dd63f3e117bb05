/*
 * Part of the backend stand-in (see BackendServer): accounts, login by SMS code or WeChat, phone
 * binding, logout and the account's own info. The SMS code is only stood in for: it is printed to
 * stdout and kept for tests (lastCode) instead of being sent. WeChat's exchange of a sign-in code
 * for its user is stood in for too: the user is made up from the code.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Accounts {

    /** One account, with the field names of the app's account models. */
    public static class Account {
        public int accountId;
        public String accountName;
        public String mobile;
        public String accountImg;
        public String wxImg;
        public int sex;
        public String unionId;
        public String studentId;
        public String location;
        public int workId;
        public String holdState = "false";
        /** Answer to joining the tutor's class (1 not now, 2 yes) and its day, yyyy-MM-dd (Courses). */
        public int wechatDesire;
        public String desireTime;
        public int totalNum;
        public int opusCount;
        public int wallNum;
        public int upTotalNum;
        public int starsNum;
        public int lollipopNum;
        /** The student's grade and school (Students). */
        public int classId;
        public String className;
        public String school;
        /** What the account did, oldest first: {"type": "video", "rating" or "work", ..., "time"}; footprints, stars and rankings read it. */
        public final transient List<Map<String, Object>> done = new ArrayList<>();
    }

    /** Records something the account did (see Account.done) and returns the record. */
    public static Map<String, Object> record(Account account, String type, Object... pairs) {
        Map<String, Object> record = BackendServer.object(pairs);
        record.put("type", type);
        record.put("time", System.currentTimeMillis());
        synchronized (account.done) {
            account.done.add(record);
        }
        return record;
    }

    private final Map<String, Account> byMobile = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private String lastCode;
    private int lastAccountId;

    /** The last SMS code "sent", or null. */
    public synchronized String lastCode() {
        return lastCode;
    }

    public synchronized Account byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    /** The account a token is signed in as, or null (also after logout). */
    public synchronized Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    synchronized List<Account> all() {
        return new ArrayList<>(byMobile.values());
    }

    void register(BackendServer server) {
        server.serve("appAccount/app/sendCode", this::sendCode);
        server.serve("appAccount/app/loginCheck", call -> login(call, (token, account) ->
                BackendServer.object("token", token, "account", account)));
        // The older login answers in LoginModel's shape.
        server.serve("login/appLogin", call -> login(call, (token, account) -> BackendServer.object(
                "token", token, "userInfo", account.accountName, "portrait", account.accountImg,
                "accountId", account.accountId, "accountName", account.accountName, "mobile", account.mobile,
                "authorization", BackendServer.object("token", token, "userInfo", account.accountName,
                        "portrait", account.accountImg, "authorizationType", 0, "login", 1))));
        server.serve("appAccount/app/logByWx", this::logByWx);
        server.serve("appAccount/app/bindPhone", this::bindPhone);
        server.serve("appAccount/app/loginOut", this::logout);
        server.serve("appAccount/app/cancellation", this::cancel);
        server.serve("appAccount/app/userInfo", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(BackendServer.object("info", call.account)));
        server.serve("appAccount/getAccountInfo", call -> call.account == null ? BackendServer.notLoggedIn()
                : BackendServer.ok(accountInfo(call.account)));
        server.serve("appAccount/updateAccountInfo", this::updateAccountInfo);
    }

    private synchronized Map<String, Object> sendCode(BackendServer.Call call) {
        String mobile = call.text("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return BackendServer.envelope(400, "手机号码格式有误", null);
        }
        lastCode = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, lastCode);
        System.out.println("[backend] SMS code " + lastCode + " sent to " + mobile);
        // "create": no account has this number yet; "send": it logs in to an existing one.
        return BackendServer.ok(BackendServer.object("mobile", mobile, "type", byMobile.containsKey(mobile) ? "send" : "create"));
    }

    interface LoginAnswer {
        Object data(String token, Account account);
    }

    /** Checks the code sent to the mobile, then signs in to its account (made on first login). */
    private synchronized Map<String, Object> login(BackendServer.Call call, LoginAnswer answer) {
        String mobile = call.text("mobile");
        Map<String, Object> refused = checkCode(mobile, call.text("code"));
        if (refused != null) {
            return refused;
        }
        Account account = accountFor(mobile);
        return BackendServer.ok(answer.data(signIn(account), account));
    }

    private Map<String, Object> checkCode(String mobile, String code) {
        if (!codes.containsKey(mobile)) {
            return BackendServer.envelope(400, "请先获取验证码", null);
        }
        if (!codes.get(mobile).equals(code)) {
            return BackendServer.envelope(400, "验证码错误", null);
        }
        codes.remove(mobile);
        return null;
    }

    private Account accountFor(String mobile) {
        Account account = byMobile.get(mobile);
        if (account == null) {
            account = new Account();
            account.accountId = ++lastAccountId;
            account.mobile = mobile;
            account.accountName = "用户" + mobile.substring(mobile.length() - 4);
            account.studentId = String.valueOf(100000 + account.accountId);
            byMobile.put(mobile, account);
        }
        return account;
    }

    private String signIn(Account account) {
        String token = UUID.randomUUID().toString();
        byToken.put(token, account);
        return token;
    }

    /** The WeChat user of a sign-in code: signed in when a phone is bound, else no token yet. */
    private synchronized Map<String, Object> logByWx(BackendServer.Call call) {
        String code = call.text("code");
        if (code.isEmpty()) {
            return BackendServer.envelope(400, "微信授权失败", null);
        }
        String unionId = "wx-" + code;
        for (Account account : byMobile.values()) {
            if (unionId.equals(account.unionId)) {
                return BackendServer.ok(BackendServer.object("token", signIn(account), "account", account));
            }
        }
        Account wechatUser = new Account();
        wechatUser.unionId = unionId;
        wechatUser.accountName = "微信用户" + code;
        wechatUser.wxImg = "wx/" + code + ".png";
        return BackendServer.ok(BackendServer.object("token", null, "account", wechatUser));
    }

    private synchronized Map<String, Object> bindPhone(BackendServer.Call call) {
        String mobile = call.text("mobile");
        Map<String, Object> refused = checkCode(mobile, call.text("code"));
        if (refused != null) {
            return refused;
        }
        Account account = accountFor(mobile);
        account.unionId = call.text("unionId");
        account.accountName = call.text("accountName").isEmpty() ? account.accountName : call.text("accountName");
        account.accountImg = call.text("accountImg");
        account.sex = call.number("sex", 0);
        return BackendServer.ok(BackendServer.object("token", signIn(account), "account", account));
    }

    private synchronized Map<String, Object> logout(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        byToken.remove(call.token);
        return BackendServer.ok(null);
    }

    private synchronized Map<String, Object> cancel(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        byToken.values().removeIf(account -> account == call.account);
        byMobile.remove(call.account.mobile);
        return BackendServer.ok(null);
    }

    private Map<String, Object> accountInfo(Account account) {
        return BackendServer.object("appAccount", BackendServer.object("accountName", account.accountName,
                "location", account.location, "workId", account.workId), "userArchives", null);
    }

    private synchronized Map<String, Object> updateAccountInfo(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        if (!call.text("accountName").isEmpty()) {
            call.account.accountName = call.text("accountName");
        }
        call.account.location = call.text("location");
        call.account.workId = call.number("workId", call.account.workId);
        return BackendServer.ok(accountInfo(call.account));
    }
}
