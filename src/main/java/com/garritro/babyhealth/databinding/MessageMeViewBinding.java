/*
 * Binds the message entry layout by resolving eleven child views by id into public final fields,
 * next to the root RelativeLayout. Both inflate overloads create the tree from
 * R.layout.message_me_view and delegate to bind, so every instance is built there with all fields
 * non-null. bind searches in a fixed order and stops at the first id it cannot find, turning that
 * id into its resource name for the exception message.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class MessageMeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CircleImageView headerImageView;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView meContent;

  /**
   * Declared as TextView, and bind assigns the lookup result to this type, so if the layout places
   * a different widget under me_image_view the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView meImageView;

  @NonNull
  public final RelativeLayout nameTimeView;

  @NonNull
  public final TextView userContent;

  @NonNull
  public final LinearLayout userImageLayout;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userTimeView;

  /**
   * Arguments are positional and eight of them share the TextView type, so swapping two in bind's
   * call still compiles but wires fields to the wrong views.
   */
  private MessageMeViewBinding(@NonNull RelativeLayout root, @NonNull LinearLayout contentView,
      @NonNull CircleImageView headerImageView, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull TextView meContent,
      @NonNull TextView meImageView, @NonNull RelativeLayout nameTimeView,
      @NonNull TextView userContent, @NonNull LinearLayout userImageLayout,
      @NonNull TextView userNameView, @NonNull TextView userTimeView) {
    this.root = root;
    this.contentView = contentView;
    this.headerImageView = headerImageView;
    this.location = location;
    this.locationLayout = locationLayout;
    this.meContent = meContent;
    this.meImageView = meImageView;
    this.nameTimeView = nameTimeView;
    this.userContent = userContent;
    this.userImageLayout = userImageLayout;
    this.userNameView = userNameView;
    this.userTimeView = userTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageMeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break leaves it naming the first missing view;
    // for example, if user_content is absent, all seven earlier lookups succeeded, the message
    // names user_content, and the three views after it are never searched.
    missingId: {
      id = R.id.content_view;
      // The return type is inferred from the local variable; a widget of another type under this
      // id throws ClassCastException here instead of taking the missing-id path.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      CircleImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.me_content;
      TextView meContent = ViewBindings.findChildViewById(rootView, id);
      if (meContent == null) {
        break missingId;
      }

      id = R.id.me_image_view;
      TextView meImageView = ViewBindings.findChildViewById(rootView, id);
      if (meImageView == null) {
        break missingId;
      }

      id = R.id.name_time_view;
      RelativeLayout nameTimeView = ViewBindings.findChildViewById(rootView, id);
      if (nameTimeView == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      LinearLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_time_view;
      TextView userTimeView = ViewBindings.findChildViewById(rootView, id);
      if (userTimeView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a RelativeLayout
      // fails here with ClassCastException even though every child was found.
      return new MessageMeViewBinding((RelativeLayout) rootView, contentView, headerImageView,
          location, locationLayout, meContent, meImageView, nameTimeView, userContent,
          userImageLayout, userNameView, userTimeView);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageMeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while parent still shapes the root's layout
    // params; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.message_me_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
