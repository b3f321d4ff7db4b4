package com.garritro.lib.util;

/**
 * The default of AdClickListener.onAdClick(url): the same as the full form without id, title
 * and position.
 */
public final class AdClickListenerDefaults {
    private AdClickListenerDefaults() {
    }

    public static void onAdClick(AdClickListener listener, String url) {
        if (listener != null) {
            listener.onAdClick(url, null, null, 0);
        }
    }
}
