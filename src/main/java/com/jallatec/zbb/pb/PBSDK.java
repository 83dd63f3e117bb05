/*
 * Tracks screen navigation and turns it into analytics events handed to PBManager. init, called
 * with the Application, registers activity lifecycle callbacks. For each BaseActivity these
 * callbacks attach a shared fragment lifecycle callback on creation, send an expose event on
 * resume and detach the fragment callback on destroy. Every sending method funnels into the
 * seven-argument addEventFromAndroid, where PBEventFactory builds the event and PBManager receives
 * it. The static topActivityPage and topFragmentPage keep the last seen page names and supply the
 * refer field through getSourcePage.
 */
package com.jallatec.zbb.pb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.jallatec.zbb.base.fragment.BaseFragment;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.pb.event.PBEventFactory;
import com.jallatec.zbb.pb.lib.PBUtil;
import com.jallatec.zbb.pb.lib.SharedPreferencesUtils;
import com.jallatec.zbb.ui.main.view.ISquareView;
import com.jallatec.zbb.base.activity.BaseActivity;

import java.util.Map;

public class PBSDK {

    /**
     * When true, getSourcePage reports topFragmentPage instead of topActivityPage as the source
     * page.
     */
    public static boolean topActivityNotReport = false;
    public String topActivityRtpUrl = "";
    public String topActivityRtpCnt = "";
    /**
     * Simple class name of the most recently resumed BaseActivity; activityResumed writes it only
     * after sending the expose event, so that event still sees the previous page.
     */
    public static String topActivityPage = "";
    public String topFragmentRtpUrl = "";
    public String topFragmentRtpcnt = "";
    /**
     * Starts empty; within this class only getSourcePage reads it.
     */
    public static String topFragmentPage = "";
    public int count = 0;
    private Context context;
    private Handler handler;
    private Runnable runnable;
    private long startTime;
    /**
     * Set to true by the handler built in initHandler when its message is handled.
     */
    private boolean isSendExit;
    /**
     * Lazily created by getInstance; being static, it and the page state last as long as the
     * process.
     */
    public static PBSDK pbsdk;                                                                     //单例

    /**
     * Synchronized so two threads racing on the first call still share one instance.
     */
    public static synchronized PBSDK getInstance(){
        if (pbsdk == null){
            pbsdk = new PBSDK();
        }
        return pbsdk;
    }

    /**
     * 初始化
     */
    public void init(Application context){
        // Call once at Application startup: each call registers another set of activity callbacks,
        // so a second call would send every expose event twice.
        this.context = context;
        // Start of the SDK session in epoch milliseconds.
        startTime = System.currentTimeMillis();
        SharedPreferencesUtils.init(context);
        initPageChange(context);
        PBManager.getInstance().init();
    }

