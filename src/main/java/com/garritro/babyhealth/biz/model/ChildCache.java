package com.garritro.babyhealth.biz.model;

import java.util.HashMap;


/**
 * Cached per-child flags (child id to flag) kept as JSON by the splash screen.
 */
public class ChildCache {

    private HashMap<String, Boolean> map = new HashMap<>();

    public HashMap<String, Boolean> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Boolean> map) {
        this.map = map;
    }
}
