/* Stand-in for the Baidu mobile ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
