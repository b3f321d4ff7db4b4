/*
 * Six callback methods a UI implements; only showConnectExceptionView and showBusinessErrorView
 * take arguments.
 */
package com.garritro.lib.ui;

public interface UIUpdateListener {

    void releaseToRefresh();

    void showEmptyContentView();

    void showConnectExceptionView(boolean showNotice);

    void canceled();

    void showBusinessErrorView(String errorCode, String errorMessage);

    void hideRefreshView();
}
