/*
 * Declares the view handles and the bindable adapter for a comment panel built from
 * coup_video_comment, plus static factories to inflate that layout or bind an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to a deprecated
 * variant, which casts the result of ViewDataBinding.inflateInternal or bind to this type. A
 * subclass implements setAdapter and is expected to store the value in adapter.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class CoupVideoCommentBinding extends ViewDataBinding {

    @NonNull
    public final BaseRefreshListView listView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView inputView;
    /**
     * Read by getAdapter. It is null until a subclass's setAdapter stores a value.
     */
    @Bindable
    protected ListAdapter adapter;

    /**
     * The parameters arrive in a different order from the field declarations. Callers must pass
     * rootLayout first and listView last.
     */
    protected CoupVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView closeView, TextView countView
        , TextView inputView, BaseRefreshListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeView = closeView;
        this.countView = countView;
        this.inputView = inputView;
        this.listView = listView;
    }

    /**
     * Implementations must store the value in adapter, since getAdapter returns only that field.
     */
    public abstract void setAdapter(@Nullable ListAdapter adapter);

    @Nullable
    public ListAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static CoupVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoupVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated view. attachToRoot decides whether that
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoupVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (CoupVideoCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_video_comment, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoupVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach the view, so the caller must place getRoot()
        // itself.
        return (CoupVideoCommentBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.coup_video_comment, null, false, component);
    }

    public static CoupVideoCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupVideoCommentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets ViewDataBinding.bind choose the binding class for a view that is
        // already inflated.
        return (CoupVideoCommentBinding) ViewDataBinding.bind(component, view, R.layout.coup_video_comment);
    }
}
