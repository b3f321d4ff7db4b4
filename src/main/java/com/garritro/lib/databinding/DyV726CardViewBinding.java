/*
 * Holds fifteen views of the dy_v726_card_view layout, grouped as a title, a "more" row, a main
 * list, a foot area, a social section with title, content, icon and list, and a live section with
 * layout, list and title. Static factories inflate that layout or bind to an existing root view.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dy_v726_card_view and casts the result. The three list fields share the type
 * DyMarqueeListView, and several fields share TextView or RelativeLayout, so position alone
 * decides which view each field receives.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeListView;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class DyV726CardViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final DyMarqueeListView listView;
    @NonNull
    public final RelativeLayout liveLayout;
    @NonNull
    public final DyMarqueeListView liveList;
    @NonNull
    public final TextView liveTitle;
    @NonNull
    public final CircleImageView moreHintAvatar;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView moreTitle;
    @NonNull
    public final TextView socialContent;
    @NonNull
    public final ImageView socialIcon;
    @NonNull
    public final RelativeLayout socialLayout;
    @NonNull
    public final DyMarqueeListView socialList;
    @NonNull
    public final TextView socialTitle;
    @NonNull
    public final TextView title;

    /**
     * Parameters are assigned one-to-one to the fields. Because listView, liveList and socialList
     * share a type, as do the six TextViews and the three RelativeLayouts, a caller that passes
     * them in the wrong order compiles yet mislabels those views.
     */
    protected DyV726CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footLayout, RelativeLayout contentLayout, DyMarqueeListView listView, RelativeLayout liveLayout, DyMarqueeListView liveList, TextView liveTitle, CircleImageView moreHintAvatar, LinearLayout moreLayout, TextView moreTitle, TextView socialContent, ImageView socialIcon, RelativeLayout socialLayout, DyMarqueeListView socialList, TextView socialTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footLayout = footLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.liveLayout = liveLayout;
        this.liveList = liveList;
        this.liveTitle = liveTitle;
        this.moreHintAvatar = moreHintAvatar;
        this.moreLayout = moreLayout;
        this.moreTitle = moreTitle;
        this.socialContent = socialContent;
        this.socialIcon = socialIcon;
        this.socialLayout = socialLayout;
        this.socialList = socialList;
        this.socialTitle = socialTitle;
        this.title = title;
    }

    @NonNull
    public static DyV726CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return (DyV726CardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static DyV726CardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a hierarchy itself.
        return (DyV726CardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_view, null, false, component);
    }

    public static DyV726CardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyV726CardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dy_v726_card_view layout, since the binding returned is
        // cast to this type.
        return (DyV726CardViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_v726_card_view);
    }
}
