/*
 * Binds the record_item_past_daylog_item layout, whose root is a BaseRelativeLayout, to seven
 * typed child fields. Either inflate overload creates the view tree from the layout resource and
 * passes the root to bind. bind resolves every child by ID in a fixed order and builds the holder
 * only when all seven are present. Nothing is cached between calls, so each inflate or bind yields
 * a new holder over whatever views it is given.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class RecordItemPastDaylogItemBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final View longLine;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView subTime;

  @NonNull
  public final TextView type;

  private RecordItemPastDaylogItemBinding(@NonNull BaseRelativeLayout rootView,
      @NonNull TextView content, @NonNull RelativeLayout contentView, @NonNull View longLine,
      @NonNull View shortLine, @NonNull TextView subContent, @NonNull TextView subTime,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.contentView = contentView;
    this.longLine = longLine;
    this.shortLine = shortLine;
    this.subContent = subContent;
    this.subTime = subTime;
    this.type = type;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemPastDaylogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemPastDaylogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from that parent. The root
    // is attached by hand only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.record_item_past_daylog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemPastDaylogItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the ID just
    // tried. For example, if content and content_view exist but long_line does not, the message
    // names long_line. When several children are missing, only the first in this order is
    // reported.
    missingId: {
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

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here even when all seven children were found.
      return new RecordItemPastDaylogItemBinding((BaseRelativeLayout) rootView, content,
          contentView, longLine, shortLine, subContent, subTime, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
