/*
 * Part of the backend stand-in (see BackendServer): the adverts of the home page (banners, the
 * course package banner and the popup), from the catalogue's section "adverts". Their pictures
 * are drawn here and put into the file store; a link of theirs that names one of the catalogue's
 * pages ("pages/adverts/<name>") is a web page this stand-in serves, whose buttons call the app's
 * JavaScript bridge (zbbBridge, JSPluginDefault).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Adverts {

    private final BackendServer server;

    Adverts(BackendServer server) {
        this.server = server;
    }

    void register(BackendServer server) {
        // The staff's pictures are in the file store from the start.
        for (String name : new String[]{"advertList", "packageList", "popupList"}) {
            int i = 0;
            for (JsonElement advert : BackendServer.catalogue("adverts").getAsJsonObject().getAsJsonArray(name)) {
                picture(name, ++i, advert.getAsJsonObject());
            }
        }
        server.serve("advert/wx/getAdvertListNew", call -> BackendServer.ok(BackendServer.object(
                "advertList", list("advertList"), "packageList", list("packageList"), "popupList", list("popupList"))));
        for (Map.Entry<String, JsonElement> page : BackendServer.catalogue("adverts").getAsJsonObject()
                .getAsJsonObject("pages").entrySet()) {
            JsonObject content = page.getValue().getAsJsonObject();
            byte[] html = page(content.get("title").getAsString(), content.get("text").getAsString());
            server.servePage("pages/adverts/" + page.getKey(), exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, html.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(html);
                }
            });
        }
    }

    /** One list of adverts, with their pictures' keys and their page links made absolute. */
    private List<Object> list(String name) {
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (JsonElement element : BackendServer.catalogue("adverts").getAsJsonObject().getAsJsonArray(name)) {
            JsonObject advert = element.getAsJsonObject();
            String key = picture(name, ++i, advert);
            String url = advert.get("advertUrl").getAsString();
            list.add(BackendServer.object("advertCoverSourceUrl", key, "advertType", advert.get("advertType").getAsInt(),
                    "advertUrl", url.startsWith("pages/") ? BackendServer.url() + url : url,
                    "widthProportion", advert.get("widthProportion").getAsInt()));
        }
        return list;
    }

    /** Puts the advert's picture into the file store (once); its key. */
    private String picture(String name, int i, JsonObject advert) {
        String key = "adverts/" + name + "-" + i + ".png";
        if (server.uploads.file(key) == null) {
            server.uploads.put(key, Pictures.png(750, 300, advert.get("color").getAsString(), advert.get("title").getAsString()));
        }
        return key;
    }

    /** An advert's web page: its text and two buttons that call the app's bridge. */
    private static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "function closePage(){document.body.className='closed';}"
                + "function goHome(){document.body.className='home';}"
                + "function goBack(){history.back();}</script></head><body><h1>" + title + "</h1><p>" + text + "</p>"
                + "<button id=\"finish\" onclick=\"zbbBridge.PluginNavigation_pageFinish('closePage','goBack')\">关闭</button>"
                + "<button id=\"home\" onclick=\"zbbBridge.PluginNavigation_pageHome('goHome','goBack')\">首页</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
