/* Stand-in for the Baidu mobile ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();
        void fail();
    }

    private BDAdInitListener listener;

    public void init() {
        if (listener != null) listener.fail();
    }

    public static class Builder {
        private BDAdInitListener listener;
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public Builder setHttps(boolean https) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setWXAppid(String appId) { return this; }
        public Builder setBDAdInitListener(BDAdInitListener l) { this.listener = l; return this; }
        public BDAdConfig build(Context context) {
            BDAdConfig c = new BDAdConfig();
            c.listener = listener;
            return c;
        }
    }
}
