package com.garritro.babyhealth.biz.virtualmoney;

/**
 * Helpers of the virtual money (beans) pages.
 */
public final class VirtualMoneyHelper {

    private VirtualMoneyHelper() {
    }

    /** The skip helper under the name the start image and banner views use. */
    public static class SkipHandler extends com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler {
        private SkipHandler() {
        }
    }
}
