/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options: named integer settings, kept as given. */
public class AVOptions {

    /** Option: which decoder to use (0 software, 1 hardware, 2 automatic). */
    public static final String KEY_MEDIACODEC = "mediacodec";

    private final Map<String, Integer> integers = new HashMap<>();

    public AVOptions() {
    }

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer v = integers.get(key);
        return v != null ? v : defaultValue;
    }
}
