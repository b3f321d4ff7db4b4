/* Stand-in for the Baidu mobile ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) { return this; }
        public Builder setDlDialogAnimStyle(int style) { return this; }
        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
