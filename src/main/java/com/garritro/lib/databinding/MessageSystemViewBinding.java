/*
 * Wraps the system-message layout's root RelativeLayout and six child views in final typed fields:
 * a header image, a content layout, and content, more, time and title text. inflate creates the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MessageSystemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headerImageView;

  @NonNull
  public final LinearLayout msgSysContentView;

  @NonNull
  public final TextView sysContentView;

  @NonNull
  public final TextView sysMoreView;

  @NonNull
  public final TextView sysTimeView;

  @NonNull
  public final TextView sysTitleView;

  private MessageSystemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headerImageView, @NonNull LinearLayout msgSysContentView,
      @NonNull TextView sysContentView, @NonNull TextView sysMoreView,
      @NonNull TextView sysTimeView, @NonNull TextView sysTitleView) {
    this.rootView = rootView;
    this.headerImageView = headerImageView;
    this.msgSysContentView = msgSysContentView;
    this.sysContentView = sysContentView;
    this.sysMoreView = sysMoreView;
    this.sysTimeView = sysTimeView;
    this.sysTitleView = sysTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSystemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
    // until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSystemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets the parent shape the root's LayoutParams without adding
    // it. The addView below does the attaching, and it throws if parent is null.
    View root = inflater.inflate(R.layout.message_system_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSystemViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If both sys_time_view and sys_title_view are missing, sys_time_view is checked first and is
    // the one named.
    missingId: {
      id = R.id.header_image_view;
      // The search covers only the descendants of rootView. A view of the wrong class under this
      // id fails the assignment with ClassCastException rather than giving null.
      CircleImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.msg_sys_content_view;
      LinearLayout msgSysContentView = ViewBindings.findChildViewById(rootView, id);
      if (msgSysContentView == null) {
        break missingId;
      }

      id = R.id.sys_content_view;
      TextView sysContentView = ViewBindings.findChildViewById(rootView, id);
      if (sysContentView == null) {
        break missingId;
      }

      id = R.id.sys_more_view;
      TextView sysMoreView = ViewBindings.findChildViewById(rootView, id);
      if (sysMoreView == null) {
        break missingId;
      }

      id = R.id.sys_time_view;
      TextView sysTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sysTimeView == null) {
        break missingId;
      }

      id = R.id.sys_title_view;
      TextView sysTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sysTitleView == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise this cast throws once all six lookups
      // pass.
      return new MessageSystemViewBinding((RelativeLayout) rootView, headerImageView,
          msgSysContentView, sysContentView, sysMoreView, sysTimeView, sysTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
