/*
 * Wraps the inflated new_record_item_header layout, whose root is a RelativeLayout, with typed
 * references to ten of its child views. Callers either inflate through one of the inflate
 * overloads or pass an already inflated root to bind, and both paths end in bind. bind resolves
 * every child and then builds the instance. It throws unless all ten children are present, so any
 * binding that exists has all its fields set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.fragment.AgeAnimView;
import com.garritro.lib.ui.view.BaseTextView;

public final class NewRecordItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adjustAgeInfo;

  @NonNull
  public final AgeAnimView ageBg;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final RelativeLayout ageView;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final BaseTextView category1;

  @NonNull
  public final BaseTextView category2;

  @NonNull
  public final BaseTextView change;

  /**
   * Holds the stub as it was found at bind time; once inflated, a ViewStub replaces itself in its
   * parent, so this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub prenatalToBaby;

  @NonNull
  public final ImageView topBg;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null
   * before it arrives here.
   */
  private NewRecordItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adjustAgeInfo, @NonNull AgeAnimView ageBg, @NonNull TextView ageInfo,
      @NonNull RelativeLayout ageView, @NonNull LinearLayout category,
      @NonNull BaseTextView category1, @NonNull BaseTextView category2,
      @NonNull BaseTextView change, @NonNull ViewStub prenatalToBaby, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.adjustAgeInfo = adjustAgeInfo;
    this.ageBg = ageBg;
    this.ageInfo = ageInfo;
    this.ageView = ageView;
    this.category = category;
    this.category1 = category1;
    this.category2 = category2;
    this.change = change;
    this.prenatalToBaby = prenatalToBaby;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRecordItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecordItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so root is the layout's own
    // root and not the parent, while passing parent still lets the inflater build matching layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_record_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRecordItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // A break leaves this labeled block at the first failed lookup and skips the return, with id
    // still naming the failing view. For example, if age_info is absent, adjust_age_info and
    // age_bg succeed, id ends as R.id.age_info, and the later views are never looked up.
    missingId: {
      id = R.id.adjust_age_info;
      TextView adjustAgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (adjustAgeInfo == null) {
        break missingId;
      }

      id = R.id.age_bg;
      AgeAnimView ageBg = ViewBindings.findChildViewById(rootView, id);
      if (ageBg == null) {
        break missingId;
      }

      id = R.id.age_info;
      TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.age_view;
      RelativeLayout ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.category;
      LinearLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category1;
      BaseTextView category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category2;
      BaseTextView category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.change;
      BaseTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.prenatal_to_baby;
      ViewStub prenatalToBaby = ViewBindings.findChildViewById(rootView, id);
      if (prenatalToBaby == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NewRecordItemHeaderBinding((RelativeLayout) rootView, adjustAgeInfo, ageBg,
          ageInfo, ageView, category, category1, category2, change, prenatalToBaby, topBg);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view; a
    // missing view therefore ends in an exception, never in a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
