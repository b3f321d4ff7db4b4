/*
 * Holds typed references to the views of the music player layout and offers static entry points
 * that create them. Each public field holds one view and is assigned exactly once, in a
 * constructor that only a subclass can call. The inflate overloads build a new view tree from the
 * layout resource together with its binding. The bind overloads attach a binding to a view tree
 * that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, and those do the work.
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
 * This class is abstract: MusicPlayerBindingImpl finds each view in the inflated tree, passes it
 * up through the constructor and implements the rebind hooks.
 */
public abstract class MusicPlayerBinding extends ViewDataBinding {
    /**
     * The view under the album id must be a CircleImageView from the shared UI library, or the
     * subclass's cast fails while the binding is built.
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
    public final LinearLayout controller;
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
     * The view under the progress_bar id must be a SeekBarWithText, the library widget, not a
     * plain SeekBar.
     */
    @NonNull
    public final SeekBarWithText progressBar;
    @NonNull
    public final RelativeLayout progressView;
    @NonNull
    public final LinearLayout settingView;
    @NonNull
    public final ImageView speed;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final LinearLayout speedView;
    @NonNull
    public final ImageView timeSet;
    @NonNull
    public final LinearLayout timeSetView;
    @NonNull
    public final TextView trialTip;
    @NonNull
    public final RelativeLayout trialTipView;
    /**
     * The views arrive already found and cast. _localFieldCount is the number of observable fields
     * the subclass tracks, and MusicPlayerBindingImpl passes 0. Many parameters share the
     * ImageView type, so a caller that reorders its arguments still compiles but binds the wrong
     * views.
     */
    protected MusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView album, ImageView backView, ImageView backward, ImageView closeTipView
        , TextView contentCopyright, LinearLayout controller, TextView countDown, ImageView forward
        , ImageView modeSwitch, LinearLayout musicAlbumInfo, TextView musicAlbumName
        , TextView musicTitle, ImageView next, ImageView pauseResume, ImageView playList
        , ImageView previous, SeekBarWithText progressBar, RelativeLayout progressView
        , LinearLayout settingView, ImageView speed, TextView speedText, LinearLayout speedView
        , ImageView timeSet, LinearLayout timeSetView, TextView trialTip, RelativeLayout trialTipView
    ) {
        // Java requires the superclass constructor to run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.album = album;
        this.backView = backView;
        this.backward = backward;
        this.closeTipView = closeTipView;
        this.contentCopyright = contentCopyright;
        this.controller = controller;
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
        this.progressView = progressView;
        this.settingView = settingView;
        this.speed = speed;
        this.speedText = speedText;
        this.speedView = speedView;
        this.timeSet = timeSet;
        this.timeSetView = timeSetView;
        this.trialTip = trialTip;
        this.trialTipView = trialTipView;
    }

    /**
     * Creates a tree with no parent and attachToRoot false by going through the component overload
     * below.
     */
    @NonNull
    public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.music_player and returns the binding the library
        // creates for it. The cast assumes that binding is a MusicPlayerBinding.
        return (MusicPlayerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.music_player, null, false, _bindingComponent);
    }

    /**
     * When a parent is given, LayoutInflater uses it to create the root's layout params;
     * attachToRoot decides whether the root is also added to it as a child.
     */
    @NonNull
    public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (MusicPlayerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.music_player, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from music_player instead of inflating a new one.
     */
    public static MusicPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicPlayerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind resolves the binding for this view and layout id, and the cast
        // narrows the result to this type.
        return (MusicPlayerBinding)bind(_bindingComponent, view, R.layout.music_player);
    }
}
