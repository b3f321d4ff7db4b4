/*
 * Callbacks that DyLifeCycleUtil forwards from a host's lifecycle events to registered views.
 */
package com.garritro.lib.ui.dys.widget;

public interface DyLifeCycleListener {
    void onResume();

    void onPause();

    void setUserVisibleHint(boolean isVisibleToUser);

    void onHiddenChanged(boolean hidden);
}
