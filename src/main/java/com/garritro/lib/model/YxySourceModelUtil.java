/*
 * Keeps the current attribution string in static state and merges it into tracked statistics
 * events. update and parseSkipModel store a JSON string taken from a skip model, and
 * setCustomContent builds one from given fields. growingIoTrack, marked with an Insert annotation
 * that targets StatisticsUtil's growingIoTrack, copies that string's keys into each event object
 * without overwriting existing ones. The stored value is cleared by reset, by resetOnDayChange
 * once the day has changed since the last activity, or after tracking an event registered with an
 * empty value.
 */
package com.garritro.lib.model;

import android.text.TextUtils;
import android.util.Log;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class YxySourceModelUtil {
    /**
     * Parsed form of the attribution, set only by update; setCustomContent changes sYxys but not
     * this field.
     */
    private static YxySourceModel sModel;
    private static String sYxys = "";//用于埋点

    /**
     * Time of the last update, tracked event or reset, compared by resetOnDayChange to detect a
     * new day.
     */
    private static long lastTimestamp;

    //数据发生变化的关键事件
    private static Map<String, String> statistic = new HashMap<String, String>() {{
        // An empty value marks an event after which attribution is cleared, while "0" marks one
        // that keeps it.
        put("vip_charge_success", "");
    }};

    public static void addEventToMap(String event, boolean reset) {
        if (statistic != null && !TextUtils.isEmpty(event)) {
            // true stores "", so attribution is cleared after that event; false stores "0", which
            // keeps it and overrides an earlier registration of the same event.
            statistic.put(event, reset ? "" : "0");
        }
    }

    public static YxySourceModel getYxySource(String yxys) {
        // Returns null for empty input, otherwise whatever Util.parseJson yields for the model
        // class.
        return !TextUtils.isEmpty(yxys) ? Util.parseJson(yxys, YxySourceModel.class) : null;
    }

    public static String getYxys() {
        return sYxys;
    }

    @Insert(target = StatisticsUtil.class, name = "growingIoTrack")
    public static void growingIoTrack(String eventId, JSONObject object) {
        if (object != null) {
            // The timestamp is refreshed for every non-null event, even when there is no
            // attribution to merge.
            lastTimestamp = System.currentTimeMillis();
            // Example: with the default map, eventId vip_charge_success gives reset true, so
            // attribution is cleared after being merged into that event.
            boolean reset = statistic != null && statistic.containsKey(eventId) && "".equals(statistic.get(eventId));
            if (!TextUtils.isEmpty(sYxys)) {
                try {
                    JSONObject yxys = new JSONObject(sYxys);
                    Iterator<String> keys = yxys.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Keys already in the event keep their values; attribution only fills
                        // gaps, and each value is URL-decoded as UTF-8.
                        if (!object.has(key)) {
                            object.put(key, URLDecoder.decode(yxys.optString(key), "UTF-8"));
                        }
                    }
                    reset(reset);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Reset also runs on failure, so a registered event still clears attribution
                    // when merging throws partway, after some keys may already have been copied.
                    reset(reset);
                }
            }
        }
    }

    public static void parseSkipModel(SkipModel skipModel) {
        if (skipModel != null) {
            update(skipModel.getYxys());
        }
    }

    /**
     * A false flag does nothing, which lets growingIoTrack pass its computed flag directly.
     */
    public static void reset(boolean reset) {
        if (reset) {
            sModel = null;
            sYxys = "";
            lastTimestamp = System.currentTimeMillis();
        }
    }

    public static void resetOnDayChange() {
        // Skips when nothing is stored, so an idle state never touches the timestamp.
        if ((sModel != null || !TextUtils.isEmpty(sYxys))
                && !DateTimeUtil.isSameDay(lastTimestamp, System.currentTimeMillis())) {
            reset(true);
        }
    }

    /**
     * 自定义埋点数据
     */
    public static void setCustomContent(String customJson) {
        // The single string goes into the third parameter, AD_des, and is not merged as JSON.
        setCustomContent(null, null, customJson, null, null, null, null);
    }

    /**
     * 自定义埋点数据
     */
    public static void setCustomContent(String AD_name, String AD_des, String mall_column_name, String mall_column_id) {
        // Fills AD_name, AD_des and the mall column, while title, seat and goods name stay null.
        setCustomContent(AD_name, null, AD_des, null, null, mall_column_name, mall_column_id);
    }

    /**
     * 自定义埋点数据
     */
    public static void setCustomContent(String AD_name, String AD_title, String AD_des, String AD_seat, String Goods_name, String mall_column_name, String mall_column_id) {
        YxySourceModel model = new YxySourceModel();
        model.setAdName(AD_name);
        model.setAdTitle(AD_title);
        model.setAdDes(AD_des);
        model.setAdSeat(AD_seat);
        model.setGoodsName(Goods_name);
        model.setMallColumnName(mall_column_name);
        model.setMallColumnId(mall_column_id);
        // Replaces sYxys entirely and leaves sModel and lastTimestamp unchanged.
        sYxys = Util.getJson(model);
    }

    public static void update(String yxys) {
        // Empty input keeps the current attribution; a string that parses to null still replaces
        // sYxys but keeps the previous sModel.
        if (!TextUtils.isEmpty(yxys)) {
            YxySourceModelUtil.sYxys = yxys;
            lastTimestamp = System.currentTimeMillis();
            YxySourceModel model = getYxySource(yxys);
            if (model != null) {
                Log.i("YxySourceModelUtil", "has yxy");
                sModel = model;
            }
        }
    }

}
