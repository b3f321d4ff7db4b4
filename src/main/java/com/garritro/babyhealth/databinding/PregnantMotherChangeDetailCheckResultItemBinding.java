/*
 * Holds the root RelativeLayout, a CircleImageView dot and a title TextView for a check-result
 * item layout. inflate builds the view tree unattached, adds it to the given parent only when
 * asked, and delegates to bind. bind finds both children by id and throws an exception naming the
 * first one it could not find.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class PregnantMotherChangeDetailCheckResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView dot;

  @NonNull
  public final TextView title;

  private PregnantMotherChangeDetailCheckResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView dot, @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnantMotherChangeDetailCheckResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnantMotherChangeDetailCheckResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pregnant_mother_change_detail_check_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnantMotherChangeDetailCheckResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dot is checked before the title, so when both are missing the error names the dot id.
      id = R.id.pregnant_mother_change_detail_check_result_item_dot;
      CircleImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.pregnant_mother_change_detail_check_result_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new PregnantMotherChangeDetailCheckResultItemBinding((RelativeLayout) rootView, dot,
          title);
    }
    // id still holds the failed lookup, and getResourceName turns it into the resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
