/*
 * Abstract binding for the coup_bottom_user_info_view layout. It exposes twelve views as public
 * final fields, including name, time, follow count, follow button, description, avatar, header,
 * badge, level, age and tag, and it holds one bindable user bean. The static overloads all reach
 * inflateInternal or bind with R.layout.coup_bottom_user_info_view. The ones without a binding
 * component use DataBindingUtil.getDefaultComponent(). A concrete subclass must supply the views
 * in constructor order and implement setUser, which decides how the user reaches these views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class CoupBottomUserInfoViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameter order here is fixed. A subclass must pass its looked-up views in exactly this
     * sequence, or each field will hold the wrong view.
     */
    protected CoupBottomUserInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView timeView
        , View divider
        , TextView followCountView
        , FollowButton followButton
        , TextView descView
        , CircleImageView avatarView
        , RelativeLayout headerLayout
        , ImageView avatarBadge
        , TextView levelView
        , TextView ageView
        , TextView tagView
    ) {
        // _localFieldCount comes from the subclass and sizes the base class's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.timeView = timeView;
        this.divider = divider;
        this.followCountView = followCountView;
        this.followButton = followButton;
        this.descView = descView;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.avatarBadge = avatarBadge;
        this.levelView = levelView;
        this.ageView = ageView;
        this.tagView = tagView;
    }

    // views
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    /**
     * A plain View rather than a TextView, so only generic View calls apply to it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView followCountView;
    /**
     * FollowButton and CircleImageView below are the library's own view types rather than platform
     * widgets.
     */
    @NonNull
    public final FollowButton followButton;
    @NonNull
    public final TextView descView;
    @NonNull
    public final CircleImageView avatarView;
    /**
     * The header layout that groups part of the user info. Its children are exposed as separate
     * fields.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView avatarBadge;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final TextView ageView;
    @NonNull
    public final TextView tagView;
    // variables

    @Bindable
    protected Feed.SimpleUserTagBean mUser;
    /**
     * Implemented by the subclass, which stores the bean in mUser before any binding pass reads
     * it.
     */
    public abstract void setUser(@Nullable Feed.SimpleUserTagBean user);
    /**
     * Returns mUser as stored, and null until setUser has been called.
     */
    @Nullable
    public Feed.SimpleUserTagBean getUser(){
        return mUser;
    }
    @NonNull
    public static CoupBottomUserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoupBottomUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoupBottomUserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated tree is detached.
        return (CoupBottomUserInfoViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_bottom_user_info_view, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CoupBottomUserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Hands root and attachToRoot to inflateInternal, which attaches the view when both are
        // set.
        return (CoupBottomUserInfoViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_bottom_user_info_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoupBottomUserInfoViewBinding bind(@NonNull View view) {
        // Wraps an existing view with the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoupBottomUserInfoViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from coup_bottom_user_info_view.
        return (CoupBottomUserInfoViewBinding)bind(bindingComponent, view, R.layout.coup_bottom_user_info_view);
    }
}
