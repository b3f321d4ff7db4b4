/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.service;

import android.content.Context;

public class XmPlayerConfig {
    private static final XmPlayerConfig INSTANCE = new XmPlayerConfig();
    private boolean handleAudioFocus = true;
    private boolean handlePhoneComeAudioFocus = true;
    private boolean handleHeadsetPlugAudioFocus = true;

    public static XmPlayerConfig getInstance(Context context) { return INSTANCE; }

    public void setSDKHandleAudioFocus(boolean b) { handleAudioFocus = b; }
    public void setSDKHandlePhoneComeAudioFocus(boolean b) { handlePhoneComeAudioFocus = b; }
    public void setSDKHandleHeadsetPlugAudioFocus(boolean b) { handleHeadsetPlugAudioFocus = b; }
}
