/*
 * Holds typed references to the views of the ConstraintLayout version of the music player and
 * offers static entry points that create them. It has 21 view fields against MusicPlayerBinding's
 * 26. The controller, progressView, settingView, speedView and timeSetView containers are absent,
 * while the controls they group are still exposed. The inflate overloads create a new tree from
 * R.layout.music_player_constrainlayout, and the bind overloads wrap an existing one. Overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.SeekBarWithText;

/**
 * This class is abstract: MusicPlayerConstrainlayoutBindingImpl supplies the views it finds and
 * implements the rebind hooks.
 */
public abstract class MusicPlayerConstrainlayoutBinding extends ViewDataBinding {
    /**
     * The view under this id must be the library's CircleImageView, or the subclass's cast fails.
     */
    @NonNull
    public final CircleImageView album;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ImageView backward;
    @NonNull
    public final ImageView closeTipView;
    @NonNull
    public final TextView contentCopyright;
    @NonNull
    public final TextView countDown;
    @NonNull
    public final ImageView forward;
    @NonNull
    public final ImageView modeSwitch;
    @NonNull
    public final LinearLayout musicAlbumInfo;
    @NonNull
    public final TextView musicAlbumName;
    @NonNull
    public final TextView musicTitle;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView pauseResume;
    @NonNull
    public final ImageView playList;
    @NonNull
    public final ImageView previous;
    /**
     * The view under this id must be the library's SeekBarWithText.
     */
    @NonNull
    public final SeekBarWithText progressBar;
    @NonNull
    public final ImageView speed;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final ImageView timeSet;
    @NonNull
    public final TextView trialTip;
    /**
     * The trial tip keeps its own RelativeLayout container, unlike the five containers dropped
     * from this version.
     */
    @NonNull
    public final RelativeLayout trialTipView;
    /**
     * The views arrive already found and cast, and _localFieldCount is 0 from the subclass. Many
     * parameters share the ImageView type, so swapped arguments still compile but bind the wrong
     * views.
     */
    protected MusicPlayerConstrainlayoutBinding(Object _bindingComponent, View _root
        , int _localFieldCount, CircleImageView album, ImageView backView, ImageView backward
        , ImageView closeTipView, TextView contentCopyright, TextView countDown, ImageView forward
        , ImageView modeSwitch, LinearLayout musicAlbumInfo, TextView musicAlbumName
        , TextView musicTitle, ImageView next, ImageView pauseResume, ImageView playList
        , ImageView previous, SeekBarWithText progressBar, ImageView speed, TextView speedText
        , ImageView timeSet, TextView trialTip, RelativeLayout trialTipView
    ) {
        // Java requires the superclass constructor to run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.album = album;
        this.backView = backView;
        this.backward = backward;
        this.closeTipView = closeTipView;
        this.contentCopyright = contentCopyright;
        this.countDown = countDown;
        this.forward = forward;
        this.modeSwitch = modeSwitch;
        this.musicAlbumInfo = musicAlbumInfo;
        this.musicAlbumName = musicAlbumName;
        this.musicTitle = musicTitle;
        this.next = next;
        this.pauseResume = pauseResume;
        this.playList = playList;
        this.previous = previous;
        this.progressBar = progressBar;
        this.speed = speed;
        this.speedText = speedText;
        this.timeSet = timeSet;
        this.trialTip = trialTip;
        this.trialTipView = trialTipView;
    }

    @NonNull
    public static MusicPlayerConstrainlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a tree with no parent and attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicPlayerConstrainlayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates the ConstraintLayout resource, not R.layout.music_player. The cast assumes the
        // binding created for it is of this type.
        return (MusicPlayerConstrainlayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater,
            R.layout.music_player_constrainlayout, null, false, _bindingComponent);
    }

    @NonNull
    public static MusicPlayerConstrainlayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater uses the parent to create the root's layout params, and attachToRoot
        // decides whether the root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicPlayerConstrainlayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (MusicPlayerConstrainlayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater,
            R.layout.music_player_constrainlayout, root, attachToRoot, _bindingComponent);
    }

    public static MusicPlayerConstrainlayoutBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from music_player_constrainlayout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicPlayerConstrainlayoutBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The layout id passed here must match the one the view was inflated from.
        return (MusicPlayerConstrainlayoutBinding)bind(_bindingComponent, view, R.layout.music_player_constrainlayout);
    }
}
