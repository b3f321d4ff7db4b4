/*
 * Gives typed access to the views of the coup_detail_video_layout layout and to three bindable
 * variables: a FeedViewModel, a VideoViewModel and a VolumeManager. Each variable has a plain
 * getter and an abstract setter, so the concrete subclass decides how setting one refreshes the
 * views. The static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id and cast the result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.view.video.CoupVideoUgcLinkView;
import com.garritro.babyhealth.biz.coup.view.video.CoupVideoUserInfoView;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.VolumeManager;

public abstract class CoupDetailVideoLayoutBinding extends ViewDataBinding {
    /**
     * Current variable values, null until set; the getters return them without scheduling a
     * rebind.
     */
    @Bindable
    protected FeedViewModel mFeedViewModel;
    @Bindable
    protected VideoViewModel mVideoViewModel;
    @Bindable
    protected VolumeManager mVolumeManager;
    /**
     * The view fields are final and assigned once by the constructor, which takes them in an order
     * different from this list.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout bottomBarLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ImageView fullscreenIcon;
    @NonNull
    public final Button muteButton;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final ImageView pauseIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button replayButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final CoupVideoUgcLinkView ugcLinkView;
    @NonNull
    public final CoupVideoUserInfoView userInfoView;
    @NonNull
    public final RelativeLayout videoRootLayout;

    /**
     * Takes the views the subclass has already located, in its own parameter order, and stores
     * each one under the field of the same name; _localFieldCount tells the base class how many
     * observables the subclass may register.
     */
    protected CoupDetailVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout errorLayout, LinearLayout bottomBarLayout, Button actionButton, TextView currentTimeText, Button muteButton, TextView descriptionText, TextView durationText, Button primaryButton, CircleImageView avatarImage, CoupVideoUserInfoView userInfoView, ImageView coverImage, RelativeLayout overlayLayout, CoupVideoUgcLinkView ugcLinkView, LinearLayout controlsLayout, ImageView fullscreenIcon, RelativeLayout progressLayout, Button retryButton, RelativeLayout videoRootLayout, View dividerView, Button replayButton, ImageView moreIcon, TextView subtitleText, SeekBar seekBar, Button secondaryButton, ImageView pauseIcon, TextView titleText, TextView totalTimeText, TextView timeText, LinearLayout statsLayout, ImageView playIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.actionButton = actionButton;
        this.currentTimeText = currentTimeText;
        this.muteButton = muteButton;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.primaryButton = primaryButton;
        this.avatarImage = avatarImage;
        this.userInfoView = userInfoView;
        this.coverImage = coverImage;
        this.overlayLayout = overlayLayout;
        this.ugcLinkView = ugcLinkView;
        this.controlsLayout = controlsLayout;
        this.fullscreenIcon = fullscreenIcon;
        this.progressLayout = progressLayout;
        this.retryButton = retryButton;
        this.videoRootLayout = videoRootLayout;
        this.dividerView = dividerView;
        this.replayButton = replayButton;
        this.moreIcon = moreIcon;
        this.subtitleText = subtitleText;
        this.seekBar = seekBar;
        this.secondaryButton = secondaryButton;
        this.pauseIcon = pauseIcon;
        this.titleText = titleText;
        this.totalTimeText = totalTimeText;
        this.timeText = timeText;
        this.statsLayout = statsLayout;
        this.playIcon = playIcon;
    }

    @Nullable
    public FeedViewModel getFeedViewModel() {
        return this.mFeedViewModel;
    }

    /**
     * Abstract: the subclass stores the model and triggers whatever rebinding it needs.
     */
    public abstract void setFeedViewModel(@Nullable FeedViewModel viewModel);

    @Nullable
    public VideoViewModel getVideoViewModel() {
        return this.mVideoViewModel;
    }

    /**
     * Abstract, like setFeedViewModel; the subclass decides which views follow this model.
     */
    public abstract void setVideoViewModel(@Nullable VideoViewModel viewModel);

    @Nullable
    public VolumeManager getVolumeManager() {
        return this.mVolumeManager;
    }

    /**
     * Abstract; the subclass decides how the volume manager reaches the views.
     */
    public abstract void setVolumeManager(@Nullable VolumeManager manager);

    /**
     * Inflates with no parent and no attach, so the caller has to add getRoot() to a hierarchy.
     */
    @NonNull
    public static CoupDetailVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form with an explicit component; the binding that inflateInternal returns for
     * coup_detail_video_layout is cast to this type.
     */
    @Deprecated
    @NonNull
    public static CoupDetailVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CoupDetailVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_detail_video_layout, null, false, component);
    }

    /**
     * root supplies layout parameters, and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static CoupDetailVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant of the three-argument form.
     */
    @Deprecated
    @NonNull
    public static CoupDetailVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoupDetailVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_detail_video_layout, root, attachToRoot, component);
    }

    /**
     * Binds an existing view with the default component; the cast assumes the view came from
     * coup_detail_video_layout.
     */
    public static CoupDetailVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated explicit-component bind; it passes the layout id so the lookup matches this
     * layout.
     */
    @Deprecated
    public static CoupDetailVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CoupDetailVideoLayoutBinding) ViewDataBinding.bind(component, view, R.layout.coup_detail_video_layout);
    }
}
