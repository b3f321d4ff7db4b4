/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent implements Event {
    public abstract void call(Context context);
}
