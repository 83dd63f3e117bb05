/*
 * Part of the backend stand-in (see BackendServer): photo rating of handwriting, the ratings'
 * history, a work photographed from a course video, and the footprints.
 * Recognising and scoring handwriting is a service the backend only stands in for: study/app/judge
 * reads the uploaded picture itself from the file store (Uploads), splits its ink into characters
 * (left to right), recognises each as the catalogue character whose strokes its ink matches best,
 * and computes the score (0..100) and each stroke's good or bad from the picture's pixels, so two
 * different pictures score differently; nothing is fixed. The cut-out characters and the pictures
 * of the result (the strokes over the handwriting, green good, red bad, with the score) are drawn
 * by code and put into the file store.
 * Endpoints: study/app/judge, study/app/wordRecord (a rated character's strokes),
 * study/app/wordRecordList (the account's ratings, newest first, one list per photo),
 * copywritingInfo/app/info and userOpus/app/save (ZbbUpLoadCameraActivity: the work goes to Works),
 * studyHistory/app/getStudyHistory (the account's "video" and "rating" records, newest first).
 * The characters it knows and the texts for works are the catalogue's section "ratings".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Ratings {

    /** Side of the grid that a character's ink is compared on. */
    private static final int GRID = 32;
    /** A stroke is good when this share of it is covered by the handwriting. */
    private static final double GOOD_STROKE = 0.75;

    /** One rated character: what study/app/judge answered for it, and its strokes' results. */
    static final class Rated {
        final Photo photo;
        final Map<String, Object> record;
        final JsonObject character;
        final boolean[] goodStrokes;

        Rated(Photo photo, Map<String, Object> record, JsonObject character, boolean[] goodStrokes) {
            this.photo = photo;
            this.record = record;
            this.character = character;
            this.goodStrokes = goodStrokes;
        }
    }

    /** One photo rated by an account: its characters, left to right. */
    static final class Photo {
        final Accounts.Account account;
        final List<Rated> characters = new ArrayList<>();

        Photo(Accounts.Account account) {
            this.account = account;
        }
    }

    private final BackendServer server;
    private final List<Photo> photos = new ArrayList<>();
    private final Map<String, Rated> byMsgId = new HashMap<>();

    Ratings(BackendServer server) {
        this.server = server;
    }

    void register(BackendServer server) {
        server.serve("study/app/judge", this::judge);
        server.serve("study/app/wordRecord", this::wordRecord);
        server.serve("study/app/wordRecordList", this::wordRecordList);
        server.serve("copywritingInfo/app/info", this::copywritingInfo);
        server.serve("userOpus/app/save", this::saveOpus);
        server.serve("studyHistory/app/getStudyHistory", this::studyHistory);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String fileUrl(String key) {
        return BackendServer.url() + "files/" + key;
    }

    /** The picture at imgUrl (a file of the store) rated: one IdentifyRecord per character found. */
    private Map<String, Object> judge(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        String imgUrl = call.text("imgUrl");
        int at = imgUrl.lastIndexOf("files/");
        byte[] bytes = at < 0 ? null : server.uploads.file(imgUrl.substring(at + "files/".length()));
        BufferedImage picture = null;
        try {
            picture = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) {
            return BackendServer.envelope(400, "图片不存在", null);
        }
        boolean[][] ink = ink(picture);
        List<int[]> boxes = characters(ink);
        if (boxes.isEmpty()) {
            return BackendServer.envelope(400, "没有识别到字，请重新拍摄", null);
        }
        Photo photo = new Photo(call.account);
        int photoId = photos.size() + 1;
        String createTime = now();
        List<Object> records = new ArrayList<>();
        for (int seq = 1; seq <= boxes.size(); seq++) {
            int[] box = boxes.get(seq - 1);
            boolean[][] grid = normalize(ink, box);
            // Recognised: the character that the ink matches best, loosely; scored: strictly.
            JsonObject best = null;
            double bestMatch = -1;
            for (JsonElement element : catalogue().getAsJsonArray("characters")) {
                double match = similarity(grid, model(element.getAsJsonObject(), -1), 2);
                if (match > bestMatch) {
                    bestMatch = match;
                    best = element.getAsJsonObject();
                }
            }
            JsonArray strokes = best.getAsJsonArray("strokes");
            boolean[] good = new boolean[strokes.size()];
            boolean[][] near = dilate(grid, 2);
            for (int i = 0; i < good.length; i++) {
                good[i] = covered(model(best, i), near) >= GOOD_STROKE;
            }
            int score = (int) Math.round(100 * similarity(grid, model(best, -1), 1));
            String msgId = photoId + "-" + seq;
            String wordKey = "ratings/" + msgId + ".png";
            String resultKey = "ratings/" + msgId + ".gif";
            BufferedImage cut = cut(picture, box);
            server.uploads.put(wordKey, Pictures.encode(cut, "png"));
            server.uploads.put(resultKey, Pictures.encode(result(cut, best, good, -1, score), "gif"));
            Map<String, Object> record = BackendServer.object("identifyId", byMsgId.size() + 1, "msgId", msgId,
                    "wordId", best.get("wordId").getAsInt(), "userWordUrl", fileUrl(wordKey), "userResUrl", fileUrl(resultKey),
                    "createTime", createTime, "groupSeq", 1, "wordSeq", seq, "score", score);
            Rated rated = new Rated(photo, record, best, good);
            photo.characters.add(rated);
            byMsgId.put(msgId, rated);
            records.add(record);
            Accounts.record(call.account, "rating", "msgId", msgId, "wordId", best.get("wordId").getAsInt(),
                    "word", best.get("word").getAsString(), "score", score, "sourceUrl", wordKey);
        }
        photos.add(photo);
        return BackendServer.ok(BackendServer.object("IdentifyRecord", records));
    }

    /** A rated character's strokes: each stroke's picture and, over the handwriting, its result. */
    private Map<String, Object> wordRecord(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        Rated rated = byMsgId.get(call.text("msgId"));
        if (rated == null || rated.character.get("wordId").getAsInt() != call.number("wordId", -1)
                || rated.photo.account != call.account) {
            return BackendServer.envelope(400, "没有这条评字记录", null);
        }
        String msgId = call.text("msgId");
        int wordId = rated.character.get("wordId").getAsInt();
        List<Object> strokes = new ArrayList<>();
        List<Object> gifs = new ArrayList<>();
        List<Object> good = new ArrayList<>();
        List<Object> bad = new ArrayList<>();
        JsonArray catalogueStrokes = rated.character.getAsJsonArray("strokes");
        BufferedImage cut = null;
        try {
            cut = ImageIO.read(new ByteArrayInputStream(server.uploads.file("ratings/" + msgId + ".png")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < catalogueStrokes.size(); i++) {
            int seq = i + 1;
            String strokeKey = "strokes/" + wordId + "-" + seq + ".png";
            if (server.uploads.file(strokeKey) == null) {
                server.uploads.put(strokeKey, Pictures.encode(result(null, rated.character, null, i, -1), "png"));
            }
            String gifKey = "ratings/" + msgId + "-" + seq + ".gif";
            if (server.uploads.file(gifKey) == null) {
                server.uploads.put(gifKey, Pictures.encode(result(cut, rated.character, rated.goodStrokes, i, -1), "gif"));
            }
            strokes.add(BackendServer.object("strokeType", catalogueStrokes.get(i).getAsJsonObject().get("strokeType").getAsInt(),
                    "wordId", wordId, "strokePic", fileUrl(strokeKey), "strokeSeq", seq));
            Map<String, Object> gif = BackendServer.object("strokeSeq", String.valueOf(seq), "strokeGifPic", fileUrl(gifKey));
            gifs.add(gif);
            (rated.goodStrokes[i] ? good : bad).add(gif);
        }
        return BackendServer.ok(BackendServer.object("strokes", strokes, "strokesGif", gifs,
                "scoreStrokeGood", good, "scoreStrokeBad", bad));
    }

    /** The account's ratings, newest photo first; per photo its characters as judge found them. */
    private Map<String, Object> wordRecordList(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (photos.get(i).account == call.account) {
                List<Object> row = new ArrayList<>();
                for (Rated rated : photos.get(i).characters) {
                    row.add(BackendServer.object("msgId", rated.record.get("msgId"),
                            "userWordUrl", rated.record.get("userWordUrl"), "createTime", rated.record.get("createTime")));
                }
                list.add(row);
            }
        }
        return BackendServer.ok(BackendServer.object("wordRecordList", list));
    }

    /** The text suggested for the next work: the catalogue's texts in turn, by the works handed in. */
    private Map<String, Object> copywritingInfo(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement element : catalogue().getAsJsonArray("copywritings")) {
            if (element.getAsJsonObject().get("state").getAsInt() == 1) {
                shown.add(element.getAsJsonObject());
            }
        }
        int works = 0;
        synchronized (call.account.done) {
            for (Map<String, Object> done : call.account.done) {
                works += "work".equals(done.get("type")) ? 1 : 0;
            }
        }
        JsonObject info = shown.get(works % shown.size());
        return BackendServer.ok(BackendServer.object("info", BackendServer.object(
                "copywritingId", info.get("copywritingId").getAsInt(), "copywriting", info.get("copywriting").getAsString(),
                "state", 1)));
    }

    /** A work photographed (or filmed) from a course video: its file must be in the store. */
    private Map<String, Object> saveOpus(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        String opusUrl = call.text("opusUrl");
        if (opusUrl.isEmpty() || server.uploads.file(opusUrl) == null) {
            return BackendServer.envelope(400, "请先拍摄作品", null);
        }
        Map<String, Object> work = server.works.add(call.account, "opusUrl", opusUrl, "copywriting", call.text("copywriting"),
                "courseId", call.number("courseId", 0), "courseWareId", call.number("courseWareId", 0),
                "packageId", call.number("packageId", 0));
        return BackendServer.ok(BackendServer.object("opusId", work.get("opusId")));
    }

    /** What the account studied, newest first: videos watched and characters rated. */
    private Map<String, Object> studyHistory(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        synchronized (call.account.done) {
            for (int i = call.account.done.size() - 1; i >= 0; i--) {
                Map<String, Object> done = call.account.done.get(i);
                String studyTime = format.format(new Date((Long) done.get("time")));
                if ("rating".equals(done.get("type"))) {
                    list.add(BackendServer.object("coursewareName", "智能评字", "packageName", done.get("word") + " " + done.get("score") + "分",
                            "cpackageName", "", "studyTime", studyTime, "sourceUrl", done.get("sourceUrl")));
                } else if ("video".equals(done.get("type"))) {
                    list.add(BackendServer.object("coursewareName", first(done, "coursewareName", "courseWareName", "name", "title"),
                            "packageName", first(done, "packageName", "courseName"), "cpackageName", first(done, "cpackageName"),
                            "studyTime", studyTime, "sourceUrl", first(done, "sourceUrl", "videoCover", "cover")));
                }
            }
        }
        // The app counts pageIndex from 0.
        call.body.addProperty("current", call.number("pageIndex", 0) + 1);
        return BackendServer.ok(BackendServer.object("studyHistoryList", BackendServer.page(call, list)));
    }

    /** The first of the keys that the record holds, or "". */
    private static Object first(Map<String, Object> record, String... keys) {
        for (String key : keys) {
            if (record.get(key) != null) {
                return record.get(key);
            }
        }
        return "";
    }

    private static JsonObject catalogue() {
        return BackendServer.catalogue("ratings").getAsJsonObject();
    }

    // ---- the pixels ----

    /** Ink: pixels darker than the threshold between the picture's dark and light (Otsu's). */
    static boolean[][] ink(BufferedImage picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[][] grey = new int[h][w];
        int[] histogram = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                grey[y][x] = (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                histogram[grey[y][x]]++;
            }
        }
        long total = (long) w * h;
        double sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (double) i * histogram[i];
        }
        double sumBelow = 0;
        long below = 0;
        double best = -1;
        int threshold = 128;
        for (int t = 0; t < 256; t++) {
            below += histogram[t];
            if (below == 0 || below == total) {
                continue;
            }
            sumBelow += (double) t * histogram[t];
            double meanBelow = sumBelow / below;
            double meanAbove = (sum - sumBelow) / (total - below);
            double between = (double) below * (total - below) * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        boolean[][] ink = new boolean[h][w];
        // A picture of one tone (no contrast worth the name) holds no ink.
        int darkest = 255;
        int lightest = 0;
        for (int i = 0; i < 256; i++) {
            if (histogram[i] > 0) {
                darkest = Math.min(darkest, i);
                lightest = Math.max(lightest, i);
            }
        }
        if (lightest - darkest < 64) {
            return ink;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                ink[y][x] = grey[y][x] <= threshold;
            }
        }
        return ink;
    }

    /** The characters' boxes {left, top, right, bottom} (right, bottom exclusive), left to right:
     * runs of columns with ink, apart by a gap of at least 1/40 of the width. */
    static List<int[]> characters(boolean[][] ink) {
        int h = ink.length;
        int w = h == 0 ? 0 : ink[0].length;
        int speck = Math.max(2, Math.min(w, h) / 100);
        boolean[] column = new boolean[w];
        for (int x = 0; x < w; x++) {
            int count = 0;
            for (int y = 0; y < h; y++) {
                count += ink[y][x] ? 1 : 0;
            }
            column[x] = count >= speck;
        }
        int gap = Math.max(2, w / 40);
        List<int[]> runs = new ArrayList<>();
        int start = -1;
        int lastInk = -1;
        for (int x = 0; x < w; x++) {
            if (column[x]) {
                if (start < 0 || x - lastInk > gap) {
                    if (start >= 0) {
                        runs.add(new int[]{start, lastInk + 1});
                    }
                    start = x;
                }
                lastInk = x;
            }
        }
        if (start >= 0) {
            runs.add(new int[]{start, lastInk + 1});
        }
        List<int[]> boxes = new ArrayList<>();
        for (int[] run : runs) {
            int top = -1;
            int bottom = -1;
            for (int y = 0; y < h; y++) {
                int count = 0;
                for (int x = run[0]; x < run[1]; x++) {
                    count += ink[y][x] ? 1 : 0;
                }
                if (count >= speck) {
                    top = top < 0 ? y : top;
                    bottom = y + 1;
                }
            }
            // Too small to be written: a speck of dirt.
            if (top >= 0 && Math.max(run[1] - run[0], bottom - top) >= Math.min(w, h) / 20) {
                boxes.add(new int[]{run[0], top, run[1], bottom});
            }
        }
        return boxes;
    }

    /** The ink in the box, scaled by its longer side onto the grid and centred. */
    static boolean[][] normalize(boolean[][] ink, int[] box) {
        int bw = box[2] - box[0];
        int bh = box[3] - box[1];
        double side = Math.max(bw, bh);
        int inner = GRID - 4;
        int[][] hits = new int[GRID][GRID];
        int[][] all = new int[GRID][GRID];
        double offX = (inner - bw * inner / side) / 2 + 2;
        double offY = (inner - bh * inner / side) / 2 + 2;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                int gx = Math.min(GRID - 1, (int) (offX + (x - box[0]) * inner / side));
                int gy = Math.min(GRID - 1, (int) (offY + (y - box[1]) * inner / side));
                all[gy][gx]++;
                hits[gy][gx] += ink[y][x] ? 1 : 0;
            }
        }
        boolean[][] grid = new boolean[GRID][GRID];
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                grid[y][x] = all[y][x] > 0 && hits[y][x] * 5 >= all[y][x];
            }
        }
        return grid;
    }

    /** A catalogue character drawn from its strokes (points in a 100 x 100 box), put on the grid as
     * handwriting is; only its stroke number only (from 0) when only >= 0. */
    static boolean[][] model(JsonObject character, int only) {
        boolean[][] whole = ink(draw(character, -1));
        return normalize(only < 0 ? whole : ink(draw(character, only)), box(whole));
    }

    private static int[] box(boolean[][] ink) {
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0};
        for (int y = 0; y < ink.length; y++) {
            for (int x = 0; x < ink[y].length; x++) {
                if (ink[y][x]) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x + 1);
                    box[3] = Math.max(box[3], y + 1);
                }
            }
        }
        return box;
    }

    /** The strokes in black on white, 200 x 200 (only stroke number only when only >= 0). */
    private static BufferedImage draw(JsonObject character, int only) {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        paintStrokes(g, character, null, only, 200, Color.BLACK, Color.BLACK);
        g.dispose();
        return image;
    }

    /** Paints the strokes (only stroke number only when only >= 0), good ones (all when good is
     * null) in goodColor, the others in badColor. */
    private static void paintStrokes(Graphics2D g, JsonObject character, boolean[] good, int only, int size, Color goodColor, Color badColor) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(size / 12f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        JsonArray strokes = character.getAsJsonArray("strokes");
        for (int i = 0; i < strokes.size(); i++) {
            if (only >= 0 && i != only) {
                continue;
            }
            g.setColor(good == null || good[i] ? goodColor : badColor);
            JsonArray points = strokes.get(i).getAsJsonObject().getAsJsonArray("points");
            for (int p = 1; p < points.size(); p++) {
                JsonArray a = points.get(p - 1).getAsJsonArray();
                JsonArray b = points.get(p).getAsJsonArray();
                g.drawLine(a.get(0).getAsInt() * size / 100, a.get(1).getAsInt() * size / 100,
                        b.get(0).getAsInt() * size / 100, b.get(1).getAsInt() * size / 100);
            }
        }
    }

    static boolean[][] dilate(boolean[][] grid, int r) {
        boolean[][] out = new boolean[GRID][GRID];
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                for (int dy = -r; dy <= r && !out[y][x]; dy++) {
                    for (int dx = -r; dx <= r && !out[y][x]; dx++) {
                        int yy = y + dy;
                        int xx = x + dx;
                        out[y][x] = yy >= 0 && yy < GRID && xx >= 0 && xx < GRID && grid[yy][xx];
                    }
                }
            }
        }
        return out;
    }

    /** The share of a's cells that lie in b. */
    static double covered(boolean[][] a, boolean[][] b) {
        int all = 0;
        int in = 0;
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                if (a[y][x]) {
                    all++;
                    in += b[y][x] ? 1 : 0;
                }
            }
        }
        return all == 0 ? 0 : (double) in / all;
    }

    /** How well handwriting matches a model: the mean of the share of ink near the model's strokes
     * and the share of the model's strokes near ink, near being within r cells of the grid. */
    static double similarity(boolean[][] handwriting, boolean[][] model, int r) {
        return (covered(handwriting, dilate(model, r)) + covered(model, dilate(handwriting, r))) / 2;
    }

    /** The character's part of the picture, with a margin, squared. */
    private static BufferedImage cut(BufferedImage picture, int[] box) {
        int side = Math.max(box[2] - box[0], box[3] - box[1]) * 6 / 5;
        int cx = (box[0] + box[2]) / 2;
        int cy = (box[1] + box[3]) / 2;
        BufferedImage cut = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = cut.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, side, side);
        g.drawImage(picture, side / 2 - cx, side / 2 - cy, null);
        g.dispose();
        return cut;
    }

    /** A picture of the result, 160 x 160: the handwriting (if any) faded, the character's strokes
     * over it (green good, red bad; without handwriting all grey), only stroke number only in full
     * colour when only >= 0 (red without handwriting), and the score (when >= 0). */
    private static BufferedImage result(BufferedImage cut, JsonObject character, boolean[] good, int only, int score) {
        int size = 160;
        Color green = new Color(30, 160, 60);
        Color red = new Color(220, 40, 40);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        if (cut != null) {
            g.drawImage(cut, 0, 0, size, size, null);
            g.setColor(new Color(255, 255, 255, 150));
            g.fillRect(0, 0, size, size);
        }
        if (only >= 0) {
            paintStrokes(g, character, null, -1, size, new Color(210, 210, 210), null);
        }
        paintStrokes(g, character, good, only, size, good == null ? red : green, red);
        if (score >= 0) {
            g.setColor(red);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            g.drawString(String.valueOf(score), 8, 32);
        }
        g.dispose();
        return image;
    }
}
