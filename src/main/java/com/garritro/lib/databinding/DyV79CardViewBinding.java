/*
 * Abstract binding for the dy_v79_card_view layout. It keeps seven views as final fields: a bottom
 * view, a list, two RelativeLayouts, an arrows text view, a title text view and a plain View.
 * Static factories inflate that layout or bind to an existing root. Every factory routes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dy_v79_card_view and casts
 * the result to this type. A concrete subclass supplies the views through the protected
 * constructor.
 */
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
 * Holds the views of R.layout.dy_v79_card_view by role. tagView is typed only as View.
 */
public abstract class DyV79CardViewBinding extends ViewDataBinding {
    @NonNull
    public final DyV79FootView cardBottomView;
    @NonNull
    public final DyListView cardContentLayout;
    @NonNull
    public final RelativeLayout cardLayoutView;
    @NonNull
    public final RelativeLayout cardMoreLayout;
    @NonNull
    public final DyArrowsTextView cardMoreView;
    @NonNull
    public final DyTextView cardTitleView;
    @NonNull
    public final View tagView;

    /**
     * Assigns each view to the field in the same position. cardLayoutView and cardMoreLayout are
     * both RelativeLayout, so passing them swapped still compiles but exchanges the two fields.
     */
    protected DyV79CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DyV79FootView cardBottomView, DyListView cardContentLayout, RelativeLayout cardLayoutView, RelativeLayout cardMoreLayout, DyArrowsTextView cardMoreView, DyTextView cardTitleView, View tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBottomView = cardBottomView;
        this.cardContentLayout = cardContentLayout;
        this.cardLayoutView = cardLayoutView;
        this.cardMoreLayout = cardMoreLayout;
        this.cardMoreView = cardMoreView;
        this.cardTitleView = cardTitleView;
        this.tagView = tagView;
    }

    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() so callers need no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root at most
        // supplies layout params.
        return (DyV79CardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v79_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV79CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the returned view is not attached anywhere.
        return (DyV79CardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v79_card_view, null, false, component);
    }

    public static DyV79CardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyV79CardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dy_v79_card_view layout for the cast to this type to
        // succeed.
        return (DyV79CardViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_v79_card_view);
    }
}
