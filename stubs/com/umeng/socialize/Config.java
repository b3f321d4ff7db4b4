/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize;

/** Global share settings. */
public class Config {

    private static boolean miniTest;

    private Config() {
    }

    /** Shares mini programs in their test version. */
    public static void setMiniTest() {
        miniTest = true;
    }

    public static boolean isMiniTest() {
        return miniTest;
    }
}
