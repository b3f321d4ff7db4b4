/*
 * Binds the fragment_daily_record layout to typed fields: a pull-to-refresh list, three text views
 * and a linear layout, all under a RelativeLayout root. The inflate methods create the view tree
 * and hand it to bind. bind looks up each id in turn and either builds the binding or throws,
 * naming the first id it could not find. The constructor is private, so instances come only from
 * bind.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class FragmentDailyRecordBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PullToRefreshListView dailyRecordList;

    @NonNull
    public final TextView noRecordMain;

    @NonNull
    public final TextView noRecordSub;

    @NonNull
    public final TextView recordMainHeaderNoData;

    @NonNull
    public final LinearLayout todayNoRecord;

    private FragmentDailyRecordBinding(
                                     @NonNull RelativeLayout rootView,
                                     @NonNull PullToRefreshListView dailyRecordList,
                                     @NonNull TextView noRecordMain,
                                     @NonNull TextView noRecordSub,
                                     @NonNull TextView recordMainHeaderNoData,
                                     @NonNull LinearLayout todayNoRecord
    ) {
        this.rootView = rootView;
        this.dailyRecordList = dailyRecordList;
        this.noRecordMain = noRecordMain;
        this.noRecordSub = noRecordSub;
        this.recordMainHeaderNoData = recordMainHeaderNoData;
        this.todayNoRecord = todayNoRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind cast the root to.
        return rootView;
    }

    @NonNull
    public static FragmentDailyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is created without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDailyRecordBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards lets the parent supply layout
        // params while attaching only on request. When attachToParent is true, parent must not be
        // null, or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_daily_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDailyRecordBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so that after a break it still names the missing view.
        int id;
        // Any lookup that returns null breaks out of this labelled block straight to the throw
        // below, skipping the remaining lookups.
        missingId: {
            id = R.id.daily_record_list;
            PullToRefreshListView dailyRecordList = ViewBindings.findChildViewById(rootView, id);
            if (dailyRecordList == null) {
                break missingId;
            }

            id = R.id.no_record_main;
            TextView noRecordMain = ViewBindings.findChildViewById(rootView, id);
            if (noRecordMain == null) {
                break missingId;
            }

            id = R.id.no_record_sub;
            TextView noRecordSub = ViewBindings.findChildViewById(rootView, id);
            if (noRecordSub == null) {
                break missingId;
            }

            id = R.id.record_main_header_no_data;
            TextView recordMainHeaderNoData = ViewBindings.findChildViewById(rootView, id);
            if (recordMainHeaderNoData == null) {
                break missingId;
            }

            id = R.id.today_no_record;
            LinearLayout todayNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (todayNoRecord == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the given root is not a RelativeLayout.
            return new FragmentDailyRecordBinding((RelativeLayout) rootView, dailyRecordList,
                    noRecordMain, noRecordSub, recordMainHeaderNoData, todayNoRecord);
        }
        // Example: if no_record_sub is absent, id still holds R.id.no_record_sub and the message
        // ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
