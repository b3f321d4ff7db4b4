/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.util;

/** Named by the app's code only as the target of an @Insert annotation. */
public class SharedPreferencesUtil {
}
