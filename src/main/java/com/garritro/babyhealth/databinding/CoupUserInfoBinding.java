/*
 * Declares the view handles and the bindable user for the coup_user_info layout, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to a deprecated variant. That
 * variant casts the result of ViewDataBinding.inflateInternal or bind to this type. setUser is
 * implemented by CoupUserInfoBindingImpl, which also records the value in user.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.ui.view.UserHeadView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class CoupUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView identityView;
    @NonNull
    public final LinearLayout identityLayout;
    @NonNull
    public final TextView publishCountView;
    @NonNull
    public final FollowButton followButton;
    @NonNull
    public final UserHeadView headView;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final CommonUserInfoView userInfoView;
    /**
     * Written only through a subclass's setUser. It is null until a user is set.
     */
    @Bindable
    protected Feed.SimpleUserTagBean user;

    /**
     * The views arrive already resolved from the binding slots. _localFieldCount tells
     * ViewDataBinding how many observed objects to track; the implementation passes 2.
     */
    protected CoupUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView identityView, LinearLayout identityLayout, TextView publishCountView
        , FollowButton followButton, UserHeadView headView, LinearLayout headLayout
        , CommonUserInfoView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.identityView = identityView;
        this.identityLayout = identityLayout;
        this.publishCountView = publishCountView;
        this.followButton = followButton;
        this.headView = headView;
        this.headLayout = headLayout;
        this.userInfoView = userInfoView;
    }

    /**
     * Implementations must also store the value in user, because getUser reads only that field.
     */
    public abstract void setUser(@Nullable Feed.SimpleUserTagBean user);

    @Nullable
    public Feed.SimpleUserTagBean getUser() {
        return user;
    }

    @NonNull
    public static CoupUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated view. attachToRoot decides whether that
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast assumes the binding class registered for coup_user_info is this type or one of
        // its subclasses.
        return (CoupUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_user_info, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach the view, so the caller must add getRoot()
        // to a hierarchy itself.
        return (CoupUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_user_info, null,
            false, component);
    }

    public static CoupUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupUserInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets ViewDataBinding.bind choose the binding class for a view that is
        // already inflated.
        return (CoupUserInfoBinding) ViewDataBinding.bind(component, view, R.layout.coup_user_info);
    }
}
