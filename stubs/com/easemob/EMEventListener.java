/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob;

/** Receives IM events. */
public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
