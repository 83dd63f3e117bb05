/*
 * Wraps one private SharedPreferences file, reached through the application instance, with typed
 * save, read and clear helpers and the key names the app stores under. String and int saves use
 * commit, while clears, set saves and search history use apply, so only the former are on disk
 * when the call returns. A search history is kept as one comma-joined string, newest first and
 * capped at eight entries. saveSearchHistory rebuilds that string on every call, and
 * getSearchHistory splits it back into a list. Logout resets a fixed group of account keys to
 * empty or zero rather than removing them.
 */
package com.jallatec.zbb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jallatec.zbb.base.ZbbApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class ZbbSpUtil {
    /**
     * 设备sharedPreferences
     **/
    public static final String ZBB_SHAREDPREFERENCES = "zbb_sharedpreferences";
    /**
     * 是否是第一次进入app
     **/
    public static final String ZBB_FIRST = "zbb_first";
    /**
     * 是否是第一次进入登录页
     **/
    public static final String ZBB_IS_LOGIN = "zbb_is_login";
    /**
     * 是否是第一次进入首页
     **/
    public static final String ZBB_MAIN_FIRST = "zbb_main_first";
    /**
     * 获取手机号码
     **/
    public static final String ZBB_PHONE_NUM = "zbb_phone_num";
    /**
     * 用户当前账户下的opus 这个是总数量
     **/
    public static final String ZBB_TOTAL_NUMBER = "zbb_total_number";
    /**
     * 用户当前账户名字
     **/
    public static final String ZBB_ACCOUNT_NAME = "zbb_account_name";
    /**
     * 用户账户头像
     **/
    public static final String ZBB_ACCOUNT_HEAD = "zbb_account_head";
    /**
     * 用户手势密码
     **/
    public static final String ZBB_ACCOUNT_TOKEN = "zbb_account_token";
    /**
     * 用户token
     **/
    public static final String ZBB_TOKEN = "zbb_token";
    /**
     * 用户手势密码
     **/
    public static final String ZBB_HOLD_STATE = "hold_state";
    /**
     * 用户当前账户id
     **/
    public static final String ZBB_ACCOUNT_ID = "zbb_account_id";
    /**
     * 用户当前使用者id
     **/
    public static final String ZBB_STUDENT_ID = "zbb_student_id";
    /**
     * 用户当前账户joinCode
     **/
    public static final String ZBB_INVITE_CODE = "zbb_invite_code";
    /**
     * 用户当前账户下的opus 的数量
     **/
    public static final String ZBB_OPUS_COUNT = "zbb_opus_count";
    /**
     * 用户当前后台对应的token
     **/
    public static final String ZBB_COOKIE = "zbb_cookie";
    /**
     * 性别
     **/
    public static final String ZBB_SEX_NUM = "zbb_sex_num";
    /**
     * 用户当前账户下的wall数量
     **/
    public static final String ZBB_WALL_COUNT = "zbb_wall_count";
    /**
     * 首页搜索记录
     **/
    public static final String ZBB_SEARCH_HISTROY = "zbb_search_histroy";

    public static final String ZBB_LOLLIPOP_NUM = "lollipopNum";

    public static final String ZBB_APP_ENVIRONMENT_STATE = "APPEnvironmentState";
    public static final String ZBB_H5_ENVIRONMENT_STATE = "H5EnvironmentState";
    public static final String ZBB_H5_ENVIRONMENT_PARAM = "H5EnvironmentParam";
    public static final String ZBB_H5_SERVER_ENVIRONMENT_URL = "serverEnvironmentUrl";

    /**
     * Fetches the preferences file by name on every call rather than holding it in a field.
     */
    public static SharedPreferences getSharedPreferences() {
        return ZbbApplication.getInstance().getSharedPreferences(ZBB_SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }

    //------------------------------------数据的SP储存管理-----------------------------------------

    public static void saveSearchHistory(String histroySearch) {
        // Empty or null input leaves the stored history untouched.
        if (TextUtils.isEmpty(histroySearch)) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences();
        String histroy = sharedPreferences.getString(ZBB_SEARCH_HISTROY, "");
        // String.split drops trailing empty pieces, so "a,b," gives [a, b]; an empty store gives
        // [""], which makes the list non-empty even with no history.
        String[] split = histroy.split(",");
        List<String> sourceStrList = new ArrayList<String>(Arrays.asList(split));
        SharedPreferences.Editor edit = sharedPreferences.edit();

        if (sourceStrList.size() > 0) {//已经添加过历史记录
            //去重
            for (int i = 0; i < sourceStrList.size(); i++) {
                if (histroySearch.equals(sourceStrList.get(i))) {
                    sourceStrList.remove(i);
                    break;
                }
            }
            sourceStrList.add(0, histroySearch);

            //判断最大的数
            if (sourceStrList.size() > 8) {
                sourceStrList.remove(sourceStrList.size() - 1);
            }

            // Every entry gets a trailing comma, so [b, a] becomes "b,a,"; from an empty store the
            // list is [x, ""] and the result is "x,,", whose trailing empties split away on the
            // next read.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < sourceStrList.size(); i++) {
                stringBuilder.append(sourceStrList.get(i) + ",");
            }

            edit.putString(ZBB_SEARCH_HISTROY, stringBuilder.toString());
            edit.apply();
        } else {
            edit.putString(ZBB_SEARCH_HISTROY, histroySearch + ",");
            edit.apply();
        }
    }

    public static List<String> getSearchHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        String histroy = sharedPreferences.getString(ZBB_SEARCH_HISTROY, "");
        String[] split = histroy.split(",");
        List<String> sourceStrList = new ArrayList<String>(Arrays.asList(split));
        // An empty store splits to a single "" entry; clearing it means no history comes back as
        // an empty list.
        if (sourceStrList.size() == 1 && sourceStrList.get(0).equals("")) {
            sourceStrList.clear();
        }
        return sourceStrList;
    }

    public static void clearHistroySearch() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(ZBB_SEARCH_HISTROY, "");
        edit.apply();
    }

    /**
     * Writes "" instead of removing the key, so getSaveStringData then returns "" rather than its
     * null default.
     */
    public static void clearSaveStringData(String mark) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(mark, "");
        edit.apply();
    }

    /**
     * Writes 0 instead of removing the key, so later reads return 0, not the caller's default
     * value.
     */
    public static void clearSaveIntData(String mark) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(mark, 0);
        edit.apply();
    }

    /**
     * 清除set集合的缓存数据
     *
     * @param mark
     */
    public static void clearSaveStringSetData(String mark) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        // SharedPreferences.Editor treats a null value as removing the key, so getSaveSetData
        // returns null afterward.
        edit.putStringSet(mark, null);
        edit.apply();
    }

    public static void saveStringSetData(String mark, Set<String> data) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putStringSet(mark, data);
        edit.apply();
    }

    public static Set<String> getSaveSetData(String mark) {
        // Returns null when the key is absent; the SharedPreferences docs say the returned set
        // must not be modified.
        return getSharedPreferences().getStringSet(mark, null);
    }


    public static void saveStringData(String mark, String data) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(mark, data);
        // commit writes synchronously, so values saved here, such as the environment codes and
        // server URL, are on disk before the method returns.
        edit.commit();
    }

    public static String getSaveStringData(String mark) {
        // Returns null when the key was never written, but "" after clearSaveStringData.
        return getSharedPreferences().getString(mark, null);
    }

    public static void saveIntData(String mark, int data) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(mark, data);
        edit.commit();
    }

    /**
     * defautValue comes back only when the key is absent; ZbbBuilder passes 666 and 555 so that an
     * unset key falls to its default branch.
     */
    public static int getSaveIntData(String mark, int defautValue) {
        return getSharedPreferences().getInt(mark, defautValue);
    }


    /**
     * 退出登录
     */
    public static void userLogout() {
        // Strings become "" and the two int keys become 0, so a later read sees those values
        // rather than the getters' defaults.
        clearSaveStringData(ZBB_ACCOUNT_NAME);
        clearSaveStringData(ZBB_ACCOUNT_HEAD);
        clearSaveStringData(ZBB_ACCOUNT_TOKEN);
        clearSaveStringData(ZBB_HOLD_STATE);
        clearSaveIntData(ZBB_MAIN_FIRST);
        clearSaveIntData(ZBB_ACCOUNT_ID);
    }
}
