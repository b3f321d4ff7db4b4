/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob;

/** Connection state of the IM service. */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
