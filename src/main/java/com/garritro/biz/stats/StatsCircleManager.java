/*
 * Keeps one process-wide floating stats anchor and controls whether it may be shown with an
 * enabled flag. start enables and shows the anchor, and hide only hides the current view. stop
 * disables the anchor and discards it, so show after stop does nothing until start runs again.
 */
package com.garritro.biz.stats;

import com.garritro.biz.stats.ui.StatsCircleFloatView;
import com.garritro.lib.sys.BaseApplication;

public class StatsCircleManager {
    private static final String TAG = "StatsCircleManager";

    private static StatsCircleManager instance;
    private static final Object lock = new Object();

    private StatsCircleFloatView floatView;
    private boolean enabled = false;

    private StatsCircleManager() {
    }

    public static StatsCircleManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new StatsCircleManager();
            }
        }
        return instance;
    }

    public void start(){
        enabled = true;
        show();
    }

    public void hide(){
        if (floatView != null){
            floatView.hide();
        }
    }

    public void stop(){
        enabled = false;
        if (floatView != null){
            floatView.remove();
            floatView = null;
        }
    }

    public void show(){
        if (enabled){
            if (floatView == null){
                // The view is built lazily with the application context, so after stop the next
                // start builds a fresh view.
                floatView = new StatsCircleFloatView(BaseApplication.getContext());
            }
            floatView.show();
        }
    }

}
