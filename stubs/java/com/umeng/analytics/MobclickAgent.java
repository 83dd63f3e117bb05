// Stand-in for Umeng analytics (com.umeng.analytics): no analytics service here, every call is a no-op.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
