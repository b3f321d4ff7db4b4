/*
 * Keeps a bounded, ordered history of source-statistic entries, each a one-key map from a source
 * type to its parameter map. addSourceDataParams turns its varargs into a parameter map and
 * appends it through addSourceDataMap, which first drops the oldest entry once the cap is reached.
 * addPreviousSourceStatisticList appends an earlier history to the end. The list is created lazily
 * and is null until the first add or set.
 */
package com.garritro.lib.model;

import androidx.databinding.BaseObservable;

import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 数据统计来源
 */
public class CytSourceStatistic extends BaseObservable implements Serializable {

    public static final String TAG = CytSourceStatistic.class.getSimpleName();

    /**
     * Cap enforced by removing a single oldest entry per call.
     */
    private static final int MAX_ITEMS = 20;

    protected LinkedList<Map<String, Object>> cytss;

    public void addPreviousSourceStatisticList(LinkedList<Map<String, Object>> cytss) {
        if (this.cytss == null) {
            this.cytss = new LinkedList<>();
        }
        if (Util.getCount(cytss) > 0) {
            this.cytss.addAll(cytss);
        }
        // 如果数据已达到上限，移除最早的一条
        if (this.cytss.size() >= MAX_ITEMS) {
            this.cytss.removeFirst();
        }
    }

    public void addSourceDataParams(String cytsType, Object... params) {
        Map<String, Object> paramsMap;
        if (params != null && params.length > 0) {
            // A Map as the first argument is used directly as the parameters, and any further
            // arguments are ignored.
            if (params[0] instanceof Map) {
                paramsMap = (Map<String, Object>) params[0];
            } else {
                // 解析（参数的key一定要为String类型）
                paramsMap = new HashMap<>();
                // Otherwise arguments are read as key/value pairs, so ("id", 5, "title", "x")
                // becomes {id=5, title=x}; an odd count makes params[i + 1] throw
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < params.length; i += 2) {
                    if (!(params[i] instanceof String)) {
                        throw new InvalidParameterException("params key must be String type");
                    }
                    paramsMap.put((String) params[i], params[i + 1]);
                }
            }

        } else {
            paramsMap = new HashMap<>();
        }
        addSourceDataMap(cytsType, paramsMap);
    }

    private void addSourceDataMap(String type, Map<String, Object> params) {
        if (cytss == null) {
            cytss = new LinkedList<>();
        }
        // 如果数据已达到上限，移除最早的一条
        if (cytss.size() >= MAX_ITEMS) {
            cytss.removeFirst();
        }
        // Each entry wraps the type in its own one-key map, so the same type can appear in many
        // entries.
        Map<String, Object> data = new HashMap<>();
        data.put(type, params);
        cytss.addLast(data);
    }

    public LinkedList<Map<String, Object>> getCytSourceStatistic() {
        return cytss;
    }

    /**
     * Stores the given list reference, so later adds change the caller's list.
     */
    public void setCytSourceStatistic(LinkedList<Map<String, Object>> cytss) {
        this.cytss = cytss;
    }

    public CytSourceStatistic(LinkedList<Map<String, Object>> cytss) {
        this.cytss = cytss;
    }

    public CytSourceStatistic() {
    }

    /**
     * A type paired with a params map; params stays null until setParams is called.
     */
    public static class SourceItem implements Serializable {
        private String type;
        private Map<String, Object> params;

        public SourceItem(String type) {
            this.type = type;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public String getType() {
            return type;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
    }
}
