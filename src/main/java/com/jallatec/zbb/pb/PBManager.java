/*
 * Collects tracking events in memory, mirrors them to shared preferences as JSON and posts them in
 * batches over HTTP. init restores the queue and buffer saved by the previous run. It then starts
 * a timer whose ticks reach uploadLog through the handler. addEvent also starts an upload once
 * more than TEST_MAX_COUNT events are queued. While a request is in flight, new events go to a
 * separate buffer. The upload callback then removes the sent batch and merges the buffer back. The
 * isUploading flag, both lists and their saved copies are therefore state shared across threads,
 * guarded by this object's lock.
 */
package com.jallatec.zbb.pb;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jallatec.zbb.pb.event.PBEvent;
import com.jallatec.zbb.pb.lib.SharedPreferencesUtils;
import com.jallatec.zbb.utils.ZbbBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PBManager {

    private Timer timer;
    /**
     * Allows at most one request at a time. It is set in uploadLog and reset only in uploaded,
     * which both network callbacks reach.
     */
    private boolean isUploading = false;
    // 超过该数量立即提交
    private static int TEST_MAX_COUNT=3;
    public static PBManager pbManager;
    private static int addEventCount =0;

    /**
     * pbEventList is the queue batches are taken from. pbEventListBuffer holds events added while
     * a request is in flight until uploaded merges them in.
     */
    private CopyOnWriteArrayList<PBEvent> pbEventList=new CopyOnWriteArrayList<PBEvent>();
    private CopyOnWriteArrayList<PBEvent> pbEventListBuffer=new CopyOnWriteArrayList<PBEvent>();
    private static int MSG_UPLOAD_LOG=333;
    /**
     * A Handler built with no arguments uses the creating thread's Looper. Timer ticks therefore
     * run uploadLog on that thread instead of the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPLOAD_LOG) {
                uploadLog();
            }
        }
    };

    public static synchronized PBManager getInstance() {
        if (pbManager == null) {
            pbManager = new PBManager();
        }
        return pbManager;
    }

    /**
     * History is restored before the timer starts. The first tick, fired with zero delay, can then
     * already send events left from the previous run.
     */
    public void init(){
        // 本地初始化的数据，用于完成上次未提交的工作
        initHistoryLog();

        // 使其处于定时提交状态
        initTimer();
    }

    private void clearHistoryLog(){
        List<PBEvent> temp=new ArrayList<PBEvent>();
        SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG, JSON.toJSONString(temp));
        SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG_BUFFER, JSON.toJSONString(temp));
    }

    private void initTimer() {
        timer = new Timer();
        // The first run has zero delay, then it repeats every PUSH_PERIOD ms. The Timer thread
        // only posts a message and does no network work itself.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_LOG;
                mHandler.sendMessage(msg);
            }
        }, 0,PBConstants.PUSH_PERIOD);
    }

    private void initHistoryLog(){
        String histoyLog= SharedPreferencesUtils.getString(PBConstants.SP_HISTORY_LOG,"");
        String histoyLogBuffer= SharedPreferencesUtils.getString(PBConstants.SP_HISTORY_LOG_BUFFER,"");
        // The buffer string is parsed only inside this branch. Saved buffer events are restored
        // only when the main history string is non-empty.
        if (!TextUtils.isEmpty(histoyLog)){
            PBLogger.logWrite(PBConstants.TAG,"Tracker:历史日志 "+histoyLog);
            List<PBEvent> listCache=JSON.parseArray(histoyLog,PBEvent.class);
            List<PBEvent> listCacheBuffer=JSON.parseArray(histoyLogBuffer,PBEvent.class);

            if (listCache!=null){
                pbEventList.addAll(listCache);
            }

            if (listCacheBuffer!=null){
                pbEventListBuffer.addAll(listCacheBuffer);
            }
        }
    }

    private synchronized void uploadLog() {
        if (pbEventList.size() == 0){
            return;
        }
        if (isUploading ){
            return;
        }
        isUploading  = true;
        // 每次最多提交 PUSH_CUT_NUMBER 条；SERVER 环境提交到自定义服务器
        final List<PBEvent> batch = new ArrayList<PBEvent>(pbEventList.subList(0, Math.min(PBConstants.PUSH_CUT_NUMBER, pbEventList.size())));
        // In the SERVER environment the endpoint path, without its leading slash, is appended to
        // ZbbBuilder.getServerUrl, so that base URL needs a trailing slash. Any other environment
        // uses the fixed endpoint.
        String url = ZbbBuilder.getEnvironment() == ZbbBuilder.EnvironmentState.SERVER
                ? ZbbBuilder.getServerUrl() + Uri.parse(PBConstants.BATCH_DATA_PUSH).getPath().substring(1) : PBConstants.BATCH_DATA_PUSH;
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(batch))).build();
        // enqueue runs the request on OkHttp's threads. Both callbacks end in uploaded, and that
        // is the only place isUploading is cleared, so skipping it on any path would stop all
        // later uploads.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PBLogger.logError(PBConstants.TAG, e.toString());
                uploaded(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean success = false;
                try {
                    // Success needs both a 2xx status and a JSON body whose "code" field is 200.
                    // An unparsable or empty body throws, is logged and counts as failure, so the
                    // batch stays queued for the next attempt.
                    success = response.isSuccessful() && JSON.parseObject(response.body().string()).getIntValue("code") == 200;
                } catch (Exception e) {
                    PBLogger.logError(PBConstants.TAG, e.toString());
                } finally {
                    // Closing in finally releases the response on every path, including when
                    // reading or parsing the body throws.
                    response.close();
                }
                uploaded(success ? batch : null);
            }
        });
    }

    /**
     * After an upload (on OkHttp's thread, so under this object's lock like addEvent): drops the
     * sent events (null: nothing was sent, all stay queued), then lets the events buffered
     * meanwhile join the queue.
     */
    private synchronized void uploaded(List<PBEvent> sent) {
        if (sent != null) {
            pbEventList.removeAll(sent);
        }
        isUploading = false;
        // The flag is reset before the merge. Events buffered during the request join the end of
        // the queue, and both saved keys are rewritten from the lists in memory.
        synBuffer();
    }

    /**
     * Called only from uploaded, which holds the lock. It leaves the buffer empty and writes the
     * merged queue and the empty buffer back to preferences, so a restart finds the same state.
     */
    private void synBuffer() {
        pbEventList.addAll(pbEventListBuffer);
        pbEventListBuffer.clear();
        SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG,JSON.toJSONString(pbEventList));
        SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG_BUFFER,JSON.toJSONString(pbEventListBuffer));
    }

    public synchronized void addEvent(PBEvent pbEvent) {
        try{
            PBLogger.logError(PBConstants.TAG,"第 "+addEventCount+" 次 addevent 当前pbevent size:"+pbEventList.size()+" ,当前pbeventbuffer size:"+pbEventListBuffer.size());
            addEventCount++;
            // 正在上传时先写入缓存列表
            if (isUploading ){
                pbEventListBuffer.add(pbEvent);
                SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG_BUFFER,JSON.toJSONString(pbEventListBuffer));
                return;
            }

        // 否则就写入正常列表
        pbEventListBuffer.add(pbEvent);
        pbEventList.addAll(pbEventListBuffer);
        pbEventListBuffer.clear();
        SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG_BUFFER,JSON.toJSONString(pbEventListBuffer));
        SharedPreferencesUtils.setString(PBConstants.SP_HISTORY_LOG,JSON.toJSONString(pbEventList));

        // With TEST_MAX_COUNT at 3, the fourth event makes the size 4. uploadLog is then called
        // directly on the caller's thread, re-entering the lock addEvent already holds, which Java
        // monitors allow.
        if (pbEventList.size() > TEST_MAX_COUNT) {
            uploadLog();
        }
        }catch (Exception e){
            // An exception from logging, serialization or the preference writes is logged here and
            // not rethrown to the caller.
            PBLogger.logError(PBConstants.TAG,e.toString());

        }

    }


}
