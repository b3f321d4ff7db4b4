/*
 * Holds typed references to the views of the expert-consult layout. inflate builds the view tree
 * without attaching it during inflation, adds it to the parent if asked, and then passes the root
 * to bind. bind looks up eleven required descendants by id in a fixed order. If any lookup fails,
 * it throws a NullPointerException that names the first missing id, so a caller never gets a
 * partly filled binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;

public final class LayoutVipChoiceNewVipExpertConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newVipBody;

  @NonNull
  public final View newVipBodyBottom;

  @NonNull
  public final View newVipBottom;

  @NonNull
  public final ImageView newVipClose;

  @NonNull
  public final LinearLayout newVipContainer;

  @NonNull
  public final BaseTextView newVipDescription;

  @NonNull
  public final View newVipDivider;

  @NonNull
  public final TextView newVipModuleTitle;

  @NonNull
  public final TextView newVipMore;

  @NonNull
  public final BaseTextView newVipTitle;

  @NonNull
  public final BaseRelativeLayout newVipTitleLayout;

  private LayoutVipChoiceNewVipExpertConsultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newVipBody, @NonNull View newVipBodyBottom, @NonNull View newVipBottom,
      @NonNull ImageView newVipClose, @NonNull LinearLayout newVipContainer,
      @NonNull BaseTextView newVipDescription, @NonNull View newVipDivider,
      @NonNull TextView newVipModuleTitle, @NonNull TextView newVipMore,
      @NonNull BaseTextView newVipTitle, @NonNull BaseRelativeLayout newVipTitleLayout) {
    this.rootView = rootView;
    this.newVipBody = newVipBody;
    this.newVipBodyBottom = newVipBodyBottom;
    this.newVipBottom = newVipBottom;
    this.newVipClose = newVipClose;
    this.newVipContainer = newVipContainer;
    this.newVipDescription = newVipDescription;
    this.newVipDivider = newVipDivider;
    this.newVipModuleTitle = newVipModuleTitle;
    this.newVipMore = newVipMore;
    this.newVipTitle = newVipTitle;
    this.newVipTitleLayout = newVipTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipChoiceNewVipExpertConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipChoiceNewVipExpertConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params come from it, but attachment stays off. With
    // attachment on, the inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_vip_choice_new_vip_expert_consult, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipChoiceNewVipExpertConsultBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just tried, so after a break it names the view that was
    // missing.
    int id;
    // Every null result breaks out of this labelled block. The return inside runs only when all
    // eleven views are found, so the code after the block runs only on failure.
    missingId: {
      id = R.id.new_vip_body;
      // The target type is taken from the variable, so a view with this id but of an incompatible
      // class fails with a ClassCastException rather than returning null.
      LinearLayout newVipBody = ViewBindings.findChildViewById(rootView, id);
      if (newVipBody == null) {
        break missingId;
      }

      id = R.id.new_vip_body_bottom;
      View newVipBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (newVipBodyBottom == null) {
        break missingId;
      }

      id = R.id.new_vip_bottom;
      View newVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (newVipBottom == null) {
        break missingId;
      }

      id = R.id.new_vip_close;
      ImageView newVipClose = ViewBindings.findChildViewById(rootView, id);
      if (newVipClose == null) {
        break missingId;
      }

      id = R.id.new_vip_container;
      LinearLayout newVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (newVipContainer == null) {
        break missingId;
      }

      id = R.id.new_vip_description;
      BaseTextView newVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (newVipDescription == null) {
        break missingId;
      }

      id = R.id.new_vip_divider;
      View newVipDivider = ViewBindings.findChildViewById(rootView, id);
      if (newVipDivider == null) {
        break missingId;
      }

      id = R.id.new_vip_module_title;
      TextView newVipModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVipModuleTitle == null) {
        break missingId;
      }

      id = R.id.new_vip_more;
      TextView newVipMore = ViewBindings.findChildViewById(rootView, id);
      if (newVipMore == null) {
        break missingId;
      }

      id = R.id.new_vip_title;
      BaseTextView newVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVipTitle == null) {
        break missingId;
      }

      id = R.id.new_vip_title_layout;
      BaseRelativeLayout newVipTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newVipTitleLayout == null) {
        break missingId;
      }

      // Several arguments share a type: three are plain Views and two are LinearLayouts. Swapping
      // two of them would still compile but would wire the wrong fields, so keep this order
      // matched to the constructor.
      return new LayoutVipChoiceNewVipExpertConsultBinding((LinearLayout) rootView, newVipBody,
          newVipBodyBottom, newVipBottom, newVipClose, newVipContainer, newVipDescription,
          newVipDivider, newVipModuleTitle, newVipMore, newVipTitle, newVipTitleLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
