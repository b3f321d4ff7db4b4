/*
 * Inflates the consult_doctor_card_view layout and wraps its LinearLayout root and ten child
 * views, including a CircleImageView, as typed fields. bind looks the children up by ID in the
 * order they are declared and returns a binding only when all ten are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. inflate always inflates unattached and adds
 * the view itself when asked, so a true attach flag needs a real parent.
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
import com.garritro.lib.ui.view.CircleImageView;

/**
 * The class is final, and its fields are set once by the private constructor, which only bind
 * calls.
 */
public final class ConsultDoctorCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorTitle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView introduceContent;

  @NonNull
  public final TextView introduceTitle;

  /**
   * Found through the iv_userhead ID and typed as CircleImageView, so the view at that ID must be
   * of that type.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView skilledContent;

  @NonNull
  public final TextView skilledTitle;

  /**
   * The last lookup in bind. A layout missing only this view still fails with its name.
   */
  @NonNull
  public final TextView timestamp;

  /**
   * The parameters follow the order of the field declarations, and bind passes the views it finds
   * in that same order.
   */
  private ConsultDoctorCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doctorName, @NonNull TextView doctorTitle, @NonNull TextView hint,
      @NonNull LinearLayout hintLayout, @NonNull TextView introduceContent,
      @NonNull TextView introduceTitle, @NonNull CircleImageView userHead,
      @NonNull TextView skilledContent, @NonNull TextView skilledTitle,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.doctorName = doctorName;
    this.doctorTitle = doctorTitle;
    this.hint = hint;
    this.hintLayout = hintLayout;
    this.introduceContent = introduceContent;
    this.introduceTitle = introduceTitle;
    this.userHead = userHead;
    this.skilledContent = skilledContent;
    this.skilledTitle = skilledTitle;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDoctorCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDoctorCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. The parent is only used for layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.consult_doctor_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDoctorCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and each breaks out as soon as a view is missing. id therefore
    // always holds the failing ID when control reaches the throw.
    missingId: {
      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_title;
      TextView doctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.introduce_content;
      TextView introduceContent = ViewBindings.findChildViewById(rootView, id);
      if (introduceContent == null) {
        break missingId;
      }

      id = R.id.introduce_title;
      TextView introduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitle == null) {
        break missingId;
      }

      // The ID used here is iv_userhead, which the error message would report if this view is
      // absent.
      id = R.id.iv_userhead;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.skilled_content;
      TextView skilledContent = ViewBindings.findChildViewById(rootView, id);
      if (skilledContent == null) {
        break missingId;
      }

      id = R.id.skilled_title;
      TextView skilledTitle = ViewBindings.findChildViewById(rootView, id);
      if (skilledTitle == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ConsultDoctorCardViewBinding((LinearLayout) rootView, doctorName, doctorTitle,
          hint, hintLayout, introduceContent, introduceTitle, userHead, skilledContent,
          skilledTitle, timestamp);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
