/*
 * Holds typed references to the views of the header_vip_exclusive_service layout and offers static
 * factories that produce them through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete instance is the subclass the library maps to
 * this layout, which fills the final view fields once through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

/**
 * Abstract; instances come from the library's implementation for this layout, and callers read the
 * public view fields after inflate or bind returns.
 */
public abstract class HeaderVipExclusiveServiceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final PagerSlidingTabStrip tabStrip;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final AdvertisementView vipServiceAdver;

    @NonNull
    public final TextView vipServiceDesc;

    @NonNull
    public final TextView vipServiceName;

    @NonNull
    public final KnowledgeWebView webView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
     * ViewDataBinding; the view arguments are stored as given and cannot change afterwards.
     */
    protected HeaderVipExclusiveServiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, FrameLayout tabContainer,
            LinearLayout tabLayout, PagerSlidingTabStrip tabStrip, LinearLayout topLayout,
            ViewPager viewPager, AdvertisementView vipServiceAdver, TextView vipServiceDesc,
            TextView vipServiceName, KnowledgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tabStrip = tabStrip;
        this.topLayout = topLayout;
        this.viewPager = viewPager;
        this.vipServiceAdver = vipServiceAdver;
        this.vipServiceDesc = vipServiceDesc;
        this.vipServiceName = vipServiceName;
        this.webView = webView;
    }

    @NonNull
    public static HeaderVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload below, so the tree is inflated with no parent and
        // nothing is attached; the root's XML layout parameters are not resolved against any
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters for the inflated tree, and attachToRoot
        // decides whether the tree is added to it.
        return ViewDataBinding.<HeaderVipExclusiveServiceBinding>inflateInternal(inflater, R.layout.header_vip_exclusive_service, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HeaderVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so nothing is attached and no parent-based layout
        // parameters are applied.
        return ViewDataBinding.<HeaderVipExclusiveServiceBinding>inflateInternal(inflater, R.layout.header_vip_exclusive_service, null, false, component);
    }

    public static HeaderVipExclusiveServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderVipExclusiveServiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast fails with ClassCastException if the binding found for this view and layout is
        // of another type.
        return (HeaderVipExclusiveServiceBinding)bind(component, view, R.layout.header_vip_exclusive_service);
    }
}
