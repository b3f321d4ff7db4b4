/*
 * Builds ad statistics parameter maps, either from explicit values or by splitting a
 * colon-separated source string whose fields are matched by position to a fixed key order.
 * getSnMap returns every parsed field, while the three-argument getAdParams picks id, module,
 * position, title and description from the same parsing and hands them to the five-argument
 * overload.
 */
package com.garritro.lib.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CytSourceParam {

    public static final String MODULE_NAME = "module";
    public static final String POSITION = "position";
    public static final String ID = "id";
    public static final String KEYWORD = "keyword";
    public static final String ENTITY_ID = "entityId";
    public static final String DESCRIPTION = "des";
    public static final String TITLE = "title";

    // 来源串以冒号分隔，按此顺序解析
    private static String[] keys = new String[]{"from", "adType", MODULE_NAME, POSITION, ENTITY_ID, ID, "category", "onlineTime", "offlineTime", DESCRIPTION, CytSourceParam.TITLE};

    /**
     * All five keys are always present in the result, even when their values are null, since
     * HashMap accepts null values.
     */
    public static Map<String, Object> getAdParams(String id, String title, String module, String position, String description) {
        Map<String, Object> cytParams = new HashMap<>();
        cytParams.put(ID, id);
        cytParams.put(TITLE, title);
        cytParams.put(MODULE_NAME, module);
        cytParams.put(POSITION, position);
        cytParams.put(DESCRIPTION, description);
        return cytParams;
    }

    public static Map<String, String> getSnMap(String id) {
        Map<String, String> snMap = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            // Example: "a:b:home:3" gives from=a, adType=b, module=home, position=3, and later
            // keys stay absent; fields beyond the eleventh key are dropped, and split discards
            // trailing empty strings.
            final String[] data = id.split(":");
            for (int i = 0, len = Math.min(data.length, keys.length); i < len; i++) {
                snMap.put(keys[i], data[i]);
            }
        }
        return snMap;
    }

    public static Map<String, Object> getAdParams(String id, String title, String sn) {
        String module = null;
        String description = null;
        String position = null;
        // With an empty sn, module, position and description stay null, and id and title pass
        // through unchanged.
        if (!TextUtils.isEmpty(sn)) {
            final String[] data = sn.split(":");
            final HashMap<String, String> snMap = new HashMap<>();
            for (int i = 0, len = Math.min(data.length, keys.length); i < len; i++) {
                snMap.put(keys[i], data[i]);
            }
            // The id parsed from sn replaces the given id only when that id is empty or equals the
            // whole sn string.
            if (TextUtils.isEmpty(id) || id.equals(sn)) {
                id = snMap.get(ID);
            }
            module = snMap.get(MODULE_NAME);
            position = snMap.get(POSITION);
            String snTitle = snMap.get(CytSourceParam.TITLE);
            // A non-empty title in sn overrides the title passed in.
            if (!TextUtils.isEmpty(snTitle)) {
                title = snTitle;
            }
            description = snMap.get(DESCRIPTION);
            snMap.clear();
        }

        return getAdParams(id, title, module, position, description);
    }
}
