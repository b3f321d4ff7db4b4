/*
 * Holds typed references to the views of the fragment_coup_detail_video layout plus a bindable
 * CoupDetailVideoViewModel, and offers static factories that either inflate that layout or bind a
 * view tree that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_coup_detail_video. The ones without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass decides, through
 * setViewModel, how a new view model is observed and pushed into the views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.viewmodel.CoupDetailVideoViewModel;
import com.garritro.lib.ui.view.CircleProgressBar;

public abstract class FragmentCoupDetailVideoBinding extends ViewDataBinding {

    /**
     * 返回
     */
    @NonNull
    public final Button backButton;

    @NonNull
    public final ImageView introduceView;

    @NonNull
    public final RelativeLayout introduceLayout;

    /**
     * 更多
     */
    @NonNull
    public final Button moreButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 下拉刷新
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Written only through the subclass's setViewModel and read back by getViewModel; it stays
     * null until a model is set.
     */
    @Bindable
    protected CoupDetailVideoViewModel viewModel;

    @NonNull
    public final ImageView pauseImage;

    @NonNull
    public final TextView titleView;

    /**
     * 环形进度条
     */
    @NonNull
    public final CircleProgressBar progressBar;

    /**
     * The subclass passes views in this parameter order, which is not the field declaration order
     * (progressBar comes before pauseImage and titleView), so both sides must keep it.
     * _localFieldCount tells the base class how many observable objects to track.
     */
    protected FragmentCoupDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ImageView introduceView, RelativeLayout introduceLayout, Button moreButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, RelativeLayout contentLayout, CircleProgressBar progressBar, ImageView pauseImage, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.introduceView = introduceView;
        this.introduceLayout = introduceLayout;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.pauseImage = pauseImage;
        this.titleView = titleView;
    }
    /**
     * Implementations must both store the model in viewModel and start observing it, so that later
     * property changes reach the views.
     */
    public abstract void setViewModel(@Nullable CoupDetailVideoViewModel viewModel);
    @Nullable
    public CoupDetailVideoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentCoupDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCoupDetailVideoBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params and, when attachToParent is true, receives the view;
        // this routes to the component variant with the default component.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCoupDetailVideoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (FragmentCoupDetailVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coup_detail_video, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCoupDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCoupDetailVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coup_detail_video, null, false, component);
    }

    public static FragmentCoupDetailVideoBinding bind(@NonNull View view) {
        // Binds a view tree inflated from fragment_coup_detail_video, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCoupDetailVideoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class from the given layout id, so the cast
        // depends on the view really coming from that layout.
        return (FragmentCoupDetailVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_coup_detail_video);
    }
}
