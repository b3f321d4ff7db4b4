/*
 * Wraps the inflated new_record_item_header_v79 layout, whose root is a RelativeLayout, with typed
 * references to 27 child views, among them a RecyclerView, an AdvertisementView and two ViewStubs.
 * Both inflate overloads delegate to bind, which must find every one of the 27 children before it
 * constructs the binding. The first child it cannot find aborts the call with an exception that
 * names that child. The fields are final and set only by the private constructor, so a binding
 * never changes which views it refers to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.lib.ui.view.BaseTextView;

public final class NewRecordItemHeaderV79Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout babyAchievementLayout;

  /**
   * Handed over exactly as found; a RecyclerView shows no items until it has an adapter and a
   * layout manager, and nothing here sets either.
   */
  @NonNull
  public final RecyclerView babyAchievementList;

  @NonNull
  public final BaseTextView babyAge;

  @NonNull
  public final BaseTextView babyAgeAdjust;

  @NonNull
  public final BaseTextView babyBgBtn;

  @NonNull
  public final BaseTextView babyDoc;

  @NonNull
  public final BaseTextView babyName;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final BaseTextView category1;

  @NonNull
  public final BaseTextView category2;

  @NonNull
  public final BaseTextView category3;

  @NonNull
  public final BaseTextView category4;

  @NonNull
  public final BaseTextView change;

  @NonNull
  public final ImageView changeRightBg;

  @NonNull
  public final LinearLayout changeViewContentView;

  @NonNull
  public final RelativeLayout changeViewRoot;

  @NonNull
  public final ImageView coverBg;

  /**
   * Checked separately from prenatalToBaby40, and each stub can be inflated on its own; once a
   * ViewStub inflates, it leaves the hierarchy while this field keeps the old reference.
   */
  @NonNull
  public final ViewStub prenatalToBaby;

  @NonNull
  public final ViewStub prenatalToBaby40;

  /**
   * Declared as AdvertisementView, so the view carrying this id must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AdvertisementView recordHeaderAdLayout;

  @NonNull
  public final LinearLayout recordHeaderView;

  @NonNull
  public final LinearLayout recordLatestItemView;

  @NonNull
  public final RelativeLayout recordReportView;

  @NonNull
  public final ImageView reportGroupIcon;

  @NonNull
  public final ImageView reportRightIcon;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final BaseTextView viewChange;

  /**
   * Private and called only from bind after all 27 views passed their null checks, so no field is
   * null; the argument order here must line up with the list passed at the end of bind.
   */
  private NewRecordItemHeaderV79Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout babyAchievementLayout, @NonNull RecyclerView babyAchievementList,
      @NonNull BaseTextView babyAge, @NonNull BaseTextView babyAgeAdjust,
      @NonNull BaseTextView babyBgBtn, @NonNull BaseTextView babyDoc,
      @NonNull BaseTextView babyName, @NonNull LinearLayout category,
      @NonNull BaseTextView category1, @NonNull BaseTextView category2,
      @NonNull BaseTextView category3, @NonNull BaseTextView category4,
      @NonNull BaseTextView change, @NonNull ImageView changeRightBg,
      @NonNull LinearLayout changeViewContentView, @NonNull RelativeLayout changeViewRoot,
      @NonNull ImageView coverBg, @NonNull ViewStub prenatalToBaby,
      @NonNull ViewStub prenatalToBaby40, @NonNull AdvertisementView recordHeaderAdLayout,
      @NonNull LinearLayout recordHeaderView, @NonNull LinearLayout recordLatestItemView,
      @NonNull RelativeLayout recordReportView, @NonNull ImageView reportGroupIcon,
      @NonNull ImageView reportRightIcon, @NonNull TextView reportTitle,
      @NonNull BaseTextView viewChange) {
    this.rootView = rootView;
    this.babyAchievementLayout = babyAchievementLayout;
    this.babyAchievementList = babyAchievementList;
    this.babyAge = babyAge;
    this.babyAgeAdjust = babyAgeAdjust;
    this.babyBgBtn = babyBgBtn;
    this.babyDoc = babyDoc;
    this.babyName = babyName;
    this.category = category;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
    this.category4 = category4;
    this.change = change;
    this.changeRightBg = changeRightBg;
    this.changeViewContentView = changeViewContentView;
    this.changeViewRoot = changeViewRoot;
    this.coverBg = coverBg;
    this.prenatalToBaby = prenatalToBaby;
    this.prenatalToBaby40 = prenatalToBaby40;
    this.recordHeaderAdLayout = recordHeaderAdLayout;
    this.recordHeaderView = recordHeaderView;
    this.recordLatestItemView = recordLatestItemView;
    this.recordReportView = recordReportView;
    this.reportGroupIcon = reportGroupIcon;
    this.reportRightIcon = reportRightIcon;
    this.reportTitle = reportTitle;
    this.viewChange = viewChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRecordItemHeaderV79Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecordItemHeaderV79Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view to parent afterwards, so bind receives
    // the layout's own root; parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.new_record_item_header_v79, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRecordItemHeaderV79Binding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in the order below and stop at the first miss, so one call reports only one
    // missing id. If both cover_bg and report_title are absent, id holds R.id.cover_bg when the
    // block is left, and report_title is never searched.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it names exactly the view that
      // failed and not an earlier one.
      id = R.id.baby_achievement_layout;
      LinearLayout babyAchievementLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyAchievementLayout == null) {
        break missingId;
      }

      id = R.id.baby_achievement_list;
      RecyclerView babyAchievementList = ViewBindings.findChildViewById(rootView, id);
      if (babyAchievementList == null) {
        break missingId;
      }

      id = R.id.baby_age;
      BaseTextView babyAge = ViewBindings.findChildViewById(rootView, id);
      if (babyAge == null) {
        break missingId;
      }

      id = R.id.baby_age_adjust;
      BaseTextView babyAgeAdjust = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeAdjust == null) {
        break missingId;
      }

      id = R.id.baby_bg_btn;
      BaseTextView babyBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (babyBgBtn == null) {
        break missingId;
      }

      id = R.id.baby_doc;
      BaseTextView babyDoc = ViewBindings.findChildViewById(rootView, id);
      if (babyDoc == null) {
        break missingId;
      }

      id = R.id.baby_name;
      BaseTextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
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

      id = R.id.category3;
      BaseTextView category3 = ViewBindings.findChildViewById(rootView, id);
      if (category3 == null) {
        break missingId;
      }

      id = R.id.category4;
      BaseTextView category4 = ViewBindings.findChildViewById(rootView, id);
      if (category4 == null) {
        break missingId;
      }

      id = R.id.change;
      BaseTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_right_bg;
      ImageView changeRightBg = ViewBindings.findChildViewById(rootView, id);
      if (changeRightBg == null) {
        break missingId;
      }

      id = R.id.change_view_content_view;
      LinearLayout changeViewContentView = ViewBindings.findChildViewById(rootView, id);
      if (changeViewContentView == null) {
        break missingId;
      }

      id = R.id.change_view_root;
      RelativeLayout changeViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (changeViewRoot == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.prenatal_to_baby;
      ViewStub prenatalToBaby = ViewBindings.findChildViewById(rootView, id);
      if (prenatalToBaby == null) {
        break missingId;
      }

      id = R.id.prenatal_to_baby_40;
      ViewStub prenatalToBaby40 = ViewBindings.findChildViewById(rootView, id);
      if (prenatalToBaby40 == null) {
        break missingId;
      }

      // The generic lookup result is cast to AdvertisementView on assignment, so a view of another
      // class with this id throws ClassCastException here instead of reaching the null check.
      id = R.id.record_header_ad_layout;
      AdvertisementView recordHeaderAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderAdLayout == null) {
        break missingId;
      }

      id = R.id.record_header_view;
      LinearLayout recordHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderView == null) {
        break missingId;
      }

      id = R.id.record_latest_item_view;
      LinearLayout recordLatestItemView = ViewBindings.findChildViewById(rootView, id);
      if (recordLatestItemView == null) {
        break missingId;
      }

      id = R.id.record_report_view;
      RelativeLayout recordReportView = ViewBindings.findChildViewById(rootView, id);
      if (recordReportView == null) {
        break missingId;
      }

      id = R.id.report_group_icon;
      ImageView reportGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportGroupIcon == null) {
        break missingId;
      }

      id = R.id.report_right_icon;
      ImageView reportRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportRightIcon == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.view_change;
      BaseTextView viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; casting rootView to RelativeLayout throws
      // ClassCastException for any other root type.
      return new NewRecordItemHeaderV79Binding((RelativeLayout) rootView, babyAchievementLayout,
          babyAchievementList, babyAge, babyAgeAdjust, babyBgBtn, babyDoc, babyName, category,
          category1, category2, category3, category4, change, changeRightBg, changeViewContentView,
          changeViewRoot, coverBg, prenatalToBaby, prenatalToBaby40, recordHeaderAdLayout,
          recordHeaderView, recordLatestItemView, recordReportView, reportGroupIcon, reportRightIcon,
          reportTitle, viewChange);
    }
    // Resolves the failing id to its resource name for the message; getResourceName itself throws
    // if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
