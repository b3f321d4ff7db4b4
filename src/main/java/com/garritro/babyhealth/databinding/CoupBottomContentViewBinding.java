/*
 * Abstract binding for the coup_bottom_content_view layout. It exposes a close text view and a
 * CoupDetailContentView, and holds one bindable Feed. The static overloads all reach
 * inflateInternal or bind with R.layout.coup_bottom_content_view. The ones without a binding
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass implements setFeed,
 * which stores the feed, tracks its changes and pushes it into the detail content view on each
 * binding pass.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.view.CoupDetailContentView;

public abstract class CoupBottomContentViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Subclasses pass the close view first and the detail content view second.
     */
    protected CoupBottomContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeView
        , CoupDetailContentView detailContentView
    ) {
        // The local field count passed here is 1 from the subclass, reserving a slot for observing
        // the feed.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.detailContentView = detailContentView;
    }

    // views
    @NonNull
    public final TextView closeView;
    @NonNull
    public final CoupDetailContentView detailContentView;
    // variables

    @Bindable
    protected Feed mFeed;
    /**
     * The subclass stores the value in mFeed, sets a dirty bit and schedules a rebind. The value
     * reaches the view only on the next binding pass.
     */
    public abstract void setFeed(@Nullable Feed feed);
    /**
     * Returns mFeed as set, and null until setFeed has been called.
     */
    @Nullable
    public Feed getFeed(){
        return mFeed;
    }
    @NonNull
    public static CoupBottomContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoupBottomContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoupBottomContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return (CoupBottomContentViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_bottom_content_view, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CoupBottomContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot straight to inflateInternal for this layout.
        return (CoupBottomContentViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_bottom_content_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoupBottomContentViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoupBottomContentViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view inflated from coup_bottom_content_view.
        return (CoupBottomContentViewBinding)bind(bindingComponent, view, R.layout.coup_bottom_content_view);
    }
}
