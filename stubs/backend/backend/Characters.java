/*
 * Part of the backend stand-in (see BackendServer): the character library. The characters come
 * from the catalogue's section "characters" (what only the backend's staff would enter): each with
 * its readings, strokes, radical, structure, word groups and its standard forms (wordType 1, the
 * character's page; wordType 2, its writing video). Search, the two detail answers, the writing
 * video and each account's collected characters are answered from that and from the state in
 * memory.
 * The file store is only stood in for (Uploads): each character's files are made by code at start
 * and put there (a WAV tone per reading, a PNG per standard form, a GIF of the character, a tiny
 * MP4 as its writing video).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Characters {

    private final BackendServer server;
    private final JsonArray standards;
    private final List<JsonObject> words = new ArrayList<>();
    /** Each account's collected characters, oldest first: wordId, wordType, collectionWordId. */
    private final Map<Integer, List<Map<String, Object>>> collections = new HashMap<>();
    private int lastCollectionId;

    Characters(BackendServer server) {
        this.server = server;
        JsonObject catalogue = BackendServer.catalogue("characters").getAsJsonObject();
        standards = catalogue.getAsJsonArray("standards");
        for (JsonElement word : catalogue.getAsJsonArray("words")) {
            words.add(word.getAsJsonObject());
        }
    }

    void register(BackendServer server) {
        for (JsonObject word : words) {
            for (JsonElement reading : word.getAsJsonArray("readings")) {
                JsonObject tone = reading.getAsJsonObject();
                server.uploads.put(soundKey(tone), wav(tone.get("tone").getAsInt()));
            }
            for (JsonElement standard : standards) {
                int type = standard.getAsJsonObject().get("wordType").getAsInt();
                server.uploads.put(pictureKey(word, type), picture(word, type, "png"));
            }
            server.uploads.put("words/" + unicode(word) + ".gif", picture(word, 1, "gif"));
            server.uploads.put(videoKey(word), mp4(word));
        }
        server.serve("wordStock/getWord", this::search);
        server.serve("wordstock/code/wordinfo/app/wordList", this::wordList);
        server.serve("wordstock/code/worddef/app/info", call -> detail(call, false));
        server.serve("worddef/app/public/info", call -> detail(call, true));
        server.serve("wordstock/code/worddef/app/infoByStandard", this::writingVideo);
        server.serve("wordStock/app/collection", this::collect);
        server.serve("appCollectionWord/app/getMyCollection", this::myCollection);
    }

    /** The character searched for, with its standard forms, each marked collected or not for the account. */
    private Map<String, Object> search(BackendServer.Call call) {
        String name = call.text("wordName");
        if (name.isEmpty()) {
            return BackendServer.envelope(400, "请输入要搜索的字", null);
        }
        JsonObject word = byName(name);
        if (word == null) {
            // The catalogue lacks it: the word comes back without standard forms.
            return BackendServer.ok(BackendServer.object("word", BackendServer.object(
                    "wordModel", BackendServer.object("wordName", name), "standardWord", null)));
        }
        List<Object> forms = new ArrayList<>();
        for (JsonElement element : standards) {
            JsonObject standard = element.getAsJsonObject();
            int type = standard.get("wordType").getAsInt();
            Map<String, Object> collected = collected(call.account, id(word), type);
            forms.add(BackendServer.object("wordFontName", standard.get("wordFontName").getAsString(),
                    "wordUrl", fileUrl(pictureKey(word, type)), "collection", collected == null ? 0 : 1,
                    "wordType", type, "collectionId", collected == null ? null : collected.get("collectionWordId")));
        }
        return BackendServer.ok(BackendServer.object("word", BackendServer.object(
                "wordModel", BackendServer.object("wordName", text(word, "wordName"), "wordId", String.valueOf(id(word)),
                        "wordUnicode", unicode(word), "fontName", standards.get(0).getAsJsonObject().get("wordFontName").getAsString()),
                "standardWord", forms)));
    }

    /** The library's characters, a page of them (answered under "page"), those named if a name is given. */
    private Map<String, Object> wordList(BackendServer.Call call) {
        List<Object> records = new ArrayList<>();
        for (JsonObject word : words) {
            if (call.text("wordName").isEmpty() || call.text("wordName").equals(text(word, "wordName"))) {
                records.add(BackendServer.object("wordId", id(word), "wordName", text(word, "wordName"),
                        "wordUnicode", unicode(word), "wordUrl", fileUrl(pictureKey(word, 1))));
            }
        }
        Map<String, Object> answer = BackendServer.ok(null);
        answer.put("page", BackendServer.pageFromZero(call, records));
        return answer;
    }

    /**
     * A character's detail, answered bare (code and msg beside the word). The public one (second)
     * holds synonyms and antonyms as strings and its definition the word's id, type and essentials;
     * the other holds them as lists of characters.
     */
    private Map<String, Object> detail(BackendServer.Call call, boolean second) {
        JsonObject word = byUnicode(call.text("wordUnicode"));
        if (word == null) {
            return BackendServer.object("code", 400, "msg", "字库中没有这个字");
        }
        Map<String, Object> definition = BackendServer.object("wordUnicode", unicode(word), "wordName", text(word, "wordName"),
                "structType", word.get("structType").getAsInt(), "strokeCount", word.getAsJsonArray("strokes").size(),
                "status", 1, "structureName", text(word, "structureName"), "radicals", text(word, "radicals"));
        if (second) {
            definition.put("wordId", String.valueOf(id(word)));
            definition.put("wordUrl", fileUrl(pictureKey(word, 1)));
            definition.put("wordType", "1");
            definition.put("writeEssentials", text(word, "writeEssentials"));
            definition.put("withWord", text(word, "withWord"));
            definition.put("antonym", text(word, "antonym"));
        } else {
            definition.put("withWord", characters(text(word, "withWord")));
            definition.put("antonym", characters(text(word, "antonym")));
        }
        List<Object> tones = new ArrayList<>();
        JsonArray readings = word.getAsJsonArray("readings");
        for (int i = 0; i < readings.size(); i++) {
            JsonObject reading = readings.get(i).getAsJsonObject();
            tones.add(BackendServer.object("multitoneId", id(word) * 10 + i + 1, "wordUnicode", unicode(word),
                    "wholeSyllable", text(reading, "wholeSyllable"), "consonant", text(reading, "consonant"),
                    "vowel", text(reading, "vowel"), "overallVowel", text(reading, "vowel"), "wholeType", 0,
                    "tone", reading.get("tone").getAsInt(), "frequency", soundKey(reading)));
        }
        List<Object> strokes = new ArrayList<>();
        JsonArray signs = word.getAsJsonArray("strokes");
        for (int i = 0; i < signs.size(); i++) {
            strokes.add(BackendServer.object("strokeSeq", i + 1, "strokeTypeSign", signs.get(i).getAsString()));
        }
        List<String> groups = new ArrayList<>();
        for (JsonElement group : word.getAsJsonArray("wordGroup")) {
            groups.add(group.getAsString());
        }
        Map<String, Object> answer = BackendServer.object("code", 200, "msg", "成功", "wordId", id(word),
                "wordPuzzles", null, "interpretation", text(word, "interpretation"),
                "wordPic", fileUrl(pictureKey(word, 1)), "wordPicGif", fileUrl("words/" + unicode(word) + ".gif"),
                "wordDef", definition, "wordTone", tones, "wordStroke", strokes, "wordGroup", groups);
        if (second) {
            answer.put("wordType", 1);
        }
        return answer;
    }

    /** The character's writing video (its standard form of type 2) and how to write it. */
    private Map<String, Object> writingVideo(BackendServer.Call call) {
        JsonObject word = byUnicode(call.text("wordUnicode"));
        if (word == null) {
            return BackendServer.envelope(400, "这个字还没有书写视频", null);
        }
        return BackendServer.ok(BackendServer.object("wordId", id(word), "wordUnicode", unicode(word),
                "wordName", text(word, "wordName"), "structType", word.get("structType").getAsInt(),
                "strokeCount", word.getAsJsonArray("strokes").size(), "status", 1, "radicals", text(word, "radicals"),
                "structureName", text(word, "structureName"), "wordUrl", fileUrl(videoKey(word)), "wordType", 2,
                "writeEssentials", text(word, "writeEssentials")));
    }

    /**
     * Collects a standard form of a character, or uncollects it when the account holds it already
     * (found by its collectionWordId, else by word and type).
     */
    private Map<String, Object> collect(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        JsonObject word = byId(call.number("wordId", 0));
        int type = call.number("wordType", 0);
        if (word == null || standard(type) == null) {
            return BackendServer.envelope(400, "没有这个字", null);
        }
        List<Map<String, Object>> mine = collections.computeIfAbsent(call.account.accountId, id -> new ArrayList<>());
        Map<String, Object> held = null;
        for (Map<String, Object> collection : mine) {
            if (collection.get("collectionWordId").equals(call.text("collectionWordId"))) {
                held = collection;
            }
        }
        if (held == null) {
            held = collected(call.account, id(word), type);
        }
        if (held != null) {
            mine.remove(held);
            return BackendServer.ok(BackendServer.object("collection", 0, "collectionWordId", held.get("collectionWordId")));
        }
        Map<String, Object> collection = BackendServer.object("wordId", id(word), "wordType", type,
                "collectionWordId", String.valueOf(++lastCollectionId));
        mine.add(collection);
        return BackendServer.ok(BackendServer.object("collection", 1, "collectionWordId", collection.get("collectionWordId")));
    }

    /** The account's collected characters, newest first, a page of them. */
    private Map<String, Object> myCollection(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> collection : collections.getOrDefault(call.account.accountId, new ArrayList<>())) {
            JsonObject word = byId((Integer) collection.get("wordId"));
            int type = (Integer) collection.get("wordType");
            records.add(0, BackendServer.object("wordId", id(word), "wordName", text(word, "wordName"),
                    "wordUnicode", unicode(word), "wordUrl", fileUrl(pictureKey(word, type)),
                    "wordFontName", text(standard(type), "wordFontName"), "wordType", type,
                    "collectionWordId", collection.get("collectionWordId")));
        }
        return BackendServer.ok(BackendServer.object("myCollection", BackendServer.pageFromZero(call, records)));
    }

    private Map<String, Object> collected(Accounts.Account account, int wordId, int type) {
        if (account == null) {
            return null;
        }
        for (Map<String, Object> collection : collections.getOrDefault(account.accountId, new ArrayList<>())) {
            if (collection.get("wordId").equals(wordId) && collection.get("wordType").equals(type)) {
                return collection;
            }
        }
        return null;
    }

    private JsonObject byName(String name) {
        for (JsonObject word : words) {
            if (text(word, "wordName").equals(name)) {
                return word;
            }
        }
        return null;
    }

    private JsonObject byUnicode(String unicode) {
        for (JsonObject word : words) {
            if (unicode(word).equalsIgnoreCase(unicode)) {
                return word;
            }
        }
        return null;
    }

    private JsonObject byId(int id) {
        for (JsonObject word : words) {
            if (id(word) == id) {
                return word;
            }
        }
        return null;
    }

    private JsonObject standard(int type) {
        for (JsonElement standard : standards) {
            if (standard.getAsJsonObject().get("wordType").getAsInt() == type) {
                return standard.getAsJsonObject();
            }
        }
        return null;
    }

    private static int id(JsonObject word) {
        return word.get("wordId").getAsInt();
    }

    /** The character's code point in hex, e.g. "6C38" for 永. */
    private static String unicode(JsonObject word) {
        return String.format("%04X", text(word, "wordName").codePointAt(0));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<String> characters(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) {
            text.codePoints().forEach(c -> list.add(new String(Character.toChars(c))));
        }
        return list;
    }

    private static String soundKey(JsonObject reading) {
        return "sounds/" + text(reading, "sound") + ".wav";
    }

    private static String pictureKey(JsonObject word, int type) {
        return "words/" + unicode(word) + "-" + type + ".png";
    }

    private static String videoKey(JsonObject word) {
        return "videos/" + unicode(word) + ".mp4";
    }

    /** Where the file store serves a key (the app's BASE_Upload_QiNiu_URL under SERVER). */
    private static String fileUrl(String key) {
        return BackendServer.url() + "files/" + key;
    }

    /** A WAV file: a third of a second of a tone whose pitch rises with the reading's tone, 8 kHz, 8 bits, mono. */
    static byte[] wav(int tone) {
        int rate = 8000;
        byte[] samples = new byte[rate / 3];
        double hertz = 220 * (1 + tone / 4.0);
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * hertz * i / rate));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        littleEndian(out, 36 + samples.length, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        littleEndian(out, 16, 4);
        littleEndian(out, 1, 2);
        littleEndian(out, 1, 2);
        littleEndian(out, rate, 4);
        littleEndian(out, rate, 4);
        littleEndian(out, 1, 2);
        littleEndian(out, 8, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        littleEndian(out, samples.length, 4);
        out.write(samples, 0, samples.length);
        return out.toByteArray();
    }

    private static void littleEndian(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    /** A small picture of the character: one line per stroke on a practice grid, green for a writing video. */
    private static byte[] picture(JsonObject word, int type, String format) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(type == 2 ? new Color(0xD7FFAF) : new Color(0xD5F0FF));
        g.fillRect(0, 0, 48, 48);
        g.setColor(Color.RED);
        g.drawLine(0, 24, 48, 24);
        g.drawLine(24, 0, 24, 48);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(3));
        int strokes = word.getAsJsonArray("strokes").size();
        for (int i = 0; i < strokes; i++) {
            g.drawLine(8 + 6 * i, 8 + 4 * i, 40 - 2 * i, 12 + 6 * i);
        }
        g.dispose();
        return Pictures.encode(image, format);
    }

    /** A tiny MP4: its file type box and a free box naming the character. */
    private static byte[] mp4(JsonObject word) {
        byte[] name = text(word, "wordName").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bigEndian(out, 20);
        out.write("ftypisom".getBytes(StandardCharsets.US_ASCII), 0, 8);
        bigEndian(out, 0x200);
        out.write("isom".getBytes(StandardCharsets.US_ASCII), 0, 4);
        bigEndian(out, 8 + name.length);
        out.write("free".getBytes(StandardCharsets.US_ASCII), 0, 4);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    private static void bigEndian(ByteArrayOutputStream out, int value) {
        for (int i = 3; i >= 0; i--) {
            out.write(value >> (8 * i));
        }
    }
}
