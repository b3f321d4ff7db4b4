/*
 * Holds typed references to the views of the record_calendar layout, whose root is a
 * RecordCalendarView. The inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up each required child by id in a fixed order and builds the holder from what it finds.
 * Callers either inflate afresh or bind a tree that is already inflated, and every field is set
 * once in the constructor and not reassigned.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.CalendarView;
import com.garritro.babyhealth.biz.record.widget.RecordCalendarView;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * bind returns.
 */
public final class RecordCalendarBinding implements ViewBinding {
    @NonNull
    public final ImageView backToToday;
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final RelativeLayout calendarCenter;
    @NonNull
    public final ImageButton calendarLeft;
    @NonNull
    public final ImageButton calendarRight;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both, so
     * container is the layout's own root rather than a child found by id.
     */
    @NonNull
    public final RecordCalendarView container;
    @NonNull
    private final RecordCalendarView rootView;
    @NonNull
    public final LinearLayout week;
    @NonNull
    public final TextView yearAndMonth;

    /**
     * Argument order differs from field order: the root comes first, and the container, which is
     * that same root, comes seventh.
     */
    private RecordCalendarBinding(@NonNull RecordCalendarView recordCalendarView, @NonNull ImageView imageView, @NonNull CalendarView calendarView, @NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull RecordCalendarView recordCalendarView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = recordCalendarView;
        this.backToToday = imageView;
        this.calendar = calendarView;
        this.calendarCenter = relativeLayout;
        this.calendarLeft = imageButton;
        this.calendarRight = imageButton2;
        this.container = recordCalendarView2;
        this.week = linearLayout;
        this.yearAndMonth = textView;
    }

    /**
     * Searches back_to_today, calendar, calendarCenter, calendarLeft, calendarRight, week and
     * yearandmonth in that order. It stops at the first one ViewBindings.findChildViewById does
     * not find, so only that id is reported even when later ones are also absent.
     */
    @NonNull
    public static RecordCalendarBinding bind(@NonNull View view) {
        // Holds the id of the first missing child, and every path that does not return sets it
        // before the throw below.
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_to_today);
        if (imageView != null) {
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendar);
            if (calendarView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.calendarCenter);
                if (relativeLayout != null) {
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.calendarLeft);
                    if (imageButton != null) {
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.calendarRight);
                        if (imageButton2 != null) {
                            // The root is cast only after five children are found, so a root of
                            // another type throws ClassCastException only once those children
                            // exist; if one of them is missing, the missing-id error is raised
                            // instead.
                            RecordCalendarView recordCalendarView = (RecordCalendarView) view;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.week);
                            if (linearLayout != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.yearandmonth);
                                if (textView != null) {
                                    return new RecordCalendarBinding(recordCalendarView, imageView, calendarView, relativeLayout, imageButton, imageButton2, recordCalendarView, linearLayout, textView);
                                }
                                // Example: with every view present except the yearandmonth
                                // TextView, id becomes R.id.yearandmonth here and the message
                                // names that entry.
                                id = R.id.yearandmonth;
                            } else {
                                id = R.id.week;
                            }
                        } else {
                            id = R.id.calendarRight;
                        }
                    } else {
                        id = R.id.calendarLeft;
                    }
                } else {
                    id = R.id.calendarCenter;
                }
            } else {
                id = R.id.calendar;
            }
        } else {
            id = R.id.back_to_today;
        }
        // getResourceName returns the full name in package:type/entry form, for example ending in
        // id/week, so the message says which layout entry is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecordCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordCalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, so the returned View is the layout root rather
        // than the parent; a parent, when given, is still used to create the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.record_calendar, viewGroup, false);
        // The root is added to the parent after inflating, so bind still receives the layout root;
        // when z is true, viewGroup must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecordCalendarView getRoot() {
        // Returns the same view as container.
        return this.rootView;
    }
}
