/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   whether each stored field is numeric. */
package com.obtaren.track;

public final class ConstKeys {

    private ConstKeys() {
    }

    public static final boolean EVENT_KEY = false;
    public static final boolean EVENT_INDEX = true;
    public static final boolean EVENT_DATA = false;
    public static final boolean EVENT_NAME = false;
    public static final boolean EVENT_PROPERTIES = false;
    public static final boolean EVENT_STATUS = true;
    public static final boolean APS_OSV = false;
    public static final boolean APS_APP = false;
    public static final boolean APS_DEVICE = false;
}
