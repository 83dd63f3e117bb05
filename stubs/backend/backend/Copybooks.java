/*
 * Part of the backend stand-in (see BackendServer): the copybooks, PDF files to print and write
 * in. Which copybooks there are comes from the catalogue's section "copybooks" (what only the
 * backend's staff would enter); how often each was downloaded is counted in memory.
 * The file store is only stood in for (Uploads): each copybook's PDF (one page per catalogued
 * page, a practice grid) and its cover (a PNG) are made by code at start and put there.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Copybooks {

    private final List<JsonObject> books = new ArrayList<>();
    /** Downloads counted per copybookId. */
    private final Map<Integer, Integer> downloads = new HashMap<>();

    Copybooks(BackendServer server) {
        for (JsonElement book : BackendServer.catalogue("copybooks").getAsJsonObject().getAsJsonArray("books")) {
            books.add(book.getAsJsonObject());
        }
    }

    void register(BackendServer server) {
        for (JsonObject book : books) {
            server.uploads.put(pdfKey(book), pdf(book.get("pages").getAsInt()));
            server.uploads.put(coverKey(book), cover(book.get("pages").getAsInt()));
        }
        server.serve("copybook/app/public/getCopyBookList", this::list);
        server.serve("copybook/app/copyBookSetCount", this::countDownload);
    }

    /** The copybooks, a page of them: the cover as a key of the file store, the PDF as its full address. */
    private Map<String, Object> list(BackendServer.Call call) {
        List<Object> records = new ArrayList<>();
        for (JsonObject book : books) {
            int id = book.get("copybookId").getAsInt();
            records.add(BackendServer.object("copybookId", id, "copybookName", book.get("copybookName").getAsString(),
                    "coverUrl", coverKey(book), "sourceUrl", BackendServer.url() + "files/" + pdfKey(book),
                    "downloadNum", downloads.getOrDefault(id, 0)));
        }
        return BackendServer.ok(BackendServer.object("page", BackendServer.pageFromZero(call, records)));
    }

    /** Counts one download of the copybook by a logged-in account. */
    private Map<String, Object> countDownload(BackendServer.Call call) {
        if (call.account == null) {
            return BackendServer.notLoggedIn();
        }
        int id = call.number("copybookId", 0);
        for (JsonObject book : books) {
            if (book.get("copybookId").getAsInt() == id) {
                downloads.merge(id, 1, Integer::sum);
                return BackendServer.ok(BackendServer.object("copybookId", id, "downloadNum", downloads.get(id)));
            }
        }
        return BackendServer.envelope(400, "没有这本字帖", null);
    }

    private static String pdfKey(JsonObject book) {
        return "copybooks/" + book.get("copybookId").getAsInt() + ".pdf";
    }

    private static String coverKey(JsonObject book) {
        return "copybooks/" + book.get("copybookId").getAsInt() + "-cover.png";
    }

    /** A PDF of A4 pages, each with a grid of practice squares. */
    static byte[] pdf(int pages) {
        StringBuilder grid = new StringBuilder("0.8 0 0 RG ");
        for (int row = 0; row < 8; row++) {
            for (int column = 0; column < 6; column++) {
                grid.append(60 + 80 * column).append(' ').append(100 + 80 * row).append(" 70 70 re ");
            }
        }
        grid.append('S');
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (4 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + grid.length() + " >>\nstream\n" + grid + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small cover: a practice grid with as many rows as the copybook has pages. */
    private static byte[] cover(int pages) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 60, 80);
        g.setColor(Color.RED);
        for (int row = 0; row < pages; row++) {
            g.drawRect(10, 10 + 20 * row, 40, 16);
        }
        g.dispose();
        return Pictures.encode(image, "png");
    }
}
