package com.jallatec.zbb.urlrouter.util;

import android.net.Uri;
import android.support.v4.util.ArrayMap;

/**
 * Reads the query parameters of a URL.
 */
public class Urls {

    /**
     * Query parameters of url by name; a name given twice keeps its last value.
     *
     * @param keepEncoded true keeps the values as they stand in the URL (still percent-encoded),
     *                    false decodes them
     */
    public static ArrayMap<String, String> getEncodeParams(String url, boolean keepEncoded) {
        ArrayMap<String, String> params = new ArrayMap<>();
        String query = Uri.parse(url).getEncodedQuery();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(keepEncoded ? pair.substring(0, eq) : Uri.decode(pair.substring(0, eq)),
                        keepEncoded ? pair.substring(eq + 1) : Uri.decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                params.put(keepEncoded ? pair : Uri.decode(pair), "");
            }
        }
        return params;
    }
}
