/* Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this app calls. */
package com.growingio.android.sdk.collection;

import android.app.Application;

/** Start and singleton access; starting does nothing. */
public class GrowingIO extends AbstractGrowingIO {

    GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return INSTANCE;
    }
}
