/*
 * Abstract binding for the search_result_item_recipe layout. It holds nineteen typed view
 * references set by the constructor and four bindable variables, a SearchResultItemCoup and three
 * click listeners, with getters here and abstract setters. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout. bind wraps an already inflated view the same
 * way through ViewDataBinding.bind.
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
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemCoup;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;

/**
 * Callers reach views through the public final fields, which are fixed once the constructor
 * returns.
 */
public abstract class SearchResultItemRecipeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView adImage;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final BaseTextView mainTitleView;
    @NonNull
    public final LinearLayout subContainer;
    @NonNull
    public final BaseTextView contentView;
    @NonNull
    public final CircleImageView userAvatar;
    @NonNull
    public final ImageView userNameView;
    @NonNull
    public final BaseTextView singleImageView;
    @NonNull
    public final CompleteGridView singleTitleView;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final ImageView identityIcon;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final LinearLayout categoryContainer;
    @NonNull
    public final CommonUserInfoView userInfoView;
    @NonNull
    public final ImageView durationView;
    @NonNull
    public final RelativeLayout durationText;
    @NonNull
    public final TextView footerText;
    // variables
    @Bindable
    protected SearchResultItemCoup mCoup;
    /**
     * The listener fields, like mCoup, are written only through the subclass setters; the getters
     * just return them and give null until a setter runs.
     */
    @Bindable
    protected android.view.View.OnClickListener mUserClickListener;
    @Bindable
    protected android.view.View.OnClickListener mIdentityClickListener;
    @Bindable
    protected android.view.View.OnClickListener mItemClickListener;

    /**
     * The view arguments are stored in the order given, so a subclass must pass each slot's view
     * to the matching parameter or the field types will not fit the layout.
     */
    protected SearchResultItemRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView adImage
        , TextView tagView
        , TextView priceView
        , LinearLayout contentContainer
        , com.garritro.lib.ui.view.BaseTextView mainTitleView
        , LinearLayout subContainer
        , com.garritro.lib.ui.view.BaseTextView contentView
        , com.garritro.lib.ui.view.CircleImageView userAvatar
        , ImageView userNameView
        , com.garritro.lib.ui.view.BaseTextView singleImageView
        , com.garritro.lib.ui.view.CompleteGridView singleTitleView
        , RelativeLayout videoLayout
        , ImageView identityIcon
        , TextView infoView
        , LinearLayout categoryContainer
        , com.garritro.lib.ui.view.CommonUserInfoView userInfoView
        , ImageView durationView
        , RelativeLayout durationText
        , TextView footerText
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.tagView = tagView;
        this.priceView = priceView;
        this.contentContainer = contentContainer;
        this.mainTitleView = mainTitleView;
        this.subContainer = subContainer;
        this.contentView = contentView;
        this.userAvatar = userAvatar;
        this.userNameView = userNameView;
        this.singleImageView = singleImageView;
        this.singleTitleView = singleTitleView;
        this.videoLayout = videoLayout;
        this.identityIcon = identityIcon;
        this.infoView = infoView;
        this.categoryContainer = categoryContainer;
        this.userInfoView = userInfoView;
        this.durationView = durationView;
        this.durationText = durationText;
        this.footerText = footerText;
    }
    /**
     * The setter is abstract; the getter returns the stored mCoup, which is null until set.
     */
    public abstract void setCoup(@Nullable SearchResultItemCoup coup);
    @Nullable
    public SearchResultItemCoup getCoup() {
        return mCoup;
    }
    public abstract void setItemClickListener(@Nullable android.view.View.OnClickListener itemClickListener);
    @Nullable
    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }
    public abstract void setUserClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getUserClickListener() {
        return mUserClickListener;
    }
    public abstract void setIdentityClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getIdentityClickListener() {
        return mIdentityClickListener;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static SearchResultItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent lets the layout params resolve against it; attachToRoot decides whether the
     * new view is added to that parent.
     */
    @NonNull
    public static SearchResultItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component parameter is untyped, so any object is passed on to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static SearchResultItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (SearchResultItemRecipeBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.search_result_item_recipe,
                null, false, bindingComponent);
    }

    /**
     * All inflate overloads end here or in the two-argument version, and both cast
     * inflateInternal's result to this binding type.
     */
    @Deprecated
    @NonNull
    public static SearchResultItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (SearchResultItemRecipeBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.search_result_item_recipe,
                root, attachToRoot, bindingComponent);
    }

    /**
     * For a view that is already inflated, uses the default component.
     */
    public static SearchResultItemRecipeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must come from search_result_item_recipe.
     */
    @Deprecated
    public static SearchResultItemRecipeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (SearchResultItemRecipeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent,
            view, R.layout.search_result_item_recipe);
    }

}
