/*
 * Fluent builder for a general event: the page name defaults to "Page_UT" and the event id to 0,
 * each setter returns this for chaining, and commit returns at once while the properties map is
 * empty.
 */
package com.jallatec.zbb.pb.event;

import java.util.HashMap;
import java.util.Map;

public class PBCommonEvent extends PBEvent {

    private String pageName = "Page_UT";
    private HashMap<String, String> properties = new HashMap<>();
    private int eventId = 0;

    public PBCommonEvent setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public PBCommonEvent put(String key,String value){
        properties.put(key,value);
        return this;
    }

    /**
     * putAll overwrites values already stored under the same keys, so later puts win.
     */
    public PBCommonEvent puts(Map<String, String> map){
        properties.putAll(map);
        return this;
    }

    public PBCommonEvent setEventId(int eventId){
        this.eventId = eventId;
        return this;
    }

    @Override
    public void commit() {
        if (properties.size()==0){
            return;
        }
    }
}
