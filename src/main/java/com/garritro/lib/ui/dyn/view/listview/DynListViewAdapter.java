/*
 * An adapter for DynListView rows in which each DynViewInfo item supplies its own view and view
 * type. A row is created by the item's getView only when no recycled view is passed in. Rows that
 * implement IDynView are then bound with setData, using the pulldown flag that the list last set.
 */
package com.garritro.lib.ui.dyn.view.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.view.IDynView;
import com.garritro.lib.util.LogUtil;

public class DynListViewAdapter extends BaseRefreshAdapter<DynViewInfo> {

    private static final String TAG = "DynListViewAdapter";

    /**
     * Set by DynListView.setData and passed to every row's setData call.
     */
    private boolean pulldown;

    public DynListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentItemViewType(int i) {
        // The view type is the item's getType; a null item maps to type 0.
        DynViewInfo item = getItem(i);
        if (item != null) {
            return item.getType();
        } else {
            return 0;
        }
    }

    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        DynViewInfo item = getItem(position);

        LogUtil.i(TAG, "getCustomView position[" + position + "] item[" + item + "]");

        // A recycled view is reused as it is. A null item with no recycled view returns null.
        if (view == null) {
            if (item != null) {
                view = item.getView(context);
            }
        }

        // Rows that do not implement IDynView are returned without binding.
        if(item != null && view instanceof IDynView) {
            ((IDynView)view).setData(item, getPulldown());
        }

        return view;
    }

    @Override
    public int getContentViewTypeCount() {
        // Eight content view types are declared for recycling.
        return 8;
    }

    public boolean getPulldown() {
        return pulldown;
    }

    public void setPulldown(boolean pulldown) {
        this.pulldown = pulldown;
    }
}
