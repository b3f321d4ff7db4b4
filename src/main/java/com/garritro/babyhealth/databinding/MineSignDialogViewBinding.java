/*
 * Binds the mine_sign_dialog_view layout to an object that holds its RelativeLayout root and ten
 * views, among them a YdNumberView. The inflate methods create the view tree and pass it to bind.
 * bind finds nine of the views by id in a fixed order and takes dialogLayout from the root itself.
 * If any searched view is absent, it throws with that id's resource name, so a returned instance
 * has every field set.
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
import com.garritro.babyhealth.biz.home.widget.YdNumberView;

public final class MineSignDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * A child found by the content_layout id, distinct from the root and from dialogLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final YdNumberView dayView;

  @NonNull
  public final TextView dyCountView;

  @NonNull
  public final ImageView flyYdView;

  @NonNull
  public final TextView signBtnView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView successTextView;

  /**
   * Private, so every instance comes from bind after all ten views have been checked; dialogLayout
   * and rootView always arrive as the same object.
   */
  private MineSignDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImageView, @NonNull ImageView closeImageView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout dayLayout,
      @NonNull YdNumberView dayView, @NonNull TextView dyCountView, @NonNull ImageView flyYdView,
      @NonNull TextView signBtnView, @NonNull RelativeLayout dialogLayout,
      @NonNull TextView successTextView) {
    this.rootView = rootView;
    this.centerImageView = centerImageView;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.dayLayout = dayLayout;
    this.dayView = dayView;
    this.dyCountView = dyCountView;
    this.flyYdView = flyYdView;
    this.signBtnView = signBtnView;
    this.dialogLayout = dialogLayout;
    this.successTextView = successTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSignDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSignDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_sign_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSignDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break out of this block leaves id naming the
    // missing view; lookups follow the order of the fields.
    missingId: {
      id = R.id.center_image_view;
      ImageView centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      // The id close_iv feeds the field closeImageView, so the id and the field name differ in
      // this one place.
      id = R.id.close_iv;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.day_view;
      // The day_view child must be a YdNumberView for this assignment to succeed.
      YdNumberView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.dy_count_view;
      TextView dyCountView = ViewBindings.findChildViewById(rootView, id);
      if (dyCountView == null) {
        break missingId;
      }

      id = R.id.fly_yd_view;
      ImageView flyYdView = ViewBindings.findChildViewById(rootView, id);
      if (flyYdView == null) {
        break missingId;
      }

      id = R.id.sign_btn_view;
      TextView signBtnView = ViewBindings.findChildViewById(rootView, id);
      if (signBtnView == null) {
        break missingId;
      }

      // dialogLayout is the root view itself, so it is cast rather than searched for, gets no null
      // check and leaves id untouched; it fails with a ClassCastException if the root element is
      // not a RelativeLayout.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.success_text_view;
      TextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time for the private root field, so rootView
      // and dialogLayout end up as the same object.
      return new MineSignDialogViewBinding((RelativeLayout) rootView, centerImageView, closeImageView,
          contentLayout, dayLayout, dayView, dyCountView, flyYdView, signBtnView, dialogLayout,
          successTextView);
    }
    // Converts the failing id into its resource name, so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
