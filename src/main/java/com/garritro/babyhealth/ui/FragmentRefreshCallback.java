package com.garritro.babyhealth.ui;

/**
 * Refresh hooks of {@link BaseFragment}: whether pull-to-refresh is on, the end of a refresh and a
 * click on the tip view.
 */
public interface FragmentRefreshCallback {

    boolean isRefreshEnabled();

    void onRefreshEnd();

    void onTipClick();
}
