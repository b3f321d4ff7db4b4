/*
 * Binds the pregnancy_beat layout, whose root is a PregnancyBeatView. inflate builds the tree and
 * passes the root to bind. bind finds twelve children by id, which are TextViews, a Button, an
 * ImageView and three RelativeLayouts, and then casts the root. The root appears twice in the
 * binding: as the private rootView returned by getRoot and as the public beatView field, both the
 * same object. An instance can only be obtained through inflate or bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.PregnancyBeatView;

public final class PregnancyBeatBinding implements ViewBinding {
    @NonNull
    private final PregnancyBeatView rootView;

    /**
     * Found by id beat_count_view, not beat_count: in this binding, field names and ids do not
     * always match.
     */
    @NonNull
    public final TextView beatCount;

    @NonNull
    public final TextView beatDefault;

    @NonNull
    public final Button beatEnd;

    @NonNull
    public final RelativeLayout beatEndView;

    @NonNull
    public final ImageView beatStart;

    @NonNull
    public final RelativeLayout beatStartView;

    @NonNull
    public final TextView beatUnit;

    @NonNull
    public final RelativeLayout beatingCountView;

    @NonNull
    public final TextView countPassed;

    @NonNull
    public final TextView countPassedText;

    /**
     * Not a child view: bind fills this with the root itself, so beatView and getRoot() are the
     * same reference in every binding.
     */
    @NonNull
    public final PregnancyBeatView beatView;

    @NonNull
    public final TextView timePassed;

    @NonNull
    public final TextView timePassedText;

    /**
     * Private, so every instance passes bind's checks first and no field can start out null.
     */
    private PregnancyBeatBinding(@NonNull PregnancyBeatView rootView, @NonNull TextView beatCount,
                                 @NonNull TextView beatDefault, @NonNull Button beatEnd,
                                 @NonNull RelativeLayout beatEndView, @NonNull ImageView beatStart,
                                 @NonNull RelativeLayout beatStartView, @NonNull TextView beatUnit,
                                 @NonNull RelativeLayout beatingCountView,
                                 @NonNull TextView countPassed, @NonNull TextView countPassedText,
                                 @NonNull PregnancyBeatView beatView, @NonNull TextView timePassed,
                                 @NonNull TextView timePassedText) {
        this.rootView = rootView;
        this.beatCount = beatCount;
        this.beatDefault = beatDefault;
        this.beatEnd = beatEnd;
        this.beatEndView = beatEndView;
        this.beatStart = beatStart;
        this.beatStartView = beatStartView;
        this.beatUnit = beatUnit;
        this.beatingCountView = beatingCountView;
        this.countPassed = countPassed;
        this.countPassedText = countPassedText;
        this.beatView = beatView;
        this.timePassed = timePassed;
        this.timePassedText = timePassedText;
    }

    @Override
    @NonNull
    public PregnancyBeatView getRoot() {
        return rootView;
    }

    @NonNull
    public static PregnancyBeatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller receives the PregnancyBeatView root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PregnancyBeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root stays the layout's own view, not parent. Passing
        // true for attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.pregnancy_beat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PregnancyBeatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first child that was
        // not found. For example, if both beat_start and time_passed are absent, beat_start is
        // reported because it is checked earlier.
        missingId: {
            id = R.id.beat_count_view;
            TextView beatCount = ViewBindings.findChildViewById(rootView, id);
            if (beatCount == null) {
                break missingId;
            }

            id = R.id.beat_default;
            TextView beatDefault = ViewBindings.findChildViewById(rootView, id);
            if (beatDefault == null) {
                break missingId;
            }

            id = R.id.beat_end;
            Button beatEnd = ViewBindings.findChildViewById(rootView, id);
            if (beatEnd == null) {
                break missingId;
            }

            id = R.id.beat_end_view;
            RelativeLayout beatEndView = ViewBindings.findChildViewById(rootView, id);
            if (beatEndView == null) {
                break missingId;
            }

            id = R.id.beat_start;
            ImageView beatStart = ViewBindings.findChildViewById(rootView, id);
            if (beatStart == null) {
                break missingId;
            }

            id = R.id.beat_start_view;
            RelativeLayout beatStartView = ViewBindings.findChildViewById(rootView, id);
            if (beatStartView == null) {
                break missingId;
            }

            id = R.id.beat_unit;
            TextView beatUnit = ViewBindings.findChildViewById(rootView, id);
            if (beatUnit == null) {
                break missingId;
            }

            id = R.id.beating_count_view;
            RelativeLayout beatingCountView = ViewBindings.findChildViewById(rootView, id);
            if (beatingCountView == null) {
                break missingId;
            }

            id = R.id.count_passed;
            TextView countPassed = ViewBindings.findChildViewById(rootView, id);
            if (countPassed == null) {
                break missingId;
            }

            id = R.id.count_passed_text;
            TextView countPassedText = ViewBindings.findChildViewById(rootView, id);
            if (countPassedText == null) {
                break missingId;
            }

            // The root is taken directly rather than searched for, because the child lookup only
            // searches below rootView. This cast runs before the time_passed checks, so a root of
            // another type throws ClassCastException even when those last two children are
            // missing.
            PregnancyBeatView beatView = (PregnancyBeatView) rootView;

            id = R.id.time_passed;
            TextView timePassed = ViewBindings.findChildViewById(rootView, id);
            if (timePassed == null) {
                break missingId;
            }

            id = R.id.time_passed_text;
            TextView timePassedText = ViewBindings.findChildViewById(rootView, id);
            if (timePassedText == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the same object is passed both as the
            // root and as beatView.
            return new PregnancyBeatBinding((PregnancyBeatView) rootView, beatCount, beatDefault,
                    beatEnd, beatEndView, beatStart, beatStartView, beatUnit, beatingCountView,
                    countPassed, countPassedText, beatView, timePassed, timePassedText);
        }
        // Turns the numeric id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
