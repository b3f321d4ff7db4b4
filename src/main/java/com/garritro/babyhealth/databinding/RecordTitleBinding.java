/*
 * Binds a title bar laid out in a relative layout: a feed panel, the title text and its container,
 * a statistic text, a tip count, a tip record button and an indicator image. inflate builds the
 * layout detached, optionally adds it to parent, then hands the root to bind. bind resolves all
 * seven children by id and fails on the first one it cannot find.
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

public final class RecordTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout feedView;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final RelativeLayout recordTitleView;

  @NonNull
  public final TextView statisticLeft;

  @NonNull
  public final TextView tipCount;

  @NonNull
  public final Button tipRecord;

  @NonNull
  public final ImageView titleIndicator;

  private RecordTitleBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout feedView,
      @NonNull TextView recordTitle, @NonNull RelativeLayout recordTitleView,
      @NonNull TextView statisticLeft, @NonNull TextView tipCount, @NonNull Button tipRecord,
      @NonNull ImageView titleIndicator) {
    this.root = root;
    this.feedView = feedView;
    this.recordTitle = recordTitle;
    this.recordTitleView = recordTitleView;
    this.statisticLeft = statisticLeft;
    this.tipCount = tipCount;
    this.tipRecord = tipRecord;
    this.titleIndicator = titleIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.record_title, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the one-argument inflate never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Seven lookups run in a fixed order from feed_view to title_indicator; the first absent one
    // ends the block, so the exception always names the earliest missing id in this order.
    missingId: {
      id = R.id.feed_view;
      RelativeLayout feedView = ViewBindings.findChildViewById(rootView, id);
      if (feedView == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so record_title_view must be a descendant even
      // though the root is also a RelativeLayout.
      id = R.id.record_title_view;
      RelativeLayout recordTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleView == null) {
        break missingId;
      }

      id = R.id.statistic_left;
      TextView statisticLeft = ViewBindings.findChildViewById(rootView, id);
      if (statisticLeft == null) {
        break missingId;
      }

      id = R.id.tip_count;
      TextView tipCount = ViewBindings.findChildViewById(rootView, id);
      if (tipCount == null) {
        break missingId;
      }

      id = R.id.tip_record;
      // Assigning to Button means a view under tip_record of another class throws
      // ClassCastException instead of the missing-view exception.
      Button tipRecord = ViewBindings.findChildViewById(rootView, id);
      if (tipRecord == null) {
        break missingId;
      }

      id = R.id.title_indicator;
      ImageView titleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleIndicator == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a RelativeLayout.
      return new RecordTitleBinding((RelativeLayout) rootView, feedView, recordTitle,
          recordTitleView, statisticLeft, tipCount, tipRecord, titleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
