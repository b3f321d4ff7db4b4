/* Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls. No fix is ever delivered. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
