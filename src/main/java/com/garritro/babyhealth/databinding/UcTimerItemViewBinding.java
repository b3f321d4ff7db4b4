/*
 * Binds the uc_timer_item_view layout, a RelativeLayout root with six required children, to final
 * typed fields. The inflate overloads create the tree and pass it to bind, which looks up each
 * child by ID in a fixed order. bind either returns a filled binding or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class UcTimerItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field references a descendant of this view.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final RelativeLayout itemHeaderLayout;

  @NonNull
  public final LinearLayout itemTitleLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView ucDateView;

  @NonNull
  public final TextView ucWeekView;

  private UcTimerItemViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout itemContentLayout, @NonNull RelativeLayout itemHeaderLayout,
      @NonNull LinearLayout itemTitleLayout, @NonNull View lineView, @NonNull TextView ucDateView,
      @NonNull TextView ucWeekView) {
    this.rootLayout = rootLayout;
    this.itemContentLayout = itemContentLayout;
    this.itemHeaderLayout = itemHeaderLayout;
    this.itemTitleLayout = itemTitleLayout;
    this.lineView = lineView;
    this.ucDateView = ucDateView;
    this.ucWeekView = ucWeekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UcTimerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcTimerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uc_timer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcTimerItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // A break from this block skips the return and leaves id set to the lookup that failed, which
    // the throw below reports.
    missingId: {
      id = R.id.item_content_layout;
      LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.item_header_layout;
      RelativeLayout itemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.item_title_layout;
      LinearLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      // Resource IDs are shared across layouts, so the header binding uses this same line_view ID;
      // each lookup is confined to this rootView's descendants.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.uc_date_view;
      TextView ucDateView = ViewBindings.findChildViewById(rootView, id);
      if (ucDateView == null) {
        break missingId;
      }

      id = R.id.uc_week_view;
      TextView ucWeekView = ViewBindings.findChildViewById(rootView, id);
      if (ucWeekView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout.
      return new UcTimerItemViewBinding((RelativeLayout) rootView, itemContentLayout,
          itemHeaderLayout, itemTitleLayout, lineView, ucDateView, ucWeekView);
    }
    // Runs only after a break; nothing after the break changes id, so the resolved name is the
    // failed lookup's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
