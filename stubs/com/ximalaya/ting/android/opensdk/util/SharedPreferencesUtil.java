/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. No audio content service is reachable: playing a track answers with an error. */
package com.ximalaya.ting.android.opensdk.util;

/** Named by the app's code only as the target of an @Insert annotation. */
public class SharedPreferencesUtil {
}