    private void initHandler() {

        // A no-argument Handler binds to the Looper of the thread that calls initHandler, so that
        // thread must have one, such as the main thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.i("TrackSDK:", "结束事件>>[]");
                isSendExit = true;
            }
        };

    }

    /**
     * 监听空间页面变化
     * 设置监听
     * @param application
     */
    private void initPageChange(Application application) {
        // Only creation, resume and destruction do work; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {
                activityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the same callback object that activityCreated added; the matching
                // BaseActivity check keeps registration and removal paired.
                if (activity instanceof BaseActivity){
                    ((AppCompatActivity)activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
                }
            }
        });
    }

    /**
     * One instance is shared by the fragment managers of all BaseActivity screens; of its
     * overrides only onFragmentCreated does more than call super, forwarding the fragment to
     * updateFragmentRtp.
     */
    FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentPreAttached(fm, f, context);
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);
        }

        @Override
        public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentPreCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            updateFragmentRtp(f);
        }

        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            super.onFragmentStarted(fm, f);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);

            if (!(f instanceof BaseFragment)){
                return;
            }
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            super.onFragmentPaused(fm, f);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            super.onFragmentStopped(fm, f);
            if (!(f instanceof BaseFragment)){
                return;
            }
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            super.onFragmentDetached(fm, f);
        }
    };

    /**
     * Extras of the intent that launched the activity, converted by PBUtil.bundleToMap;
     * activityResumed passes them as the expose event's extra parameters.
     */
    public Map getActivityParams(BaseActivity activity){
        return PBUtil.bundleToMap(activity.getIntent().getExtras());
    }

    /**
     * Registering with true also delivers callbacks for fragments in child fragment managers
     * nested inside this activity's fragments.
     */
    private void activityCreated(Activity activity) {
        if (!(activity instanceof BaseActivity)){
            return;
        }

        ((AppCompatActivity)activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks,true);
        updateActivityRtp(activity);
    }

    private void updateActivityRtp(Activity activity) {
        if (!(activity instanceof BaseActivity)){
            return;
        }
    }

    private void activityResumed(Activity activity) {

        if (!(activity instanceof BaseActivity)){
            return;
        }
        // Sends the expose event before updating topActivityPage, so refer names the page just
        // left: going from MainActivity to DetailActivity gives refer "MainActivity" and url
        // "DetailActivity" while topActivityNotReport is false.
        addEventFromActivity(activity, PBConstants.EVENT_ID_EXPOSE, getActivityParams((BaseActivity) activity));
        topActivityPage = activity.getClass().getSimpleName();
    }

    /**
     * Requires initHandler to have run first, since handler is used directly; after 30000 ms (30
     * s) the runnable calls handleMessage with a message whose what is 1, which sets isSendExit.
     */
    private void startEndEvent() {
        runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.handleMessage(msg);
            }
        };
        handler.postDelayed(runnable,30000);
    }

    /**
     * A BaseActivity context gets source and current page names; any other context, such as the
     * Application, sends the event with all five page and rtp fields empty.
     */
    public void addEventFromAndroid(Context context, String event, Map params){
        if (context instanceof BaseActivity){
            addEventFromActivity((BaseActivity) context, event, params);
        }else {
            addEventFromAndroid(event, "", "", "", "", "", params);
        }
    }

    /**
     * Click events use the fixed event id "20001" and follow the same context routing as
     * addEventFromAndroid(Context, ...).
     */
    public void addClickEventFromAndroid(Context context, Map params){
        addEventFromAndroid(context, "20001", params);
    }

    /**
     * url is the activity's simple class name and refer comes from getSourcePage; the three rtp
     * fields are sent empty.
     */
    public void addEventFromActivity(Activity activity,String event, Map params){
        addEventFromAndroid(event, getSourcePage(activity), activity.getClass().getSimpleName(), "", "", "", params);
    }

    public void addEventFromFragment(BaseFragment<BasePresenter<ISquareView>> fragment,String event, Map params){
        Activity activity = fragment.getActivity();
    }

    /**
     * Single path into PBManager: the factory adds device info, app version, timestamp and
     * environment before the event is passed to PBManager.addEvent.
     */
    public void addEventFromAndroid(String eventId,String refer,String url,String rtp_ref,String rtp_url,String rtp_cnt,Map params){
        PBManager.getInstance().addEvent(PBEventFactory.getInstance().generatePBEventFromAndroid(eventId, refer, url, rtp_ref, rtp_url, rtp_cnt, params));
    }

    public void addEventFromH5(String jsonString){
    }

    public void updateCurFragmentPage(BaseFragment<BasePresenter<ISquareView>> currentFragment){
    }

    /**
     * Non-BaseActivity callers get an empty string, matching the blank refer that
     * addEventFromAndroid(Context, ...) sends for such contexts.
     */
    public String getSourcePage(Activity activity){
        if (!(activity instanceof BaseActivity)){
            return "";
        }
        return topActivityNotReport?topFragmentPage:topActivityPage;
    }

    public void updateFragmentRtp(Fragment fragment){
        if (!(fragment instanceof BaseFragment)){
            return;
        }
    }

    public interface onGetParamSuccessListener {
        void onGetParamSuccess();
    }

    public static boolean needUploadPushClick = false;


    /**
     * Builds an id from the prefix "bw0.mw1.0.0.", six distinct characters from 0-9 and A-Z, and
     * the current time in milliseconds, e.g. "bw0.mw1.0.0.K3Z0QA" followed by the time digits.
     */
    public String generateRtp(){
        String charList = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        char[] rands = charList.toCharArray();

        String rtpStr = "";
        for (int i = 0 ; i < 6;i++){
            // Math.random() is below 1, so the index stays within 0..35 of the 36 characters.
            int index = (int)(Math.random()*36);
            char rtpChar = rands[index];
            // A repeated character undoes the step with i--, so the loop keeps drawing until six
            // different characters are collected.
            if (rtpStr.contains(String.valueOf(rtpChar))){
                i--;
            }else {
                rtpStr += rtpChar;
            }
        }
        System.out.println(rtpStr);
        String timeStamp = System.currentTimeMillis()+"";
        return "bw0.mw1.0.0."+rtpStr+timeStamp;
    }
}
