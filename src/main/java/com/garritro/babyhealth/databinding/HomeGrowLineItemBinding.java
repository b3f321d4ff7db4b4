/*
 * Holds references to the 26 child views of the home_grow_line_item layout, plus its LinearLayout
 * root, so a caller can fill in the row without searching the tree. inflate() builds the tree, and
 * bind() resolves every child by id in one pass, throwing on the first id not found, then passes
 * them all to the private constructor. Most children fall into four parallel groups (header,
 * height, weight, bmi). Each group has an outer RelativeLayout, an inner value RelativeLayout, a
 * value TextView, a tag ImageView and a no-data TextView.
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

public final class HomeGrowLineItemBinding implements ViewBinding {
  /**
   * The layout's root; getRoot() returns it, and bind() casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from add_btn_layout; like every field below, it is final and never null once the
   * constructor runs, because bind() constructs only after all lookups succeed.
   */
  @NonNull
  public final LinearLayout addBtnLayout;

  /**
   * Outer container of the bmi group; the other bmi views are looked up separately by id anywhere
   * under the root, so this code does not check that they sit inside it.
   */
  @NonNull
  public final RelativeLayout bmiLayout;

  /**
   * A TextView distinct from bmiValue; this class sets no text or visibility on either, leaving
   * that to callers.
   */
  @NonNull
  public final TextView bmiNoDataView;

  @NonNull
  public final ImageView bmiTag;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final RelativeLayout bmiValueLayout;

  /**
   * Header group container, matched to header_layout, with the same five-view shape as the bmi
   * group.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerNoDataView;

  @NonNull
  public final ImageView headerTag;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final RelativeLayout headerValueLayout;

  /**
   * Height group container; unlike the other groups, height also has heightX1 and heightX2.
   */
  @NonNull
  public final RelativeLayout heightLayout;

  @NonNull
  public final TextView heightNoDataView;

  @NonNull
  public final ImageView heightTag;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final RelativeLayout heightValueLayout;

  /**
   * Resolved from height_x1, a TextView with no counterpart in the other groups.
   */
  @NonNull
  public final TextView heightX1;

  @NonNull
  public final TextView heightX2;

  /**
   * Resolved from no_record_layout, a RelativeLayout that stands outside the four groups.
   */
  @NonNull
  public final RelativeLayout noRecordLayout;

  /**
   * Resolved from one_1 and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout one1;

  @NonNull
  public final TextView title;

  /**
   * Weight group container, matched to weight_layout.
   */
  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final TextView weightNoDataView;

  @NonNull
  public final ImageView weightTag;

  @NonNull
  public final TextView weightValue;

  @NonNull
  public final RelativeLayout weightValueLayout;

  /**
   * Private, so instances come only from bind(), which guarantees every argument is non-null;
   * arguments follow field order and are assigned one to one.
   */
  private HomeGrowLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addBtnLayout, @NonNull RelativeLayout bmiLayout,
      @NonNull TextView bmiNoDataView, @NonNull ImageView bmiTag, @NonNull TextView bmiValue,
      @NonNull RelativeLayout bmiValueLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView headerNoDataView, @NonNull ImageView headerTag,
      @NonNull TextView headerValue, @NonNull RelativeLayout headerValueLayout,
      @NonNull RelativeLayout heightLayout, @NonNull TextView heightNoDataView,
      @NonNull ImageView heightTag, @NonNull TextView heightValue,
      @NonNull RelativeLayout heightValueLayout, @NonNull TextView heightX1,
      @NonNull TextView heightX2, @NonNull RelativeLayout noRecordLayout,
      @NonNull LinearLayout one1, @NonNull TextView title, @NonNull RelativeLayout weightLayout,
      @NonNull TextView weightNoDataView, @NonNull ImageView weightTag,
      @NonNull TextView weightValue, @NonNull RelativeLayout weightValueLayout) {
    this.rootView = rootView;
    this.addBtnLayout = addBtnLayout;
    this.bmiLayout = bmiLayout;
    this.bmiNoDataView = bmiNoDataView;
    this.bmiTag = bmiTag;
    this.bmiValue = bmiValue;
    this.bmiValueLayout = bmiValueLayout;
    this.headerLayout = headerLayout;
    this.headerNoDataView = headerNoDataView;
    this.headerTag = headerTag;
    this.headerValue = headerValue;
    this.headerValueLayout = headerValueLayout;
    this.heightLayout = heightLayout;
    this.heightNoDataView = heightNoDataView;
    this.heightTag = heightTag;
    this.heightValue = heightValue;
    this.heightValueLayout = heightValueLayout;
    this.heightX1 = heightX1;
    this.heightX2 = heightX2;
    this.noRecordLayout = noRecordLayout;
    this.one1 = one1;
    this.title = title;
    this.weightLayout = weightLayout;
    this.weightNoDataView = weightNoDataView;
    this.weightTag = weightTag;
    this.weightValue = weightValue;
    this.weightValueLayout = weightValueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind(), which is the inflated layout root, not any parent
    // it was attached to.
    return rootView;
  }

  @NonNull
  public static HomeGrowLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGrowLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind() always gets the layout
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.home_grow_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGrowLineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that was
    // absent. The 26 lookups run in field order and stop at the first miss; for example, a layout
    // lacking both bmi_tag and title reports bmi_tag.
    missingId: {
      id = R.id.add_btn_layout;
      LinearLayout addBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBtnLayout == null) {
        break missingId;
      }

      id = R.id.bmi_layout;
      RelativeLayout bmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiLayout == null) {
        break missingId;
      }

      id = R.id.bmi_no_data_view;
      TextView bmiNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (bmiNoDataView == null) {
        break missingId;
      }

      id = R.id.bmi_tag;
      ImageView bmiTag = ViewBindings.findChildViewById(rootView, id);
      if (bmiTag == null) {
        break missingId;
      }

      id = R.id.bmi_value;
      TextView bmiValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiValue == null) {
        break missingId;
      }

      id = R.id.bmi_value_layout;
      RelativeLayout bmiValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiValueLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_no_data_view;
      TextView headerNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (headerNoDataView == null) {
        break missingId;
      }

      id = R.id.header_tag;
      ImageView headerTag = ViewBindings.findChildViewById(rootView, id);
      if (headerTag == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.header_value_layout;
      RelativeLayout headerValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerValueLayout == null) {
        break missingId;
      }

      id = R.id.height_layout;
      RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.height_no_data_view;
      TextView heightNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (heightNoDataView == null) {
        break missingId;
      }

      id = R.id.height_tag;
      ImageView heightTag = ViewBindings.findChildViewById(rootView, id);
      if (heightTag == null) {
        break missingId;
      }

      id = R.id.height_value;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.height_value_layout;
      RelativeLayout heightValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightValueLayout == null) {
        break missingId;
      }

      id = R.id.height_x1;
      TextView heightX1 = ViewBindings.findChildViewById(rootView, id);
      if (heightX1 == null) {
        break missingId;
      }

      id = R.id.height_x2;
      TextView heightX2 = ViewBindings.findChildViewById(rootView, id);
      if (heightX2 == null) {
        break missingId;
      }

      id = R.id.no_record_layout;
      RelativeLayout noRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordLayout == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast at this assignment, so a one_1 view that
      // is not a LinearLayout throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.one_1;
      LinearLayout one1 = ViewBindings.findChildViewById(rootView, id);
      if (one1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weight_no_data_view;
      TextView weightNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (weightNoDataView == null) {
        break missingId;
      }

      id = R.id.weight_tag;
      ImageView weightTag = ViewBindings.findChildViewById(rootView, id);
      if (weightTag == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call means all 26 children were found.
      id = R.id.weight_value_layout;
      RelativeLayout weightValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightValueLayout == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, since several share a type and a
      // swap would still compile.
      return new HomeGrowLineItemBinding((LinearLayout) rootView, addBtnLayout, bmiLayout,
          bmiNoDataView, bmiTag, bmiValue, bmiValueLayout, headerLayout, headerNoDataView, headerTag,
          headerValue, headerValueLayout, heightLayout, heightNoDataView, heightTag, heightValue,
          heightValueLayout, heightX1, heightX2, noRecordLayout, one1, title, weightLayout,
          weightNoDataView, weightTag, weightValue, weightValueLayout);
    }
    // Only reached through a break; getResourceName resolves the failing id into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
