/* Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls. No fix is ever delivered. */
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) { }
    public void registerLocationListener(BDLocationListener listener) { }
    public void setLocOption(LocationClientOption option) { }
    /** Starts nothing: no location service is available here. */
    public void start() { }
    public void stop() { }
}
