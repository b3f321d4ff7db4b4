/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. No audio content service is reachable: playing a track answers with an error. */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    public XmPlayerException(String message) { super(message); }
}
