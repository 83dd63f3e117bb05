/*
 * RelativeLayout subclass that declares references for a share card's image, QR code, avatar and
 * text views, a pair of picture counters, a Handler and a 1500 ms delay. As shown, only the two
 * constructors run, and the views are not looked up.
 */
package com.jallatec.zbb.ui.webview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WebViewShareView extends RelativeLayout {
    private static String TAG = "WebViewShareView";
    RelativeLayout rlShareNoVipLayout;
    ImageView ivShareNoVipImage;
    ImageView ivShareNoVipQrcode;
    ImageView ivShareNoVipHead;
    TextView tvShareNoVipName;
    TextView tvShareNoVipTitle;
    TextView tvShareNoVipPrice;
    private int totalPicCount = 0;
    private int picCount = 0;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler();
    private int delayMillis = 1500;

    public WebViewShareView(Context context) {
        this(context, null);
    }
    public WebViewShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
