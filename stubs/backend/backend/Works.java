/*
 * Part of the backend stand-in (see BackendServer): the works that accounts hand in, whichever
 * screen they come from, newest last, with their likes, views and reviews, and the lists built
 * from them (the wall, the square, my works, a student's works, the week's ranking).
 * A work handed in through appUserWork/app/addUserWork goes on the wall (wallState 1); works that
 * other areas hand in (add) are the account's own until then. The pictures are kept by the file
 * store the stand-in stands in for (Uploads).
 * What only the backend's staff would enter is the catalogue's section "works": a few seeded works
 * of a sample student, one of them reviewed by a teacher (a name, a picture and a spoken comment).
 * Their pictures and the comment's sound are drawn and generated here and put into the file store.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Works {

    private final Accounts accounts;
    private final List<Map<String, Object>> all = new ArrayList<>();
    /** Authors of the catalogue's seeded works; they hold no login. */
    private final List<Accounts.Account> seededAuthors = new ArrayList<>();
    private int lastId;
    private Uploads uploads;

    Works(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer server) {
        uploads = server.uploads;
        seed(server);
        server.serve("appUserWork/app/addUserWork", this::handIn);
        server.serve("appUserWork/app/public/getUserWorkList", call -> pageOfWorks(call, zeroBased(call), Works::onWall));
        server.serve("appUserWork/app/getListByWord", call -> pageOfWorks(call, zeroBased(call), work ->
                call.text("coursewareId").equals(String.valueOf(work.get("courseWareId"))) && call.text("wordName").equals(work.get("wordName"))));
        server.serve("userOpus/app/my/opus", call -> call.account == null ? BackendServer.notLoggedIn()
                : pageOfWorks(call, call, mine(call.account, call.text("packageId"), call.text("wallState"))));
        server.serve("userOpus/app/my/opusCount", this::myCount);
        // A course's works: rankState 3 (its first tab) asks for all, 2 and 1 for the works ranked so.
        server.serve("userOpus/app/pkgOpus", call -> pageOfWorks(call, call, work -> call.number("packageId", 0) == number(work, "packageId")
                && (call.number("rankState", 3) == 3 || call.number("rankState", 3) == number(work, "rankState"))));
        server.serve("userOpus/app/account/opus", call -> pageOfWorks(call, call, work ->
                String.valueOf(work.get("accountId")).equals(call.text("accountId")) && (!"1".equals(call.text("wallState")) || onWall(work))));
        server.serve("appAccount/app/getAccountInfo", this::accountInfo);
        server.serve("teacher/app/opusInfo", this::detail);
        server.serve("autoInfo/app/insCount", this::view);
        server.serve("upInfo/app/count/up", this::like);
        server.serve("opusEvaluate/app/save", this::evaluate);
        // The square's lists.
        server.serve("userOpus/app/playground", call -> pageOfWorks(call, call, work -> true));
        server.serve("userOpus/app/wallPage", call -> pageOfWorks(call, call, Works::onWall));
        server.serve("userOpus/app/weekRank", this::weekRank);
        server.serve("userDymaInfo/app/public/wallList", call -> lines(Works::onWall, "的作品上墙了"));
        server.serve("userDymaInfo/app/list", call -> lines(work -> true, "上传了新作品"));
    }

    /**
     * Hands in a work of the account: the given fields plus opusId, accountId, accountName and
     * createTime. It counts in the account's opusCount, and in its wallNum when on the wall.
     */
    public synchronized Map<String, Object> add(Accounts.Account account, Object... pairs) {
        Map<String, Object> work = BackendServer.object(pairs);
        work.put("opusId", ++lastId);
        work.put("accountId", account.accountId);
        work.put("accountName", account.accountName);
        work.put("createTime", System.currentTimeMillis());
        all.add(work);
        account.opusCount++;
        if (onWall(work)) {
            account.wallNum++;
        }
        Accounts.record(account, "work", "opusId", lastId);
        return work;
    }

    /** All works, newest first. */
    public synchronized List<Map<String, Object>> newestFirst() {
        List<Map<String, Object>> list = new ArrayList<>(all);
        java.util.Collections.reverse(list);
        return list;
    }

    /** The work with the id, or null. */
    public synchronized Map<String, Object> byId(int opusId) {
        for (Map<String, Object> work : all) {
            if (number(work, "opusId") == opusId) {
                return work;
            }
        }
        return null;
    }

    /** The ids of the accounts that like the work. */
    @SuppressWarnings("unchecked")
    public synchronized Set<Integer> likers(Map<String, Object> work) {
        return (Set<Integer>) work.computeIfAbsent("likers", key -> new LinkedHashSet<Integer>());
    }

    /** appUserWork/app/addUserWork: the picture must be in the file store (uploaded before). */
    private synchronized Map<String, Object> handIn(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        String key = call.text("workUrl");
        if (key.isEmpty() || uploads.file(key) == null) {
            return BackendServer.envelope(400, "请先上传作品照片", null);
        }
        Map<String, Object> work = add(call.account, "opusUrl", key, "copywriting", call.text("wordName"),
                "wordName", call.text("wordName"), "courseWareId", call.number("coursewareId", 0),
                "flag", call.number("flag", 0), "wallState", 1, "opusState", 1);
        return BackendServer.ok(BackendServer.object("opusId", work.get("opusId")));
    }

    private Map<String, Object> myCount(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Map<String, Object>> works = filtered(mine(call.account, call.text("packageId"), ""));
        int onWall = 0;
        for (Map<String, Object> work : works) {
            onWall += onWall(work) ? 1 : 0;
        }
        return BackendServer.ok(BackendServer.object("opusCount", works.size(), "wallNum", onWall));
    }

    /** appAccount/app/getAccountInfo: a student's counts, by accountId. */
    private Map<String, Object> accountInfo(BackendServer.Call call) {
        Accounts.Account account = account(call.number("accountId", 0));
        if (account == null) {
            return BackendServer.envelope(400, "没有这个学生", null);
        }
        return BackendServer.ok(BackendServer.object("info", BackendServer.object("accountName", account.accountName,
                "wxName", account.accountName, "accountImg", account.accountImg, "wxImg", account.wxImg,
                "className", account.location, "wallNum", account.wallNum, "starsNum", account.starsNum,
                "lollipopNum", account.lollipopNum, "upTotalNum", account.upTotalNum, "totalNum", account.totalNum)));
    }

    /** teacher/app/opusInfo: a work with its author, likes and, when a teacher reviewed it, the review. */
    private synchronized Map<String, Object> detail(BackendServer.Call call) {
        Map<String, Object> work = byId(call.number("userOpusId", 0));
        if (work == null) {
            return BackendServer.envelope(400, "作品不存在", null);
        }
        Map<String, Object> detail = record(work, call.account);
        Map<?, ?> author = (Map<?, ?>) detail.remove("account");
        detail.put("id", work.get("opusId"));
        detail.put("userOpusId", work.get("opusId"));
        detail.put("name", work.get("wordName"));
        detail.put("accountName", author.get("accountName"));
        detail.put("accountImg", author.get("accountImg") == null || "".equals(author.get("accountImg")) ? author.get("wxImg") : author.get("accountImg"));
        detail.put("picUrls", Collections.singletonList(work.get("opusUrl")));
        detail.put("picNum", 1);
        Map<?, ?> review = (Map<?, ?>) work.get("review");
        if (review != null) {
            detail.putAll(BackendServer.object("nickName", review.get("nickName"),
                    "avatarUrl", BackendServer.url() + "files/" + review.get("avatarUrl"),
                    "audioUrl", review.get("audioUrl"), "audioLength", review.get("audioLength"),
                    "commentTime", review.get("commentTime")));
        }
        return BackendServer.ok(BackendServer.object("opusDetail", detail));
    }

    /** autoInfo/app/insCount: one more view of the work. */
    private synchronized Map<String, Object> view(BackendServer.Call call) {
        Map<String, Object> work = byId(call.number("opusId", 0));
        if (work == null) {
            return BackendServer.envelope(400, "作品不存在", null);
        }
        work.put("viewNum", number(work, "viewNum") + 1);
        return BackendServer.ok(BackendServer.object("viewNum", work.get("viewNum")));
    }

    /** upInfo/app/count/up: likes the work, or takes the like back when the account liked it already. */
    private synchronized Map<String, Object> like(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        Map<String, Object> work = byId(call.number("opusId", 0));
        if (work == null) {
            return BackendServer.envelope(400, "作品不存在", null);
        }
        boolean up = likers(work).add(call.account.accountId);
        if (!up) {
            likers(work).remove(call.account.accountId);
        }
        work.put("upNum", likers(work).size());
        Accounts.Account author = account(number(work, "accountId"));
        if (author != null) {
            author.upTotalNum += up ? 1 : -1;
        }
        return BackendServer.ok(BackendServer.object("up", up, "upNum", likers(work).size()));
    }

    /** opusEvaluate/app/save: the parent's evaluation of their own work. */
    private synchronized Map<String, Object> evaluate(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        Map<String, Object> work = byId(call.number("userOpusId", 0));
        if (work == null || number(work, "accountId") != call.account.accountId) {
            return BackendServer.envelope(400, "只能评价自己的作品", null);
        }
        work.put("evaluate", call.number("evaluate", 0));
        work.put("evaluateDesc", call.text("evaluateDesc"));
        work.put("badReason", call.text("badReason"));
        return BackendServer.ok(null);
    }

    /** userOpus/app/weekRank: the works of the last seven days, most liked first, at most ten. */
    private synchronized Map<String, Object> weekRank(BackendServer.Call call) {
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        List<Map<String, Object>> works = new ArrayList<>();
        for (Map<String, Object> work : newestFirst()) {
            if (((Number) work.get("createTime")).longValue() >= weekAgo) {
                works.add(work);
            }
        }
        works.sort(Comparator.comparingInt((Map<String, Object> work) -> likers(work).size()).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> work : works.subList(0, Math.min(10, works.size()))) {
            list.add(record(work, call.account));
        }
        return BackendServer.ok(BackendServer.object("list", list));
    }

    /** The square's scrolling lines: one for each of the ten newest works the filter keeps. */
    private synchronized Map<String, Object> lines(Predicate<Map<String, Object>> filter, String what) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> work : filtered(filter)) {
            if (list.size() < 10) {
                Accounts.Account author = account(number(work, "accountId"));
                list.add(BackendServer.object("content", (author == null ? work.get("accountName") : author.accountName) + what));
            }
        }
        return BackendServer.ok(BackendServer.object("list", list));
    }

    /** One page of the works that the filter keeps, newest first, as the app's work models read them. */
    private synchronized Map<String, Object> pageOfWorks(BackendServer.Call call, BackendServer.Call paging, Predicate<Map<String, Object>> filter) {
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> work : filtered(filter)) {
            records.add(record(work, call.account));
        }
        return BackendServer.ok(BackendServer.object("page", BackendServer.page(paging, records)));
    }

    /** A list asked by pageIndex counts its pages from 0: the call as asked by current, from 1. */
    private static BackendServer.Call zeroBased(BackendServer.Call call) {
        if (call.body.has("pageIndex")) {
            call.body.addProperty("current", call.number("pageIndex", 0) + 1);
        }
        return call;
    }

    private List<Map<String, Object>> filtered(Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> work : newestFirst()) {
            if (filter.test(work)) {
                list.add(work);
            }
        }
        return list;
    }

    private static Predicate<Map<String, Object>> mine(Accounts.Account account, String packageId, String wallState) {
        return work -> number(work, "accountId") == account.accountId
                && (packageId.isEmpty() || packageId.equals("0") || packageId.equals(String.valueOf(number(work, "packageId"))))
                && (!"1".equals(wallState) || onWall(work));
    }

    /** The fields of the app's work models, with the author as "account". */
    private Map<String, Object> record(Map<String, Object> work, Accounts.Account asking) {
        Accounts.Account author = account(number(work, "accountId"));
        if (author == null) {
            author = new Accounts.Account();
            author.accountId = number(work, "accountId");
            author.accountName = (String) work.get("accountName");
        }
        return BackendServer.object("opusId", work.get("opusId"), "accountId", author.accountId,
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) work.get("createTime")).longValue())),
                "packageId", number(work, "packageId"), "courseId", number(work, "courseId"), "courseWareId", number(work, "courseWareId"),
                "opusUrl", work.get("opusUrl"), "copywriting", work.get("copywriting"), "upNum", likers(work).size(),
                "up", asking != null && likers(work).contains(asking.accountId) ? 1 : 0, "totalNum", likers(work).size(),
                "rankState", number(work, "rankState"), "showState", 1, "opusState", number(work, "opusState"),
                "wallState", number(work, "wallState"), "evaluate", work.get("evaluate"), "evaluateDesc", work.get("evaluateDesc"),
                "account", BackendServer.object("accountId", author.accountId, "accountName", author.accountName,
                        "accountImg", author.accountImg, "wxImg", author.wxImg, "studentId", author.studentId, "opusCount", author.opusCount));
    }

    private static boolean onWall(Map<String, Object> work) {
        return number(work, "wallState") == 1;
    }

    private static int number(Map<String, Object> work, String key) {
        Object value = work.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The account with the id: a student who logs in, or the author of seeded works. */
    private Accounts.Account account(int accountId) {
        for (Accounts.Account account : accounts.all()) {
            if (account.accountId == accountId) {
                return account;
            }
        }
        for (Accounts.Account account : seededAuthors) {
            if (account.accountId == accountId) {
                return account;
            }
        }
        return null;
    }

    /** The catalogue's seeded works, their pictures drawn and the teacher's comment as a tone. */
    private void seed(BackendServer server) {
        JsonElement section = BackendServer.catalogue("works");
        if (section == null || !section.isJsonObject() || !section.getAsJsonObject().has("works")) {
            return;
        }
        JsonObject catalogue = section.getAsJsonObject();
        JsonObject student = catalogue.getAsJsonObject("student");
        Accounts.Account author = new Accounts.Account();
        author.accountId = student.get("accountId").getAsInt();
        author.accountName = student.get("accountName").getAsString();
        author.location = student.get("className").getAsString();
        seededAuthors.add(author);
        for (JsonElement element : catalogue.getAsJsonArray("works")) {
            JsonObject seeded = element.getAsJsonObject();
            String word = seeded.get("wordName").getAsString();
            String key = "works/seeded-" + (lastId + 1) + ".png";
            server.uploads.put(key, picture(word));
            Map<String, Object> work = add(author, "opusUrl", key, "copywriting", word, "wordName", word,
                    "wallState", seeded.get("wallState").getAsInt(), "opusState", 1);
            JsonObject review = seeded.getAsJsonObject("review");
            if (review != null) {
                String audio = "works/review-" + work.get("opusId") + ".wav";
                int seconds = review.get("audioLength").getAsInt();
                server.uploads.put(audio, tone(seconds));
                server.uploads.put(review.get("avatarUrl").getAsString(), picture(review.get("nickName").getAsString().substring(0, 1)));
                work.put("opusState", 3);
                work.put("review", BackendServer.object("nickName", review.get("nickName").getAsString(),
                        "avatarUrl", review.get("avatarUrl").getAsString(),
                        "audioUrl", audio, "audioLength", seconds, "commentTime", review.get("commentTime").getAsString()));
            }
        }
    }

    /** A square PNG of black strokes on white, drawn from the word's code point. */
    private static byte[] picture(String word) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 120, 120);
        graphics.setColor(Color.BLACK);
        int code = word.codePointAt(0);
        for (int bit = 0; bit < 8; bit++) {
            if ((code >> bit & 1) == 1) {
                graphics.fillRect(bit % 2 == 0 ? 20 : 12 * bit, bit % 2 == 0 ? 12 * bit : 20, bit % 2 == 0 ? 80 : 6, bit % 2 == 0 ? 6 : 80);
            }
        }
        graphics.dispose();
        return Pictures.encode(image, "png");
    }

    /** A WAV of a 440 Hz tone lasting the seconds (8 kHz, 8 bit, mono). */
    private static byte[] tone(int seconds) {
        int samples = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeText(out, "RIFF");
        writeInt(out, 36 + samples, 4);
        writeText(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, 8000, 4);
        writeInt(out, 8000, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        writeText(out, "data");
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return out.toByteArray();
    }

    private static void writeText(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
