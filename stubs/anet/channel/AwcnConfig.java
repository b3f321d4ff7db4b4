/* Stand-in for the Taobao network SDK bundled with Umeng push (not served by any registry): only the members this app calls. */
package anet.channel;

/** Network settings; only kept. */
public class AwcnConfig {

    private static boolean wifiInfoEnable = true;

    private AwcnConfig() {
    }

    public static void setWifiInfoEnable(boolean enable) {
        wifiInfoEnable = enable;
    }
}
