/*
 * Holds typed references to the twelve child views of the day_record_item layout, whose root is a
 * LinearLayout, so callers can reach them without repeated id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves each child by id in a fixed order
 * and passes them all to the private constructor. bind can also be called directly on a tree that
 * was inflated elsewhere. Once built, an instance only stores these references and never reassigns
 * them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DayRecordItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather
     * than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView babyDayInfo;

    @NonNull
    public final TextView content;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final TextView day;

    /**
     * dayLine, longLine and shortLine are bound as plain View, so only base View operations are
     * available on them without a cast.
     */
    @NonNull
    public final View dayLine;

    @NonNull
    public final View longLine;

    @NonNull
    public final View shortLine;

    @NonNull
    public final LinearLayout statisticDayInfo;

    @NonNull
    public final TextView subContent;

    @NonNull
    public final TextView subTime;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView yearMonth;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument reaches it as
     * null.
     */
    private DayRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView babyDayInfo,
            @NonNull TextView content, @NonNull RelativeLayout contentView, @NonNull TextView day,
            @NonNull View dayLine, @NonNull View longLine, @NonNull View shortLine,
            @NonNull LinearLayout statisticDayInfo, @NonNull TextView subContent,
            @NonNull TextView subTime, @NonNull TextView type, @NonNull TextView yearMonth) {
        this.rootView = rootView;
        this.babyDayInfo = babyDayInfo;
        this.content = content;
        this.contentView = contentView;
        this.day = day;
        this.dayLine = dayLine;
        this.longLine = longLine;
        this.shortLine = shortLine;
        this.statisticDayInfo = statisticDayInfo;
        this.subContent = subContent;
        this.subTime = subTime;
        this.type = type;
        this.yearMonth = yearMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no parent-derived layout params and stays detached; the caller
     * must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static DayRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build layout params suited
        // to that parent, while attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.day_record_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayRecordItemBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its id.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id that was
        // just tried; reaching the return means all twelve views were found.
        missingId: {
            id = R.id.baby_day_info;
            TextView babyDayInfo = ViewBindings.findChildViewById(rootView, id);
            if (babyDayInfo == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.day_line;
            View dayLine = ViewBindings.findChildViewById(rootView, id);
            if (dayLine == null) {
                break missingId;
            }

            id = R.id.long_line;
            View longLine = ViewBindings.findChildViewById(rootView, id);
            if (longLine == null) {
                break missingId;
            }

            id = R.id.short_line;
            View shortLine = ViewBindings.findChildViewById(rootView, id);
            if (shortLine == null) {
                break missingId;
            }

            id = R.id.statistic_day_info;
            LinearLayout statisticDayInfo = ViewBindings.findChildViewById(rootView, id);
            if (statisticDayInfo == null) {
                break missingId;
            }

            id = R.id.sub_content;
            TextView subContent = ViewBindings.findChildViewById(rootView, id);
            if (subContent == null) {
                break missingId;
            }

            id = R.id.sub_time;
            TextView subTime = ViewBindings.findChildViewById(rootView, id);
            if (subTime == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.year_month;
            TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
            if (yearMonth == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new DayRecordItemBinding((LinearLayout) rootView, babyDayInfo, content,
                    contentView, day, dayLine, longLine, shortLine, statisticDayInfo, subContent,
                    subTime, type, yearMonth);
        }
        // Example: if every view up to sub_content is found but sub_time is absent, id still
        // equals R.id.sub_time here, so the message carries that resource's name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
