/*
 * Binds server-driven dynamic items in the home feed, choosing each row's view class from the
 * item's type name through DyHelper. Before its data is set, each row view receives the list, the
 * hosting fragment, the item above it and a lifecycle key. Values given to setAttachedFragment and
 * setLifeCycleKey therefore reach only rows bound afterwards.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.dys.widget.DyItemViewBase;

/**
 * 首页动态内容的adapter
 */
public class DyHomeAdapter extends BaseRefreshAdapter<DyBaseData> {

    private String lifeCycleKey;

    public Fragment attachedFragment;

    public DyHomeAdapter(Context context) {
        super(context);
    }

    public void setAttachedFragment(Fragment fragment) {
        this.attachedFragment = fragment;
    }

    public void setLifeCycleKey(String lifeCycleKey) {
        this.lifeCycleKey = lifeCycleKey;
    }

    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        DyBaseData item = getItem(position);
        int styleType = getItemViewType(position);
        if (view == null) {
            // A new view is built only when the list offers none to recycle; a recycled view comes
            // from the same view type, so it matches styleType.
            view = DyHelper.createViewByType(context, styleType);
        }
        if ((item != null) && (view instanceof DyItemViewBase)) {
                DyItemViewBase test = (DyItemViewBase) view;
                test.setListView(parent);
                if (attachedFragment != null) {
                    test.setAttachedFragment(attachedFragment);
            }
            // Passes the previous row's item, or null on the first row.
            test.setAboveDyData(position > 0 ? getItem(position - 1) : null);
            test.setDyLifeCycleKey(lifeCycleKey);
            test.getViewTag(position);
            test.setData(item);
            // This second call also tells the view whether it is the last row.
            test.setData(position == (getCount() - 1), item);
        }
        // Every returned view is tagged with its position, even when binding was skipped.
        view.setTag(position);
        return view;
    }


    @Override
    public int getItemViewType(int position) {
        // Falls back to the base adapter's type when the item is missing or has no type name.
        int baseType = super.getContentItemViewType(position);
        DyBaseData item = getItem(position);
        if (item != null && !TextUtils.isEmpty(item.getType())) {
            return DyHelper.getViewTypeByName(item.getType());
        }
        return baseType;
    }

    @Override
    public int getViewTypeCount() {
        // 超过真实的类型数量也没关系
        return 42;
    }
}
