package com.jallatec.zbb.pb.event;

/**
 * One tracking event as it is queued, stored (as JSON) and uploaded. PBEventFactory fills the
 * fields; subclasses describe particular events.
 */
public class PBEvent {

    public String eventId;
    public String platform;
    public String env;
    public String appVersion;
    public long timestamp;
    public String refer;
    public String url;
    public String rtp_ref;
    public String rtp_url;
    public String rtp_cnt;
    /** Event parameters, as a fastjson object. */
    public Object ext;
    /** Device and network info, as a JSON string. */
    public String userAgent;

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void commit() {
    }
}
