/*
 * Binds the record_item_past_daylog layout to typed fields. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up the two text views
 * and the linear layout by ID and packs them, with the root, into a holder whose fields are all
 * final. The root, a BaseRelativeLayout, is exposed both through getRoot and through the
 * rootLayout field. A root of another type fails the casts in bind with ClassCastException, and a
 * missing child fails with NullPointerException.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class RecordItemPastDaylogBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final TextView addRecord;

  @NonNull
  public final BaseRelativeLayout rootLayout;

  @NonNull
  public final LinearLayout pastLogView;

  @NonNull
  public final TextView toStatistic;

  private RecordItemPastDaylogBinding(@NonNull BaseRelativeLayout rootView,
      @NonNull TextView addRecord, @NonNull BaseRelativeLayout rootLayout,
      @NonNull LinearLayout pastLogView, @NonNull TextView toStatistic) {
    this.rootView = rootView;
    this.addRecord = addRecord;
    this.rootLayout = rootLayout;
    this.pastLogView = pastLogView;
    this.toStatistic = toStatistic;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemPastDaylogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemPastDaylogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false lets parent supply the root's layout
    // params without adding the root to it. Adding is done separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.record_item_past_daylog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemPastDaylogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_record;
      TextView addRecord = ViewBindings.findChildViewById(rootView, id);
      if (addRecord == null) {
        break missingId;
      }

      // The root itself fills rootLayout, so it needs no lookup and can never be reported missing.
      // This cast runs only after add_record is found.
      BaseRelativeLayout rootLayout = (BaseRelativeLayout) rootView;

      id = R.id.past_log_view;
      LinearLayout pastLogView = ViewBindings.findChildViewById(rootView, id);
      if (pastLogView == null) {
        break missingId;
      }

      id = R.id.to_statistic;
      TextView toStatistic = ViewBindings.findChildViewById(rootView, id);
      if (toStatistic == null) {
        break missingId;
      }

      return new RecordItemPastDaylogBinding((BaseRelativeLayout) rootView, addRecord, rootLayout,
          pastLogView, toStatistic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
