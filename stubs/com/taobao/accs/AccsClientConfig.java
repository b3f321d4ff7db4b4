/* Stand-in for the Taobao ACCS/Agoo push channel used by Umeng push (not served by any registry): only the members this app calls. */
package com.taobao.accs;

/** Connection settings of the push channel; only kept. */
public class AccsClientConfig {

    private final String appKey;
    private final String appSecret;
    private final String tag;

    private AccsClientConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.tag = builder.tag;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {

        private String appKey;
        private String appSecret;
        private String tag;

        public Builder() {
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig(this);
        }
    }
}
