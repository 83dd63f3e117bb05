/*
 * Builds PBEvent objects either by parsing H5 JSON with Gson or from native arguments. Both paths
 * attach a user-agent string, the Gson JSON of getCommonInfo's device map, and the app version
 * code as text. The native path also stamps the time, maps the build environment to a label, sets
 * platform "android" and stores the extra map as a fastjson tree. generateRtpRef derives a
 * reference id from an md5 of device id, version, time and platform.
 */
package com.jallatec.zbb.pb.event;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.pb.PBLogger;
import com.jallatec.zbb.pb.lib.DeviceInfoUtils;
import com.jallatec.zbb.pb.lib.PBUtil;
import com.jallatec.zbb.pb.lib.SDCardUtils;
import com.jallatec.zbb.utils.VersionUtils;
import com.jallatec.zbb.utils.ZbbBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PBEventFactory {

    /**
     * Lazily created singleton instance, set by getInstance.
     */
    public static PBEventFactory pbEventFactory;
    public String cur_rtp_cnt;

    public static synchronized PBEventFactory getInstance(){
        if (pbEventFactory == null){
            pbEventFactory = new PBEventFactory();
        }
        return pbEventFactory;
    }

    /**
     * jsonString must hold a JSON object: Gson returns null for empty input, and
     * addCommonDeviceInfo would then throw a NullPointerException. Any user agent or appVersion in
     * the JSON is overwritten with this device's values.
     */
    public PBEvent generatePBEventFromH5(String jsonString){
        Gson gson = new Gson();
        Type type = new TypeToken<PBEvent>(){}.getType();
        PBEvent pbEvent = gson.fromJson(jsonString,type);
        pbEvent  = addCommonDeviceInfo(pbEvent);
        pbEvent.appVersion = VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionCode()+"";
        return pbEvent;
    }

    /**
     * 生成PBEvent,原生参数生成
     *
     * @return PBEvent
     */
    public PBEvent generatePBEventFromAndroid(String eventId, String refer, String url, String rtp_ref, String rtp_url, String rtp_cnt, Map ext) {
        // Starts from a new PBEvent already carrying the device user agent, then fills fields from
        // the arguments; the timestamp is taken here, not by the caller.
        PBEvent pbEvent = addCommonDeviceInfo(new PBEvent());
        pbEvent.appVersion = VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionCode()+"";
        pbEvent.refer = refer;
        pbEvent.timestamp = System.currentTimeMillis();
        pbEvent.url = url;
        pbEvent.rtp_ref = rtp_ref;
        pbEvent.rtp_url = rtp_url;
        pbEvent.rtp_cnt = rtp_cnt;
        // fastjson converts the raw Map into a JSON tree object stored in ext.
        pbEvent.ext = JSON.toJSON(ext);

        // ONLINE maps to "production", PRE to "pre", and every other environment state to
        // "develop".
        if (ZbbBuilder.getEnvironment() == ZbbBuilder.EnvironmentState.ONLINE) {
            pbEvent.env = "production";
        } else if (ZbbBuilder.getEnvironment() == ZbbBuilder.EnvironmentState.PRE) {
            pbEvent.env = "pre";
        } else {
            pbEvent.env = "develop";
        }
        pbEvent.eventId = eventId;
        pbEvent.platform = "android";

        // Logs each built event's string form through PBLogger.logError.
        PBLogger.logError("PBEvent","generatePBEventFromAndroid: "+pbEvent);
        return pbEvent;
    }


    /**
     * Hashes "deviceId-versionCode-millis-android", e.g. "abc-12-<millis>-android" for device
     * "abc" at version 12, with PBUtil.md5 and adds the same prefix PBSDK.generateRtp uses; the
     * timestamp changes the result from one millisecond to the next.
     */
    public String generateRtpRef(){
        String deviceId = DeviceInfoUtils.getDeviceId();
        int appVersion = VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionCode();
        long timeStamp = System.currentTimeMillis();
        String platform = "android";
        String str = deviceId+"-"+appVersion+"-"+timeStamp+"-"+platform;
        return "bw0.mw1.0.0."+PBUtil.md5(str);
    }

    /**
     * 添加通用参数
     * @param pbEvent
     * @return PBEvent
     */
    private PBEvent addCommonDeviceInfo(PBEvent pbEvent){
        // getCommonInfo runs for every event, so device details are read again each time; Gson
        // turns the map into a JSON string for setUserAgent.
        Map commonInfo = PBEventFactory.getCommonInfo();
        pbEvent.setUserAgent(new Gson().toJson(commonInfo));
        return pbEvent;
    }

    /**
     * 生成公共ua参数
     * @return Map
     */
    public static Map getCommonInfo(){
        // A fresh map is built on each call, so every containsKey test is false and each key is
        // put in order; the version code and SDK level stay ints rather than strings.
        Map commonDeviceInfo = new HashMap<>();
        // One try covers every lookup: if any throws, the error is logged and the map is returned
        // with only the keys added before it, e.g. only appVersion if the IMEI lookup fails.
        try {
            if (!commonDeviceInfo.containsKey("appVersion"))
                commonDeviceInfo.put("appVersion", VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionCode());
            //设备信息
            if (!commonDeviceInfo.containsKey("imei"))
                commonDeviceInfo.put("imei", DeviceInfoUtils.getIMEI(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("deviceWidth"))
                commonDeviceInfo.put("deviceWidth", DeviceInfoUtils.getDeviceWidth(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("deviceHeight"))
                commonDeviceInfo.put("deviceHeight", DeviceInfoUtils.getDeviceHeight(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("hasSDCard"))
                commonDeviceInfo.put("hasSDCard", SDCardUtils.isSDCardMount());
            if (!commonDeviceInfo.containsKey("RAMInfo"))
                commonDeviceInfo.put("RAMInfo", SDCardUtils.getRAMInfo(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("storageInfo"))
                commonDeviceInfo.put("storageInfo", SDCardUtils.getStorageInfo(ZbbApplication.getInstance(), 0));
            if (!commonDeviceInfo.containsKey("sdcardInfo"))
                commonDeviceInfo.put("sdcardInfo", SDCardUtils.getStorageInfo(ZbbApplication.getInstance(), 1));
            //网络信息
            if (!commonDeviceInfo.containsKey("isNetworkConnect"))
                commonDeviceInfo.put("isNetworkConnect", PBUtil.isNetworkConnected(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("networkType"))
                commonDeviceInfo.put("networkType", DeviceInfoUtils.getNetworkType(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("networkProvider"))
                commonDeviceInfo.put("networkProvider", DeviceInfoUtils.getProvider(ZbbApplication.getInstance()));
            if (!commonDeviceInfo.containsKey("deviceDefaultLanguage"))
                commonDeviceInfo.put("deviceDefaultLanguage", DeviceInfoUtils.getDeviceDefaultLanguage());
            //手机信息
            if (!commonDeviceInfo.containsKey("hardwareSerialNumber"))
                commonDeviceInfo.put("hardwareSerialNumber", android.os.Build.SERIAL);
            if (!commonDeviceInfo.containsKey("phoneModel"))
                commonDeviceInfo.put("phoneModel", Build.MODEL);
            if (!commonDeviceInfo.containsKey("phoneManufacturer"))
                commonDeviceInfo.put("phoneManufacturer", Build.MANUFACTURER);
            if (!commonDeviceInfo.containsKey("androidVersion"))
                commonDeviceInfo.put("androidVersion", Build.VERSION.RELEASE);
            if (!commonDeviceInfo.containsKey("androidSDKVersion"))
                commonDeviceInfo.put("androidSDKVersion", Build.VERSION.SDK_INT);
            if (!commonDeviceInfo.containsKey("channelName"))
                commonDeviceInfo.put("channelName", DeviceInfoUtils.getChannelName(ZbbApplication.getInstance()));

        }catch (Exception e){
            PBLogger.logError("PBEvent",e.toString());
        }
        return commonDeviceInfo;
    }

}
