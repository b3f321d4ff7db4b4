/*
 * Declares the abstract binding for the search_result_item_coup layout. It exposes eighteen views
 * as final fields and four bindable variables with getters, leaving their setters abstract for a
 * subclass to implement. Static factories either inflate the layout or attach the binding to an
 * already inflated root. Callers obtain it through inflate or bind, then set the item and
 * listeners, and the subclass's setters decide when the views refresh.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemCoup;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;

public abstract class SearchResultItemCoupBinding extends ViewDataBinding {
    /**
     * The item and listeners are marked bindable and kept protected so the implementing subclass
     * can assign them in its setters; the getters only return the stored values.
     */
    @Bindable
    protected SearchResultItemCoup mItem;

    @Bindable
    protected View.OnClickListener mOnDetailClick;

    @Bindable
    protected View.OnClickListener mOnItemClick;

    @Bindable
    protected View.OnClickListener mOnShareClick;

    /**
     * Each view reference is assigned once by the constructor and cannot be replaced afterwards.
     */
    @NonNull
    public final ImageView adImage;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final BaseTextView tagView;

    @NonNull
    public final LinearLayout durationView;

    @NonNull
    public final BaseTextView nameView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final BaseTextView levelView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final BaseTextView alertView;

    @NonNull
    public final CompleteGridView gridView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final CommonUserInfoView userInfoView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView footerView;

    @Nullable
    public SearchResultItemCoup getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and arrange for the views to be rebound.
     */
    public abstract void setItem(@Nullable SearchResultItemCoup item);

    @Nullable
    public View.OnClickListener getOnDetailClick() {
        return mOnDetailClick;
    }

    public abstract void setOnDetailClick(@Nullable View.OnClickListener onDetailClick);

    @Nullable
    public View.OnClickListener getOnItemClick() {
        return mOnItemClick;
    }

    public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

    @Nullable
    public View.OnClickListener getOnShareClick() {
        return mOnShareClick;
    }

    public abstract void setOnShareClick(@Nullable View.OnClickListener onShareClick);

    /**
     * localFieldCount is handed straight to the base class, which uses it to size its tracking of
     * observed fields.
     */
    protected SearchResultItemCoupBinding(Object bindingComponent, View root, int localFieldCount, ImageView adImage, TextView actionView, TextView subtitleView, LinearLayout bottomLayout, BaseTextView tagView, LinearLayout durationView, BaseTextView nameView, CircleImageView avatarView, BaseTextView levelView, ImageView actionButton, BaseTextView alertView, CompleteGridView gridView, ImageView arrowView, TextView infoView, CommonUserInfoView userInfoView, ImageView badgeView, RelativeLayout contentLayout, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.adImage = adImage;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.bottomLayout = bottomLayout;
        this.tagView = tagView;
        this.durationView = durationView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.levelView = levelView;
        this.actionButton = actionButton;
        this.alertView = alertView;
        this.gridView = gridView;
        this.arrowView = arrowView;
        this.infoView = infoView;
        this.userInfoView = userInfoView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component argument use the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (SearchResultItemCoupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_result_item_coup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root view has no parent.
        return (SearchResultItemCoupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_result_item_coup, null, false, component);
    }

    public static SearchResultItemCoupBinding bind(@NonNull View view) {
        // The view must be the root of a search_result_item_coup inflation for the binding to map
        // its children.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultItemCoupBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchResultItemCoupBinding)ViewDataBinding.bind(component, view, R.layout.search_result_item_coup);
    }
}
