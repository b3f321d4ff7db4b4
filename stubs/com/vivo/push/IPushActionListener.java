/* Stand-in for the vivo push SDK (not served by any registry): only the members this app calls. */
package com.vivo.push;

/** Result of turning push on or off: 0 is success, any other state a failure. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
