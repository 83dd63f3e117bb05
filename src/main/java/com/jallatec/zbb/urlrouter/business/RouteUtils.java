package com.jallatec.zbb.urlrouter.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Opens a link inside the app.
 */
public class RouteUtils {

    /**
     * A web link (http or https) opens in the app's web page; any other link goes to the app page
     * whose intent filter takes it, if there is one.
     */
    public static void route(Context context, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            ZBBRouterJump.toWebH5(context, url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Decodes a percent-encoded (UTF-8) text.
     */
    public static String decodeStr(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
