/*
 * Event object that carries either a map of values or a reload string; WXPayEntryActivity posts
 * one built from the string "moneyRefresh".
 */
package com.tallaro.event;

import java.util.HashMap;

public class FocusEvent {
    HashMap<String, Object> maps;
    /**
     * Holds the tag passed to the string constructor, and is null when the map constructor is
     * used.
     */
    private String isReload;


    public FocusEvent(HashMap<String, Object> maps) {
        this.maps = maps;
    }

    public HashMap<String, Object> getMaps() {
        return maps;
    }

    public void setMaps(HashMap<String, Object> maps) {
        this.maps = maps;
    }

    public FocusEvent(String isReload) {
        this.isReload = isReload;
    }

    public String getIsReload() {
        return isReload;
    }

    public void setIsReload(String isReload) {
        this.isReload = isReload;
    }
}
