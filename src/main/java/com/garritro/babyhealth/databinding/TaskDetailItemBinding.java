/*
 * Gives typed access to the views of the task_detail_item layout. Either inflate overload builds
 * the tree from that layout and passes it to bind, or a caller hands an existing tree straight to
 * bind. bind finds every required child in a fixed order and builds the holder only after all of
 * them are found. If a child is missing, binding stops with an exception that names its id, so a
 * returned instance has all eight view fields set.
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

public final class TaskDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completeCountTv;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * This is the same RelativeLayout object that getRoot returns, because bind fills it by casting
   * the root instead of searching below it.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private TaskDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView completeCountTv,
      @NonNull ImageView buttonIcon, @NonNull LinearLayout buttonLayout,
      @NonNull TextView buttonText, @NonNull TextView content, @NonNull LinearLayout innerLayout,
      @NonNull RelativeLayout itemLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.completeCountTv = completeCountTv;
    this.buttonIcon = buttonIcon;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.content = content;
    this.innerLayout = innerLayout;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters are applied to the root. Attaching is
    // always false here and done by hand below, so the result is the same either way. Passing true
    // for attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.task_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailItemBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress. A failed lookup leaves the labelled block with
    // id still set, so the message names the first absent view in field order, even when later
    // ones are missing too.
    int id;
    missingId: {
      id = R.id.complete_count_tv;
      TextView completeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (completeCountTv == null) {
        break missingId;
      }

      id = R.id.task_detail_item_button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.task_detail_item_button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.task_detail_item_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.task_detail_item_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.task_detail_item_inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view exception.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.task_detail_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TaskDetailItemBinding((RelativeLayout) rootView, completeCountTv, buttonIcon,
          buttonLayout, buttonText, content, innerLayout, itemLayout, title);
    }
    // This line is reached only through a break, so id is always assigned by then. getResourceName
    // turns the int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
