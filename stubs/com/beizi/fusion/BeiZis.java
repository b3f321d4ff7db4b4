/* Stand-in for the BeiZi ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static void init(Context context, String appId) { }
}
