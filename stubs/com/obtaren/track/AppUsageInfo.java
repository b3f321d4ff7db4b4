/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   one app-usage record (package name and time) and its JSON form. */
package com.obtaren.track;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUsageInfo {

    private AppUsageInfo() {
    }

    public static class UsageRecord {
        public String packageName;
        public long timestamp;

        public static UsageRecord fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            UsageRecord r = new UsageRecord();
            r.packageName = json.optString("packageName", null);
            r.timestamp = json.optLong("timestamp", 0L);
            return r.packageName == null ? null : r;
        }

        public JSONObject toJson(boolean full) {
            JSONObject o = new JSONObject();
            try {
                o.put("packageName", packageName);
                o.put("timestamp", timestamp);
            } catch (JSONException ignored) {
                // keys are fixed strings
            }
            return o;
        }
    }
}
