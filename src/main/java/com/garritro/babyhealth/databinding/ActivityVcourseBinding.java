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

/**
 * Data-binding base for activity_vcourse, exposing 25 views. The class is abstract and its
 * constructor protected, so instances come from inflate or bind.
 */
public abstract class ActivityVcourseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BaseTextView firstBaseText;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final CommentTopView commentTopView;

    @NonNull
    public final DayLockUnlockView dayLockUnlockView;

    @NonNull
    public final BaseTextView secondBaseText;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final BaseTextView thirdBaseText;

    /**
     * divider and spacerView are typed as plain View, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final BaseTextView fourthBaseText;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final PagerSlidingTabStrip pagerTabStrip;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomTopView customTopView;

    @NonNull
    public final BaseTextView fifthBaseText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final BaseTextView sixthBaseText;

    @NonNull
    public final PlayerBaseVideoView videoView;

    @NonNull
    public final View spacerView;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Parameters are positional, and many share a type: six BaseTextView, three TextView, three
     * LinearLayout, two RelativeLayout and two View. Swapping two of the same type still compiles
     * but binds the wrong views to these fields.
     */
    protected ActivityVcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, BaseTextView firstBaseText, GifImageView gifView,
            CommentTopView commentTopView, DayLockUnlockView dayLockUnlockView,
            BaseTextView secondBaseText, LinearLayout leftLayout, LinearLayout rightLayout,
            BaseTextView thirdBaseText, View divider, BaseTextView fourthBaseText,
            ViewPager viewPager, RelativeLayout contentLayout, PagerSlidingTabStrip pagerTabStrip,
            ImageView imageView, CustomTopView customTopView, BaseTextView fifthBaseText,
            TextView subtitleText, LinearLayout bottomLayout, TextView statusText,
            BaseTextView sixthBaseText, PlayerBaseVideoView videoView, View spacerView,
            ViewFlipper viewFlipper, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstBaseText = firstBaseText;
        this.gifView = gifView;
        this.commentTopView = commentTopView;
        this.dayLockUnlockView = dayLockUnlockView;
        this.secondBaseText = secondBaseText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.thirdBaseText = thirdBaseText;
        this.divider = divider;
        this.fourthBaseText = fourthBaseText;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.pagerTabStrip = pagerTabStrip;
        this.imageView = imageView;
        this.customTopView = customTopView;
        this.fifthBaseText = fifthBaseText;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.statusText = statusText;
        this.sixthBaseText = sixthBaseText;
        this.videoView = videoView;
        this.spacerView = spacerView;
        this.viewFlipper = viewFlipper;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Both non-deprecated overloads pass DataBindingUtil's default component, so a default
        // component set through DataBindingUtil applies here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attachment is left to inflateInternal. With attachToRoot true, the layout is added to
        // root and the returned binding still describes the inflated views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vcourse, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVcourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vcourse, null, false, component);
    }

    public static ActivityVcourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVcourseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class by layout id. The cast holds only if view
        // came from activity_vcourse.
        return (ActivityVcourseBinding) ViewDataBinding.bind(component, view, R.layout.activity_vcourse);
    }
}
