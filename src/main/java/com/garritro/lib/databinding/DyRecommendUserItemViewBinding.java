/*
 * Declares the data-binding base type for dy_recommend_user_item_view and publishes its eight
 * child views as final fields: description, follow button, head image and its layout, name, talent
 * badge, follow line and tag. The static methods only choose the binding component. The
 * non-deprecated overloads pass DataBindingUtil's default component, and all of them go through
 * ViewDataBinding, which creates the binding for the layout id. The casts assume that binding is
 * of this type.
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
import com.garritro.lib.ui.dys.widget.DyCircleImageView;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class DyRecommendUserItemViewBinding extends ViewDataBinding {
    @NonNull
    public final DyTextView descView;

    @NonNull
    public final FollowButton followButton;

    @NonNull
    public final DyCircleImageView headImageView;

    @NonNull
    public final RelativeLayout headImageLayout;

    @NonNull
    public final DyTextView nameView;

    @NonNull
    public final DyImageView talentImageView;

    @NonNull
    public final View followLineView;

    @NonNull
    public final DyTextView tagView;

    /**
     * Called by the generated subclass, which passes the views it mapped. _localFieldCount is the
     * number of observed local fields, and the subclass passes 0.
     */
    protected DyRecommendUserItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DyTextView descView, FollowButton followButton, DyCircleImageView headImageView, RelativeLayout headImageLayout, DyTextView nameView, DyImageView talentImageView, View followLineView, DyTextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descView = descView;
        this.followButton = followButton;
        this.headImageView = headImageView;
        this.headImageLayout = headImageLayout;
        this.nameView = nameView;
        this.talentImageView = talentImageView;
        this.followLineView = followLineView;
        this.tagView = tagView;
    }

    @NonNull
    public static DyRecommendUserItemViewBinding inflateUserItemView(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the deprecated overload that takes a component,
        // creating an unattached view.
        return inflateUserItemView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyRecommendUserItemViewBinding inflateUserItemView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateUserItemView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DyRecommendUserItemViewBinding inflateUserItemView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id through the data-binding machinery and returns
        // the binding it creates. root and attachToRoot behave as in LayoutInflater.inflate.
        return (DyRecommendUserItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_recommend_user_item_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DyRecommendUserItemViewBinding inflateUserItemView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DyRecommendUserItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_recommend_user_item_view, null, false, component);
    }

    public static DyRecommendUserItemViewBinding bindUserItemView(@NonNull View view) {
        return bindUserItemView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyRecommendUserItemViewBinding bindUserItemView(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one. The view must come from
        // dy_recommend_user_item_view for the returned type to match.
        return (DyRecommendUserItemViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_recommend_user_item_view);
    }
}
