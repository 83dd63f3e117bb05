/*
 * Shared settings and event codes for the tracking package. They cover the preference keys for the
 * persisted event queue, the batch size and the upload period used by PBManager, and the batch
 * upload endpoint. The period is 1000 * 60 ms, one minute, and at most 100 events go per request.
 * The fields without public can be read only by PBManager and other classes in this package. The
 * public fields are string and int event identifiers for callers anywhere.
 */
package com.jallatec.zbb.pb;

/**
 * Fields without public are visible only inside com.jallatec.zbb.pb.
 */
public class PBConstants {
    public static final String DEFAULT_PAGE="Page_UT";
    public final static String TAG = "PBEvent";

    /**
     * These two preference keys hold the main queue and the buffer filled while an upload is in
     * flight. Each is stored as a JSON array of events.
     */
    static String SP_HISTORY_LOG="wwdz_pbevent_log_history";
    static String SP_HISTORY_LOG_BUFFER="wwdz_pbevent_log_history_buffer";

    // 日志大小控制 （多少条日志提交，一次）
    static int PUSH_CUT_NUMBER = 100;

    // 日志控制 ，每次间隔多少时间提交
    static long PUSH_PERIOD = 1000 * 60;

    /**
     * PBManager posts batches here except in the SERVER environment. There, only this URL's path,
     * without its leading slash, is appended to the server URL.
     */
    static String BATCH_DATA_PUSH = "https://api.tracker.example/api/logcenter/pBatchLog";


    // 页面曝光
    public static final String EVENT_ID_EXPOSE = "10001";

    // 弹窗展示
    public static final String EVENT_ID_HOME_DIALOG_SHOW = "10002";
    // 弹窗点击
    public static final String EVENT_ID_HOME_DIALOG_CLICK = "10003";
    // 推送收到
    public static final String EVENT_ID_HOME_PUSH_RECEIVE = "10004";
    // 推送打开
    public static final String EVENT_ID_HOME_PUSH_CLICK = "10005";
    // 闪屏曝光
    public static final String EVENT_ID_EXPOSE_SPLASH = "10006";

    // 单击点击
    public static final String EVENT_ID_CLICK = "20001";

    // line 类型通用点击
    public static final String EVENT_ID_NORMAL_CLICK = "20001";

    // IM通讯异常，无法登录
    public static final String EVENT_ID_IM_LIVE_ERROR = "30003";

    // B2C-卖家首页- 长时间未联系需要提醒卖家
    public static final String EVENT_ID_CLICK_KEFU_LONG_TIME_UNCONTACT = "30004";

    // B2C-卖家首页- 联系买家
    public static final String EVENT_ID_CLICK_KEFU_CONTACT_SELLER= "30005";

    // B2C-买家通知系统- 联系客服
    public static final String EVENT_ID_CLICK_KEFU_CONTACT_KEFU= "30006";
    // 首页Tab切换首页
    public static final String EVENT_ID_TAB_CHANGE_HOME= "30007";
    // 关键词
    public static final String KEYWORD= "keyword";
    // 网络类
    public static final String PB = "pb";

    //安全模式触发次数
    public static final int EVENT_SAFEMODE_TRIGGER = 3108;
    //安全模式拉起主进程失败次数
    public static final int EVENT_SAFEMODE_LAUNCH_FAILED = 3107;
    // 网络切流链接到达
    public static final int EVENT_NETWORK_PUSH_ARRIVE = 4002;
    // 网络切流链接展示
    public static final int EVENT_NETWORK_PUSH_DISPLAY = 4003;
    // 网络切流打开
    public static final int EVENT_NETWORK_PUSH_VIEW = 4004;
    //个人页 分享
    public static final int EVENT_SHARE_EVENT = 5002;

    public static final int EVENT_ITEM_EXPOSURE = 2201;
}
