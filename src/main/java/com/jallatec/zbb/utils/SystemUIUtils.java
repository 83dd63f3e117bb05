package com.jallatec.zbb.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUIUtils {

    /**
     * Closes the soft keyboard of the activity's focused view, if any.
     */
    public static void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Logged in means a login token is saved.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN));
    }

    /**
     * True when the click may go ahead, i.e. it is not a fast repeat (see FastClickUtil).
     */
    public static boolean fastClick() {
        return !FastClickUtil.isFastClick();
    }
}
