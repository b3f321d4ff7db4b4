/*
 * View-binding holder for the vip_choice_live_item layout, covering a divider, four TextViews
 * including an appointment label, and a RoundCornerImageView under a LinearLayout root. inflate
 * creates the root and delegates to bind. bind resolves the six children in a fixed order inside a
 * labelled block and returns the holder only when all of them exist. Otherwise the last assigned
 * id is resolved to its resource name and reported in a NullPointerException. Callers populate the
 * exposed views themselves, since nothing here binds data.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class VipChoiceLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView descView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind. The divider is the second parameter even though
   * appointmentView is declared as the first field.
   */
  private VipChoiceLiveItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView appointmentView, @NonNull TextView contentView, @NonNull TextView descView,
      @NonNull RoundCornerImageView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appointmentView = appointmentView;
    this.contentView = contentView;
    this.divider = divider;
    this.descView = descView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static VipChoiceLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipChoiceLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_choice_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipChoiceLiveItemBinding bind(@NonNull View rootView) {
    // After a break, this variable still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.vip_choice_live_divider;
      // The divider is checked first, so it is reported even if later views are also absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.vip_choice_live_item_appointment;
      TextView appointmentView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentView == null) {
        break missingId;
      }
      id = R.id.vip_choice_live_item_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.vip_choice_live_item_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.vip_choice_live_item_image;
      // The image must be a RoundCornerImageView, because the lookup result is assigned to that
      // type.
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.vip_choice_live_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and the argument order follows
      // the constructor with the divider before appointmentView.
      return new VipChoiceLiveItemBinding((LinearLayout) rootView, divider, appointmentView,
          contentView, descView, imageView, titleView);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
