/* Stand-in for the Tencent X5 web view SDK (not served by any registry): only the members this app calls, handed on to android.webkit so pages still load. */
package com.tencent.smtt.sdk;

import java.util.Map;

public class QbSdk {
    /** No X5 core is loaded here, so the settings have nothing to change. */
    public static void initTbsSettings(Map<String, Object> settings) { }
}
