/*
 * Gives callers typed access to the views of the coup_detail_header layout and to one bindable
 * FeedViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. The concrete subclass made for the layout therefore does the view lookup and the
 * binding work. Overloads without a component pass DataBindingUtil.getDefaultComponent(), while
 * the deprecated ones take the component explicitly. After setFeedViewModel is called, the
 * subclass keeps the views in step with that model.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.view.CoupDetailContentView;
import com.garritro.babyhealth.biz.coup.view.CoupRichTextUserInfoView;
import com.garritro.babyhealth.biz.coup.view.CoupUserInfoView;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public abstract class CoupDetailHeaderBinding extends ViewDataBinding {
    /**
     * Current view model, null until one is set; the subclass setter writes it and
     * getFeedViewModel reads it back.
     */
    @Bindable
    protected FeedViewModel feedViewModel;
    @NonNull
    public final AdvertisementView advertisement;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final CoupDetailContentView contentView;
    @NonNull
    public final ImageView praiseIcon;
    @NonNull
    public final LinearLayout praiseLayout;
    @NonNull
    public final TextView praiseText;
    @NonNull
    public final CoupRichTextUserInfoView richTextUserInfoView;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final CommentTopView sortView;
    @NonNull
    public final PagerSlidingTabStrip tabStrip;
    @NonNull
    public final CoupUserInfoView userInfoView;

    /**
     * Receives the views the subclass has already located and keeps them as final fields;
     * _localFieldCount tells the base class how many observable objects the subclass may register
     * for change tracking.
     */
    protected CoupDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AdvertisementView advertisement, LinearLayout buttonLayout, ImageView collectIcon, LinearLayout collectLayout, TextView collectText, CoupDetailContentView contentView, ImageView praiseIcon, LinearLayout praiseLayout, TextView praiseText, CoupRichTextUserInfoView richTextUserInfoView, ImageView shareIcon, LinearLayout shareLayout, TextView shareText, CommentTopView sortView, PagerSlidingTabStrip tabStrip, CoupUserInfoView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertisement = advertisement;
        this.buttonLayout = buttonLayout;
        this.collectIcon = collectIcon;
        this.collectLayout = collectLayout;
        this.collectText = collectText;
        this.contentView = contentView;
        this.praiseIcon = praiseIcon;
        this.praiseLayout = praiseLayout;
        this.praiseText = praiseText;
        this.richTextUserInfoView = richTextUserInfoView;
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.sortView = sortView;
        this.tabStrip = tabStrip;
        this.userInfoView = userInfoView;
    }

    /**
     * Returns the stored model as is; reading it does not schedule a rebind.
     */
    @Nullable
    public FeedViewModel getFeedViewModel() {
        return this.feedViewModel;
    }

    /**
     * Abstract: the concrete binding decides how storing the model leads to a rebind.
     */
    public abstract void setFeedViewModel(@Nullable FeedViewModel viewModel);

    /**
     * Inflates with no parent and without attaching, so the caller has to add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static CoupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit binding component; the parent is null and attaching is
     * off, as in the one-argument form.
     */
    @Deprecated
    @NonNull
    public static CoupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CoupDetailHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_detail_header, null, false, component);
    }

    /**
     * Same as the four-argument form with the default component; root supplies layout parameters,
     * and attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static CoupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoupDetailHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_detail_header, root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * coup_detail_header.
     */
    public static CoupDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated explicit-component bind; the layout id it passes selects the binding class for
     * this layout.
     */
    @Deprecated
    public static CoupDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CoupDetailHeaderBinding) ViewDataBinding.bind(component, view, R.layout.coup_detail_header);
    }
}
