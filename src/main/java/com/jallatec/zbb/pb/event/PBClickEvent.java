/*
 * Collects string properties for a click on the page named in the constructor; put and puts return
 * this for chaining, and commit returns at once while no property has been added.
 */
package com.jallatec.zbb.pb.event;

import java.util.HashMap;
import java.util.Map;

public class PBClickEvent extends PBEvent {

    private String name;
    private Map<String, String> properties = new HashMap<>();

    public PBClickEvent(String pageName) {
        this.name = pageName;
    }

    public PBClickEvent put(String key,String value){
        properties.put(key,value);
        return this;
    }

    public PBClickEvent puts(Map<String,String> map){
        properties.putAll(map);
        return this;
    }

    @Override
    public void commit() {
        if (properties.size()==0){
            return;
        }
    }
}
