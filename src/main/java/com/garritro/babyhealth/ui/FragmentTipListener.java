package com.garritro.babyhealth.ui;

import com.garritro.lib.ui.UIUpdateListener;

/**
 * Told how a page's request ended, so the page can show its loading, empty or error tip. It is the
 * request UI listener of the older pages: the {@link UIUpdateListener} calls map onto these
 * methods. Every method does nothing unless the page overrides it.
 */
public interface FragmentTipListener extends UIUpdateListener {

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

    @Override
    default void releaseToRefresh() {
        onFinish();
    }

    @Override
    default void showEmptyContentView() {
        onEmpty();
    }

    @Override
    default void showConnectExceptionView(boolean showNotice) {
        showError(true);
    }

    @Override
    default void canceled() {
        onFinish();
    }

    @Override
    default void showBusinessErrorView(String errorCode, String errorMessage) {
        showError(errorCode, errorMessage);
    }

    @Override
    default void hideRefreshView() {
        onLoaded();
    }
}
