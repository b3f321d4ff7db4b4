/*
 * Holds the state that each dynamic view shares: the view it drives, its DynViewInfo and a silent
 * flag. bindData applies the background and click routing from the info and registers as the
 * info's observer. Each later notification then reaches update, which pushes the info back into
 * the view through setData. attach registers on the event bus and opens the show routers. detach
 * unregisters, opens the hide routers and clears all three fields. release stops observing the
 * info when the activity is destroyed.
 */
package com.garritro.lib.ui.dyn.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.DynRspEvent;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.view.IDynView;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynViewHelper implements Observer {

    private static final String TAG = "DynViewHelper";

    /**
     * The view being driven; attach and bindData set it, and detach clears it.
     */
    private View view = null;
    /**
     * Bound by bindData; null after release or detach, which makes getViewId return null and turns
     * both callbacks into no-ops.
     */
    private DynViewInfo info = null;
    /**
     * Passed to setData when the info notifies; detach resets it to false.
     */
    private boolean silent = false;

    public String getViewId() {
        return info != null ? info.getId() : null;
    }

    public boolean isSilent() {
        return silent;
    }

    public void release() {
        if (info != null) {
            // Stop observing before onActivityDestroy so the info can no longer call update on
            // this helper.
            info.deleteObserver(this);
            info.onActivityDestroy();
            info = null;
        }
    }

    public void attach(View view) {
        this.view = view;
        // Registration here is paired with the unregister in detach, following the window
        // attach/detach cycle.
        EventBusUtil.register(this);
        // Show routers open only if info was bound before attachment, for example when setData
        // runs before the view enters the window.
        if (this.view != null && info != null && info.getShow() != null) {
            DynUtil.openRouters(this.view.getContext(), info.getShow());
        }
    }

    public void detach() {
        EventBusUtil.unregister(this);
        // The hide routers are opened before view and info are cleared below, because both are
        // needed for the call.
        if (view != null && info != null && info.getHide() != null) {
            DynUtil.openRouters(view.getContext(), info.getHide());
        }
        view = null;
        // After this, both callbacks do nothing until bindData runs again.
        info = null;
        silent = false;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void bindData(final View view, final DynViewInfo info, boolean silent) {
        this.view = view;
        this.info = info;
        this.silent = silent;
        if (info != null && view != null) {
            LogUtil.i(TAG, "setData getBg[" + info.getBg() + "]");
            // bg is "color:<value>", "drawable:<name>" or an image url
            if (Util.startsWithIgnoreCase(info.getBg(), "color:")) {
                try {
                    // substring(6) drops the six-character "color:" prefix, so "color:#FF0000"
                    // gives "#FF0000" to Color.parseColor. Unparseable text is caught, and the
                    // background stays unchanged.
                    String color = info.getBg().substring(6);
                    LogUtil.i(TAG, "setData color[" + color + "]");
                    view.setBackgroundColor(Color.parseColor(color));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else if (Util.startsWithIgnoreCase(info.getBg(), "drawable:")) {
                try {
                    // substring(9) drops the nine-character "drawable:" prefix, leaving a resource
                    // name that is looked up through the skin resources.
                    String drawableName = info.getBg().substring(9);
                    LogUtil.i(TAG, "setData drawableName[" + drawableName + "]");
                    view.setBackground(SkinCompatResources.getInstance().getDrawable(drawableName));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(info.getBg())) {
                // Any other non-empty value is loaded as an image. bgView keeps the target because
                // the listener's own view parameter shadows it.
                final View bgView = view;
                ImageUtil.loadImage(info.getBg(), new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Only a completed load changes the background; a failed or cancelled load
                        // leaves it as it was.
                        bgView.setBackground(new BitmapDrawable(loadedImage));
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });
            }
            // A click listener is set only when click routers exist. Each click is counted in
            // statistics before the double-click check, so even suppressed clicks are counted.
            if (Util.getCount(info.getClick()) > 0) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.onClick(v);
                        if (ButtonClickUtil.isFastDoubleClick(v)) {
                            return;
                        }
                        DynUtil.openRouters(view.getContext(), info.getClick());
                    }
                });
            }
            // This is always true here, since the enclosing check already tested info. Observing
            // it lets later changes to the info re-run setData through update.
            if (info != null) {
                info.setContext(view.getContext());
                info.addObserver(this);
            }
        }
    }

    /**
     * Runs on the main thread. It acts only when the view is an IDynView, the event succeeded and
     * carries inner data, and the bound info has a non-empty id equal to the response id. The
     * response then goes through the view's update, and its routers open afterwards. Any exception
     * is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynRspEvent(DynRspEvent event) {
        try {
            LogUtil.i(TAG, "onDynRspEvent event[" + event + "]");
            if (view instanceof IDynView && event != null && event.isSuccess() && event.getData() != null && event.getData().getData() != null && info != null && !TextUtils.isEmpty(info.getId())) {
                if (Util.stringEquals(info.getId(), event.getData().getData().getId())) {
                    ((IDynView) view).update(event.getData());
                    event.getData().callRouters(view.getContext());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            LogUtil.i(TAG, "update view[" + view + "] dynViewInfo[" + info + "]");
            // Re-applies the current info with the stored silent flag; nothing happens before
            // bindData or after detach or release.
            if (view instanceof IDynView && info != null) {
                ((IDynView) view).setData(info, silent);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
