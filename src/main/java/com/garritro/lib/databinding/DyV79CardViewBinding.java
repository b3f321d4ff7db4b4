package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyArrowsTextView;
import com.garritro.lib.ui.dys.widget.DyListView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.dys.widget.DyV79FootView;

/**
 * Holds the views of R.layout.dy_v79_card_view by role. separatorView is typed only as View.
 */
public abstract class DyV79CardViewBinding extends ViewDataBinding {
    @NonNull
    public final DyV79FootView footView;
    @NonNull
    public final DyListView listView;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final DyArrowsTextView arrowsText;
    @NonNull
    public final DyTextView text;
    @NonNull
    public final View separatorView;

    /**
     * Parameter order is positional. Both RelativeLayout parameters share a type, so swapping them
     * still compiles.
     */
    protected DyV79CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DyV79FootView footView, DyListView listView, RelativeLayout topLayout, RelativeLayout bottomLayout, DyArrowsTextView arrowsText, DyTextView text, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footView = footView;
        this.listView = listView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.arrowsText = arrowsText;
        this.text = text;
        this.separatorView = separatorView;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the returned view stays
     * unattached.
     */
    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DyV79CardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v79_card_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DyV79CardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v79_card_view, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static DyV79CardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyV79CardViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DyV79CardViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_v79_card_view);
    }
}
