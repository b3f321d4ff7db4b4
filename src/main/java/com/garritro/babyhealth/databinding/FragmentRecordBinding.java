/*
 * Keeps direct references to the views of the fragment_record layout, so callers can skip repeated
 * findViewById lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each of the eight required children by id and throws at the
 * first one it cannot find. Only when every lookup succeeds does the private constructor store the
 * views in final fields. getRoot returns the top-level LinearLayout that all of those children sit
 * under.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.WeekView;

public final class FragmentRecordBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts it to LinearLayout only after all child lookups
     * succeed, so a layout with a different root type fails at that cast with a ClassCastException
     * rather than with a missing-id message.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button addRecord;
    @NonNull
    public final LinearLayout calendarClickArea;
    @NonNull
    public final TextView recordBabyday;
    @NonNull
    public final TextView recordDate;
    @NonNull
    public final LinearLayout recordDateLayout;
    @NonNull
    public final ViewPager recordViewpager;
    @NonNull
    public final WeekView recordWeekview;
    @NonNull
    public final RelativeLayout recordWeekviewLayout;

    /**
     * Private, so instances come only from bind, which makes sure every argument was found under
     * the same root before anything is stored.
     */
    private FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull Button addRecord,
                                  @NonNull LinearLayout calendarClickArea, @NonNull TextView recordBabyday,
                                  @NonNull TextView recordDate, @NonNull LinearLayout recordDateLayout,
                                  @NonNull ViewPager recordViewpager, @NonNull WeekView recordWeekview,
                                  @NonNull RelativeLayout recordWeekviewLayout) {
        this.rootView = rootView;
        this.addRecord = addRecord;
        this.calendarClickArea = calendarClickArea;
        this.recordBabyday = recordBabyday;
        this.recordDate = recordDate;
        this.recordDateLayout = recordDateLayout;
        this.recordViewpager = recordViewpager;
        this.recordWeekview = recordWeekview;
        this.recordWeekviewLayout = recordWeekviewLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container from which to build layout parameters
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. If it were true, the inflater would return the parent
        // instead of the layout's own root, and bind would then search the wrong view. The parent
        // is still passed so the root's layout parameters can be built from it.
        View root = inflater.inflate(R.layout.fragment_record, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the binding tied to the layout's root. This
            // path needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block gives every lookup one shared failure exit. A break leaves id holding
        // the id that was not found, while full success returns from inside the block. Example: if
        // add_record is found but calendar_click_area is not, the second check breaks with id
        // equal to R.id.calendar_click_area.
        missingId: {
            id = R.id.add_record;
            Button addRecord = ViewBindings.findChildViewById(rootView, id);
            if (addRecord == null) {
                break missingId;
            }

            id = R.id.calendar_click_area;
            LinearLayout calendarClickArea = ViewBindings.findChildViewById(rootView, id);
            if (calendarClickArea == null) {
                break missingId;
            }

            id = R.id.record_babyday;
            TextView recordBabyday = ViewBindings.findChildViewById(rootView, id);
            if (recordBabyday == null) {
                break missingId;
            }

            id = R.id.record_date;
            TextView recordDate = ViewBindings.findChildViewById(rootView, id);
            if (recordDate == null) {
                break missingId;
            }

            id = R.id.record_date_layout;
            LinearLayout recordDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordDateLayout == null) {
                break missingId;
            }

            id = R.id.record_viewpager;
            ViewPager recordViewpager = ViewBindings.findChildViewById(rootView, id);
            if (recordViewpager == null) {
                break missingId;
            }

            id = R.id.record_weekview;
            WeekView recordWeekview = ViewBindings.findChildViewById(rootView, id);
            if (recordWeekview == null) {
                break missingId;
            }

            id = R.id.record_weekview_layout;
            RelativeLayout recordWeekviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordWeekviewLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null, so every public field of the
            // binding is set.
            return new FragmentRecordBinding((LinearLayout) rootView, addRecord, calendarClickArea,
                    recordBabyday, recordDate, recordDateLayout, recordViewpager, recordWeekview,
                    recordWeekviewLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in id/calendar_click_area in the example above instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
