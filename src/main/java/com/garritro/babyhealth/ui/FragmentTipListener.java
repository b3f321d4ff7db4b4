package com.garritro.babyhealth.ui;

/**
 * Told by APIResponseHandler how a page's request ended, so the page can show its loading, empty
 * or error tip. Every method does nothing unless the page overrides it.
 */
public interface FragmentTipListener {

    /** The request answered with no data. */
    default void onEmpty() {
    }

    /** The request answered with data. */
    default void onLoaded() {
    }

    /** The request is over (after success or failure). */
    default void onFinish() {
    }

    /** The request failed; networkError is true for a transport failure. */
    default void showError(boolean networkError) {
    }

    /** The server answered with a business error code and message. */
    default void showError(String code, String msg) {
    }
}
