/*
 * Chooses which server environment the app's own requests and its web pages use, storing the
 * choice as small ints in shared preferences through ZbbSpUtil. Each setter maps an
 * EnvironmentState to a code (0, 1, 2 and, for the app only, 3), and each getter maps the stored
 * code back. A getter falls back to the online value when nothing valid is stored. App and web
 * settings live under separate keys, so they change independently. getEnvironmentH5Request turns
 * the web setting into a query fragment, and a custom server address is stored alongside as a
 * plain string.
 */
package com.jallatec.zbb.utils;

/**
 * 1在ZbbBuilder 改变app提交数据状态
 */

public class ZbbBuilder {
    /**
     * Fallback for an unknown or unset app code; with the 666 default, an empty store yields
     * ONLINE.
     */
    private static EnvironmentState mStateEnv = EnvironmentState.ONLINE;//线上APP提交
    private static EnvironmentState mStateEnvH5 = EnvironmentState.ONLINEH5;//线上网页提交

    public static EnvironmentState getEnvironment() {

        // isChangeEnvironmentState returns true, so the stored code is always read and this early
        // return is never taken.
        if (!isChangeEnvironmentState()) {
            return EnvironmentState.ONLINE;
        }
        switch (ZbbSpUtil.getSaveIntData(ZbbSpUtil.ZBB_APP_ENVIRONMENT_STATE, 666)) {
            case 0:
                return EnvironmentState.ONLINE;
            case 1:
                return EnvironmentState.PRE;
            case 2:
                return EnvironmentState.TEST;
            case 3:
                return EnvironmentState.SERVER;
            default:
                return mStateEnv;

        }
    }

    public static void setEnvironment(EnvironmentState environment) {
        // Null, or any state not matched below (TESTH5 and the other web states included), is
        // saved as 2 and so reads back as TEST.
        if (environment == EnvironmentState.ONLINE) {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_APP_ENVIRONMENT_STATE, 0);
        } else if (environment == EnvironmentState.PRE) {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_APP_ENVIRONMENT_STATE, 1);
        } else if (environment == EnvironmentState.SERVER) {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_APP_ENVIRONMENT_STATE, 3);
        } else {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_APP_ENVIRONMENT_STATE, 2);
        }
    }

    public static EnvironmentState getEnvironmentH5() {
        if (!isChangeEnvironmentState()) {
            return EnvironmentState.ONLINEH5;
        }
        // An unset key gives 555, which hits the default branch and yields ONLINEH5.
        switch (ZbbSpUtil.getSaveIntData(ZbbSpUtil.ZBB_H5_ENVIRONMENT_STATE, 555)) {
            case 0:
                return EnvironmentState.ONLINEH5;
            case 1:
                return EnvironmentState.PREH5;
            case 2:
                return EnvironmentState.TESTH5;
            default:
                return mStateEnvH5;

        }
    }

    public static void setEnvironmentH5(EnvironmentState environment) {
        // Every state other than ONLINEH5 and PREH5, SERVER and null included, is saved as 2 and
        // reads back as TESTH5.
        if (environment == EnvironmentState.ONLINEH5) {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_H5_ENVIRONMENT_STATE, 0);
        } else if (environment == EnvironmentState.PREH5) {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_H5_ENVIRONMENT_STATE, 1);
        } else {
            ZbbSpUtil.saveIntData(ZbbSpUtil.ZBB_H5_ENVIRONMENT_STATE, 2);
        }
    }

    public static String getEnvironmentH5Request() {
        // Reads the stored state on each comparison; ONLINEH5 returns an empty fragment.
        if (ZbbBuilder.getEnvironmentH5() == EnvironmentState.PREH5) {
            return "__env=pre";
        } else if (ZbbBuilder.getEnvironmentH5() == EnvironmentState.TESTH5) {
            return "__env=develop";
        } else {
            return "";
        }
    }

    public static void setH5Param(String param) {
    }

    public static String getH5Param() {
        return ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_H5_ENVIRONMENT_PARAM);
    }

    /**
     * Saved with commit, so the address is on disk when this returns; getServerUrl gives null
     * until one is set.
     */
    public static void setServerUrl(String url) {
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_H5_SERVER_ENVIRONMENT_URL, url);
    }

    public static String getServerUrl() {
        return ZbbSpUtil.getSaveStringData(ZbbSpUtil.ZBB_H5_SERVER_ENVIRONMENT_URL);
    }

    public static boolean isChangeEnvironmentState() {
        return true;
    }

    public enum EnvironmentState {
        ONLINE,         //线上APP
        PRE,            //预发APP
        TEST,           //测试APP

        ONLINEH5,        //线上网页
        PREH5,           //预发网页
        TESTH5,          //测试网页

        SERVER,           //自定义
    }
}
