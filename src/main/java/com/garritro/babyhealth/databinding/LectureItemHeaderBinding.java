/*
 * Holds typed references to the views of the lecture_item_header layout, so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind resolves all thirteen child ids in a fixed order and builds the instance through the
 * private constructor. It stops at the first absent id and throws an exception naming it, so a
 * returned binding never carries a null field. All references are final and are set once, in the
 * constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class LectureItemHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View contentLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView intoView;

  /**
   * Typed as the library's BaseTextView, so the view under listen_count_view must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseTextView listenCountView;

  @NonNull
  public final ImageView listenIconView;

  @NonNull
  public final LinearLayout listenLayout;

  @NonNull
  public final View listviewLine;

  @NonNull
  public final TextView teacherContentView;

  @NonNull
  public final TextView teacherTitleView;

  @NonNull
  public final TextView timeContentView;

  @NonNull
  public final TextView timeTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView vipView;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LectureItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View contentLine,
      @NonNull ImageView imageView, @NonNull TextView intoView,
      @NonNull BaseTextView listenCountView, @NonNull ImageView listenIconView,
      @NonNull LinearLayout listenLayout, @NonNull View listviewLine,
      @NonNull TextView teacherContentView, @NonNull TextView teacherTitleView,
      @NonNull TextView timeContentView, @NonNull TextView timeTitleView,
      @NonNull TextView titleView, @NonNull ImageView vipView) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.imageView = imageView;
    this.intoView = intoView;
    this.listenCountView = listenCountView;
    this.listenIconView = listenIconView;
    this.listenLayout = listenLayout;
    this.listviewLine = listviewLine;
    this.teacherContentView = teacherContentView;
    this.teacherTitleView = teacherTitleView;
    this.timeContentView = timeContentView;
    this.timeTitleView = timeTitleView;
    this.titleView = titleView;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static LectureItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, and the
    // root is the view bind must receive; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.lecture_item_header, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureItemHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step stores the id before its lookup, so on a break id names exactly the view that was
    // missing; the ids are tried in the same order as the fields.
    missingId: {
      id = R.id.content_line;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, and returns null when rootView is not a ViewGroup.
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.into_view;
      TextView intoView = ViewBindings.findChildViewById(rootView, id);
      if (intoView == null) {
        break missingId;
      }

      id = R.id.listen_count_view;
      BaseTextView listenCountView = ViewBindings.findChildViewById(rootView, id);
      if (listenCountView == null) {
        break missingId;
      }

      id = R.id.listen_icon_view;
      ImageView listenIconView = ViewBindings.findChildViewById(rootView, id);
      if (listenIconView == null) {
        break missingId;
      }

      id = R.id.listen_layout;
      LinearLayout listenLayout = ViewBindings.findChildViewById(rootView, id);
      if (listenLayout == null) {
        break missingId;
      }

      id = R.id.listview_line;
      View listviewLine = ViewBindings.findChildViewById(rootView, id);
      if (listviewLine == null) {
        break missingId;
      }

      id = R.id.teacher_content_view;
      TextView teacherContentView = ViewBindings.findChildViewById(rootView, id);
      if (teacherContentView == null) {
        break missingId;
      }

      id = R.id.teacher_title_view;
      TextView teacherTitleView = ViewBindings.findChildViewById(rootView, id);
      if (teacherTitleView == null) {
        break missingId;
      }

      id = R.id.time_content_view;
      TextView timeContentView = ViewBindings.findChildViewById(rootView, id);
      if (timeContentView == null) {
        break missingId;
      }

      id = R.id.time_title_view;
      TextView timeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new LectureItemHeaderBinding((RelativeLayout) rootView, contentLine, imageView,
          intoView, listenCountView, listenIconView, listenLayout, listviewLine, teacherContentView,
          teacherTitleView, timeContentView, timeTitleView, titleView, vipView);
    }
    // Example: if image_view is absent, the block breaks right after content_line succeeds, id is
    // R.id.image_view, and getResourceName yields a name of the form package:id/image_view, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
