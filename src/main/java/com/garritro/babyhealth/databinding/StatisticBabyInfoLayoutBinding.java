/*
 * Binds a layout rooted at a LinearLayout to sixteen required child views: mostly TextViews, plus
 * a CircleImageView, an ImageView and a nested LinearLayout. Both inflate methods inflate the
 * layout detached and pass its root to bind. bind looks up the children in alphabetical order of
 * their ids and stops at the first one that is absent, reporting it by resource name. Otherwise it
 * casts the root and hands all the views to the private constructor, which stores them in final
 * fields, so later changes to the tree are not reflected.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class StatisticBabyInfoLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyAgeRealityTv;

  @NonNull
  public final TextView babyAgeTv;

  @NonNull
  public final TextView babyBirthdayHintTv;

  @NonNull
  public final TextView babyBirthdayTv;

  @NonNull
  public final TextView babyGestationalHintTv;

  @NonNull
  public final TextView babyGestationalTv;

  @NonNull
  public final CircleImageView babyHeaderIconIv;

  @NonNull
  public final TextView babyKgHintTv;

  @NonNull
  public final TextView babyKgTv;

  @NonNull
  public final TextView babyNameTv;

  @NonNull
  public final TextView babyParturitionHintTv;

  @NonNull
  public final TextView babyParturitionTv;

  @NonNull
  public final TextView babySexTv;

  @NonNull
  public final TextView babyUpdateTv;

  @NonNull
  public final LinearLayout infoDetailsLl;

  @NonNull
  public final ImageView openBabyInfoIv;

  /**
   * Private, so every instance comes from bind with all sixteen views already found non-null.
   */
  private StatisticBabyInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView babyAgeRealityTv, @NonNull TextView babyAgeTv,
      @NonNull TextView babyBirthdayHintTv, @NonNull TextView babyBirthdayTv,
      @NonNull TextView babyGestationalHintTv, @NonNull TextView babyGestationalTv,
      @NonNull CircleImageView babyHeaderIconIv, @NonNull TextView babyKgHintTv,
      @NonNull TextView babyKgTv, @NonNull TextView babyNameTv,
      @NonNull TextView babyParturitionHintTv, @NonNull TextView babyParturitionTv,
      @NonNull TextView babySexTv, @NonNull TextView babyUpdateTv,
      @NonNull LinearLayout infoDetailsLl, @NonNull ImageView openBabyInfoIv) {
    this.rootView = rootView;
    this.babyAgeRealityTv = babyAgeRealityTv;
    this.babyAgeTv = babyAgeTv;
    this.babyBirthdayHintTv = babyBirthdayHintTv;
    this.babyBirthdayTv = babyBirthdayTv;
    this.babyGestationalHintTv = babyGestationalHintTv;
    this.babyGestationalTv = babyGestationalTv;
    this.babyHeaderIconIv = babyHeaderIconIv;
    this.babyKgHintTv = babyKgHintTv;
    this.babyKgTv = babyKgTv;
    this.babyNameTv = babyNameTv;
    this.babyParturitionHintTv = babyParturitionHintTv;
    this.babyParturitionTv = babyParturitionTv;
    this.babySexTv = babySexTv;
    this.babyUpdateTv = babyUpdateTv;
    this.infoDetailsLl = infoDetailsLl;
    this.openBabyInfoIv = openBabyInfoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so root stays the inflated view rather
    // than parent; that view is what bind must receive.
    View root = inflater.inflate(R.layout.statistic_baby_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that after a break it still names the failed one. For
    // example, if baby_kg_tv is missing, eight lookups pass and the message names baby_kg_tv.
    missingId: {
      id = R.id.baby_age_reality_tv;
      TextView babyAgeRealityTv = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeRealityTv == null) {
        break missingId;
      }

      id = R.id.baby_age_tv;
      TextView babyAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeTv == null) {
        break missingId;
      }

      id = R.id.baby_birthday_hint_tv;
      TextView babyBirthdayHintTv = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayHintTv == null) {
        break missingId;
      }

      id = R.id.baby_birthday_tv;
      TextView babyBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayTv == null) {
        break missingId;
      }

      id = R.id.baby_gestational_hint_tv;
      TextView babyGestationalHintTv = ViewBindings.findChildViewById(rootView, id);
      if (babyGestationalHintTv == null) {
        break missingId;
      }

      id = R.id.baby_gestational_tv;
      TextView babyGestationalTv = ViewBindings.findChildViewById(rootView, id);
      if (babyGestationalTv == null) {
        break missingId;
      }

      id = R.id.baby_header_icon_iv;
      // findChildViewById casts its result to the declared type, so a view with this id of another
      // class makes bind throw ClassCastException instead of the missing-view exception.
      CircleImageView babyHeaderIconIv = ViewBindings.findChildViewById(rootView, id);
      if (babyHeaderIconIv == null) {
        break missingId;
      }

      id = R.id.baby_kg_hint_tv;
      TextView babyKgHintTv = ViewBindings.findChildViewById(rootView, id);
      if (babyKgHintTv == null) {
        break missingId;
      }

      id = R.id.baby_kg_tv;
      TextView babyKgTv = ViewBindings.findChildViewById(rootView, id);
      if (babyKgTv == null) {
        break missingId;
      }

      id = R.id.baby_name_tv;
      TextView babyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (babyNameTv == null) {
        break missingId;
      }

      id = R.id.baby_parturition_hint_tv;
      TextView babyParturitionHintTv = ViewBindings.findChildViewById(rootView, id);
      if (babyParturitionHintTv == null) {
        break missingId;
      }

      id = R.id.baby_parturition_tv;
      TextView babyParturitionTv = ViewBindings.findChildViewById(rootView, id);
      if (babyParturitionTv == null) {
        break missingId;
      }

      id = R.id.baby_sex_tv;
      TextView babySexTv = ViewBindings.findChildViewById(rootView, id);
      if (babySexTv == null) {
        break missingId;
      }

      id = R.id.baby_update_tv;
      TextView babyUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (babyUpdateTv == null) {
        break missingId;
      }

      id = R.id.info_details_ll;
      LinearLayout infoDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailsLl == null) {
        break missingId;
      }

      id = R.id.open_baby_info_iv;
      ImageView openBabyInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (openBabyInfoIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root must be a LinearLayout or this
      // cast throws.
      return new StatisticBabyInfoLayoutBinding((LinearLayout) rootView, babyAgeRealityTv,
          babyAgeTv, babyBirthdayHintTv, babyBirthdayTv, babyGestationalHintTv, babyGestationalTv,
          babyHeaderIconIv, babyKgHintTv, babyKgTv, babyNameTv, babyParturitionHintTv,
          babyParturitionTv, babySexTv, babyUpdateTv, infoDetailsLl, openBabyInfoIv);
    }
    // The message carries the full package:type/entry resource name of the id that stopped the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
