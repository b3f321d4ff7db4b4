/*
 * Routes a dynamic-content response to the view it belongs to, and opens lists of router paths.
 * updateView first walks up from the view and hands the data to the nearest ancestor that
 * implements IDynView. Only when that call returns false does it compare ids and apply the data to
 * the view itself. Each dynamic view's own update calls updateView, so a response is passed upward
 * through nested dynamic views before any id match is tried lower down.
 */
package com.garritro.lib.ui.dyn.util;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dyn.view.IDynView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;

public class DynUtil {
    private static final String TAG = "DynUtil";

    public static boolean updateView(View view, DynReq.DynResponseData data) {
        LogUtil.i(TAG, "updateView view[" + view + "] data[" + data + "]");
        boolean ret = false;
        if (view != null && data != null) {
            // let the nearest dynamic parent handle the update first
            ViewParent parent = view.getParent();
            // The parent != view check ends the walk if the parent chain ever leads back to the
            // starting view.
            while (parent != null && parent != view) {
                LogUtil.i(TAG, "updateView parent[" + parent + "]");
                if (parent instanceof IDynView) {
                    ret = ((IDynView) parent).update(data);
                    // Only the nearest IDynView ancestor is asked; later ancestors are never
                    // tried, and its answer decides whether this view is checked.
                    break;
                }
                parent = parent.getParent();
            }
            if (!ret && view instanceof IDynView && data.getData() != null) {
                IDynView dynView = (IDynView) view;
                LogUtil.i(TAG, "updateView data id[" + data.getData().getId() + "] view id[" + dynView.getViewId() + "]");
                // The data is applied only when the response id equals this view's id, and it is
                // applied with silent set to false.
                if (Util.stringEquals(data.getData().getId(), dynView.getViewId())) {
                    dynView.setData(data.getData(), false);
                    ret = true;
                }
            }
        }
        return ret;
    }

    public static void openRouters(Context context, ArrayList<String> routers) {
        // A list whose count is not positive opens nothing; otherwise each path is opened in list
        // order.
        if (Util.getCount(routers) > 0) {
            for (String router : routers) {
                RouterUtil.openUriByPath(context, router, false);
            }
        }
    }
}
