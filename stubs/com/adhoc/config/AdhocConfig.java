/* Stand-in for the AppAdhoc A/B testing SDK (not served by any registry): only the members this app calls. */
package com.adhoc.config;

import android.content.Context;

/** Start options of the A/B testing SDK; only kept. */
public class AdhocConfig {

    private final Context context;
    private final String appKey;
    private final boolean debugAssist;

    private AdhocConfig(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
        this.debugAssist = builder.debugAssist;
    }

    public static class Builder {

        private Context context;
        private String appKey;
        private boolean debugAssist;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder enableDebugAssist(boolean enable) {
            this.debugAssist = enable;
            return this;
        }

        public AdhocConfig build() {
            return new AdhocConfig(this);
        }
    }
}
