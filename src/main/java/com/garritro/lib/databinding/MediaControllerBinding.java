/*
 * View binding for the media controller layout, whose root is itself a MediaController. bind
 * resolves fifteen child views by id in a fixed order and builds the binding from them plus the
 * root. The root is stored twice, as the private rootView returned by getRoot and as the public
 * mediaController field, so both refer to one object. inflate inflates the layout, optionally adds
 * it to a parent and then calls bind, so a missing view fails the same way on both paths.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

import io.viva.videoplayer.widget.MediaController;

public final class MediaControllerBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same instance as mediaController.
     */
    @NonNull
    private final MediaController rootView;

    @NonNull
    public final ImageView audioBg;

    @NonNull
    public final View audioBgFrame;

    @NonNull
    public final ImageView caudioPlay;

    @NonNull
    public final RelativeLayout caudioView;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final ImageView directionInd;

    @NonNull
    public final TextView duration;

    /**
     * Not looked up by id: bind assigns the root view itself to this field.
     */
    @NonNull
    public final MediaController mediaController;

    @NonNull
    public final RelativeLayout normalProgressView;

    @NonNull
    public final ImageView play;

    @NonNull
    public final RelativeLayout playControllerView;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final RelativeLayout progressView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView timePlayed;

    @NonNull
    public final TextView totalTime;

    /**
     * Argument order must match the call in bind; the first and ninth arguments receive the same
     * root instance.
     */
    private MediaControllerBinding(@NonNull MediaController root, @NonNull ImageView audioBgView, @NonNull View audioBgFrameView, @NonNull ImageView caudioPlayView, @NonNull RelativeLayout caudioLayout, @NonNull TextView currentTimeView, @NonNull ImageView directionIndView, @NonNull TextView durationView, @NonNull MediaController controller, @NonNull RelativeLayout normalProgressLayout, @NonNull ImageView playView, @NonNull RelativeLayout playControllerLayout, @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressLayout, @NonNull SeekBar seekBarView, @NonNull TextView timePlayedView, @NonNull TextView totalTimeView) {
        this.rootView = root;
        this.audioBg = audioBgView;
        this.audioBgFrame = audioBgFrameView;
        this.caudioPlay = caudioPlayView;
        this.caudioView = caudioLayout;
        this.currentTime = currentTimeView;
        this.directionInd = directionIndView;
        this.duration = durationView;
        this.mediaController = controller;
        this.normalProgressView = normalProgressLayout;
        this.play = playView;
        this.playControllerView = playControllerLayout;
        this.progressIndicator = progressBar;
        this.progressView = progressLayout;
        this.seekBar = seekBarView;
        this.timePlayed = timePlayedView;
        this.totalTime = totalTimeView;
    }

    @NonNull
    public static MediaControllerBinding bind(@NonNull View view) {
        // Each lookup first stores its id, so the exception names the first missing view in this
        // order. For example, if every view through duration exists but normal_progress_view does
        // not, the message reports normal_progress_view.
        int id = R.id.audio_bg;
        ImageView audioBgView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (audioBgView != null) {
            id = R.id.audio_bg_frame;
            View audioBgFrameView = ViewBindings.findChildViewById(view, id);
            if (audioBgFrameView != null) {
                id = R.id.caudio_play;
                ImageView caudioPlayView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (caudioPlayView != null) {
                    id = R.id.caudio_view;
                    RelativeLayout caudioLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (caudioLayout != null) {
                        id = R.id.current_time;
                        TextView currentTimeView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (currentTimeView != null) {
                            id = R.id.direction_ind;
                            ImageView directionIndView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (directionIndView != null) {
                                id = R.id.duration;
                                TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (durationView != null) {
                                    // The root is cast only after the first seven lookups succeed.
                                    // A root that is not a MediaController therefore throws
                                    // ClassCastException here, while a view missing earlier in the
                                    // order is still reported first by the missing-view exception.
                                    MediaController mediaController = (MediaController) view;
                                    id = R.id.normal_progress_view;
                                    RelativeLayout normalProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (normalProgressLayout != null) {
                                        id = R.id.play;
                                        ImageView playView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (playView != null) {
                                            id = R.id.play_controller_view;
                                            RelativeLayout playControllerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (playControllerLayout != null) {
                                                id = R.id.progress_indicator;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (progressBar != null) {
                                                    id = R.id.progress_view;
                                                    RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (progressLayout != null) {
                                                        // The search is limited to children of this root, so
                                                        // another layout that uses the same seek_bar id does
                                                        // not affect this lookup.
                                                        id = R.id.seek_bar;
                                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                                                        if (seekBar != null) {
                                                            id = R.id.time_played;
                                                            TextView timePlayedView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (timePlayedView != null) {
                                                                id = R.id.total_time;
                                                                TextView totalTimeView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (totalTimeView != null) {
                                                                    // Argument order mirrors the constructor, with
                                                                    // mediaController passed both as the root and as the
                                                                    // mediaController field.
                                                                    return new MediaControllerBinding(mediaController, audioBgView, audioBgFrameView, caudioPlayView, caudioLayout, currentTimeView, directionIndView, durationView, mediaController, normalProgressLayout, playView, playControllerLayout, progressBar, progressLayout, seekBar, timePlayedView, totalTimeView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; id then holds that lookup's id, which getResourceName
        // turns into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MediaControllerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent: no layout params from a container and no attach.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediaControllerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the add happens explicitly below; with z true, viewGroup must
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.media_controller, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind casts the root to MediaController, so the layout's top-level element must be that
        // class.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MediaController getRoot() {
        // Typed as MediaController so callers can use controller methods without casting.
        return this.rootView;
    }
}
