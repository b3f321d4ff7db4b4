/*
 * Declares the data-binding type for the video course screen. It holds twenty-five typed view
 * references, ranging from the video player, tab strip and view pager to the pay, buy and enroll
 * buttons and the unlock progress views. Instances come only through the static inflate and bind
 * overloads. These fill in the default binding component when none is given and delegate to
 * ViewDataBinding, which builds the concrete binding for activity_vcourse. The constructor is the
 * only place these fields are assigned, and a subclass supplies the views in parameter order.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vcourse.widget.CustomTopView;
import com.garritro.babyhealth.biz.vcourse.widget.DayLockUnlockView;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.ui.view.PlayerBaseVideoView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityVcourseBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomButton;

    @NonNull
    public final BaseTextView payButton;

    /**
     * An animated GIF view from the pl.droidsonroids library. It is typed as such so callers can
     * reach its GIF-specific methods without a cast.
     */
    @NonNull
    public final GifImageView buyButton;

    @NonNull
    public final CommentTopView commentTopView;

    @NonNull
    public final DayLockUnlockView unlockProgressView;

    @NonNull
    public final BaseTextView remarkText;

    @NonNull
    public final LinearLayout stickyTabContainer;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final BaseTextView remarkExpand;

    /**
     * Typed as plain View, so only base View methods are available without a cast; completeLayout
     * is typed the same way.
     */
    @NonNull
    public final View tabDivider;

    @NonNull
    public final BaseTextView loseChanceText;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final PagerSlidingTabStrip tabStrip;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomTopView scrollLayout;

    @NonNull
    public final BaseTextView unlockDaysText;

    @NonNull
    public final TextView enrollButton;

    @NonNull
    public final LinearLayout unlockTipLayout;

    @NonNull
    public final TextView lockText;

    @NonNull
    public final BaseTextView guideText;

    /**
     * Typed as the shared player view so callers reach its playback methods directly.
     */
    @NonNull
    public final PlayerBaseVideoView videoView;

    @NonNull
    public final View completeLayout;

    /**
     * Typed as ViewFlipper, so callers can cycle its children without a cast.
     */
    @NonNull
    public final ViewFlipper noticeFlipper;

    @NonNull
    public final RelativeLayout guideLayout;

    /**
     * Parameter order must match the order in which the subclass passes views. Many parameters
     * share the TextView, BaseTextView or LinearLayout types, so swapping two of them would still
     * compile but would bind the wrong views.
     */
    protected ActivityVcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomButton, BaseTextView payButton, GifImageView buyButton,
            CommentTopView commentTopView, DayLockUnlockView unlockProgressView,
            BaseTextView remarkText, LinearLayout stickyTabContainer, LinearLayout tabContainer,
            BaseTextView remarkExpand, View tabDivider, BaseTextView loseChanceText,
            ViewPager viewPager, RelativeLayout contentLayout, PagerSlidingTabStrip tabStrip,
            ImageView imageView, CustomTopView scrollLayout, BaseTextView unlockDaysText,
            TextView enrollButton, LinearLayout unlockTipLayout, TextView lockText,
            BaseTextView guideText, PlayerBaseVideoView videoView, View completeLayout,
            ViewFlipper noticeFlipper, RelativeLayout guideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.payButton = payButton;
        this.buyButton = buyButton;
        this.commentTopView = commentTopView;
        this.unlockProgressView = unlockProgressView;
        this.remarkText = remarkText;
        this.stickyTabContainer = stickyTabContainer;
        this.tabContainer = tabContainer;
        this.remarkExpand = remarkExpand;
        this.tabDivider = tabDivider;
        this.loseChanceText = loseChanceText;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.tabStrip = tabStrip;
        this.imageView = imageView;
        this.scrollLayout = scrollLayout;
        this.unlockDaysText = unlockDaysText;
        this.enrollButton = enrollButton;
        this.unlockTipLayout = unlockTipLayout;
        this.lockText = lockText;
        this.guideText = guideText;
        this.videoView = videoView;
        this.completeLayout = completeLayout;
        this.noticeFlipper = noticeFlipper;
        this.guideLayout = guideLayout;
    }

    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component; the result is given no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated layout. When attachToRoot is true, the
        // layout is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_vcourse and returns the binding created for that
        // layout, typed here as this abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vcourse, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes the parent to null and attachment to false, leaving only the component choice.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vcourse, null, false, component);
    }

    public static ActivityVcourseBinding bind(@NonNull View view) {
        // For a view already inflated from activity_vcourse, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVcourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to produce, and the cast holds only
        // when view's layout maps to this type.
        return (ActivityVcourseBinding) ViewDataBinding.bind(component, view, R.layout.activity_vcourse);
    }
}
