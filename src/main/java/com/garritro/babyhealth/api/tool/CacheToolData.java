/*
 * Plain holder for cached tool entries: a map from a string key to HomeToolListData, plus separate
 * tool lists for parenting and pregnancy. It does no lookups or syncing itself, so whoever calls
 * the setters must keep the map and the two lists consistent with each other.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.babyhealth.api.home.HomeIndexData;

import java.util.List;
import java.util.Map;

public class CacheToolData {


    /**
     * The class puts no rule on what the key string is or whether every listed tool appears here.
     */
    private Map<String, HomeIndexData.HomeToolListData> allToolData;

    private List<HomeIndexData.HomeToolListData> parentionCacheToolList;

    private List<HomeIndexData.HomeToolListData> pregnancyCacheToolList;

    public Map<String, HomeIndexData.HomeToolListData> getAllToolData() {
        return allToolData;
    }

    public List<HomeIndexData.HomeToolListData> getParentionCacheToolList() {
        return parentionCacheToolList;
    }

    public List<HomeIndexData.HomeToolListData> getPregnancyCacheToolList() {
        return pregnancyCacheToolList;
    }

    public void setAllToolData(Map<String, HomeIndexData.HomeToolListData> allToolData) {
        this.allToolData = allToolData;
    }

    public void setParentionCacheToolList(List<HomeIndexData.HomeToolListData> parentionCacheToolList) {
        this.parentionCacheToolList = parentionCacheToolList;
    }

    public void setPregnancyCacheToolList(List<HomeIndexData.HomeToolListData> pregnancyCacheToolList) {
        this.pregnancyCacheToolList = pregnancyCacheToolList;
    }
}
