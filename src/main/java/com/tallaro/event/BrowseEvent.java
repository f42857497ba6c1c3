/*
 * Event object that carries either a map of values or a reload string; each constructor fills only
 * one of the two fields and leaves the other null.
 */
package com.tallaro.event;

import java.util.HashMap;

public class BrowseEvent {
    HashMap<String, Object> maps;
    /**
     * Set only through the string constructor or its setter.
     */
    private String isReload;


    public BrowseEvent(HashMap<String, Object> maps) {
        this.maps = maps;
    }

    public HashMap<String, Object> getMaps() {
        return maps;
    }

    public void setMaps(HashMap<String, Object> maps) {
        this.maps = maps;
    }

    public BrowseEvent(String isReload) {
        this.isReload = isReload;
    }

    public String getIsReload() {
        return isReload;
    }

    public void setIsReload(String isReload) {
        this.isReload = isReload;
    }
}
