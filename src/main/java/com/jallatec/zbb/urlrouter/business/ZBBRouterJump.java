package com.jallatec.zbb.urlrouter.business;

import android.content.Context;
import android.content.Intent;

import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.webview.WebH5CompatActivity;

/**
 * Starts the app's common pages.
 */
public class ZBBRouterJump {

    public static void toMainPage(Context context) {
        context.startActivity(new Intent(context, ZbbMainCompatActivity.class));
    }

    /**
     * Shows url in the app's web page (read there from the "appUrl" extra).
     */
    public static void toWebH5(Context context, String url) {
        Intent intent = new Intent(context, WebH5CompatActivity.class);
        intent.putExtra("appUrl", url);
        context.startActivity(intent);
    }
}
