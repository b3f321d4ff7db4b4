/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.calllib;

/** Incoming calls. */
public interface IRongReceivedCallListener {

    void onReceivedCall(RongCallSession callSession);

    void onCheckPermission(RongCallSession callSession);
}
