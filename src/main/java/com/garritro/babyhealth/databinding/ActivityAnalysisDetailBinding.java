/*
 * Binds the activity_analysis_detail layout, a RelativeLayout root, to seven typed views: two
 * LinearLayouts, a ListView, a Button and three TextViews. Both inflate overloads build the tree
 * and pass it to bind. bind checks the ids in field order and either constructs the binding or
 * throws, naming the first absent one. The fields are final, so a binding keeps the same views for
 * its whole life.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout analysisDetailFootLayout;

  @NonNull
  public final LinearLayout analysisDetailHeaderLayout;

  /**
   * Only the ListView reference is held; adapters and data are set by callers, not by this
   * binding.
   */
  @NonNull
  public final ListView analysisDetailList;

  @NonNull
  public final Button analysisDetailModify;

  @NonNull
  public final TextView analysisDetailPregancyInfo;

  @NonNull
  public final TextView analysisDetailTitleAge;

  @NonNull
  public final TextView analysisDetailValueTitle;

  /**
   * The parameter order matches bind's call. With three TextView parameters in a row, a reorder
   * here would swap texts without any type error.
   */
  private ActivityAnalysisDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout analysisDetailFootLayout,
      @NonNull LinearLayout analysisDetailHeaderLayout, @NonNull ListView analysisDetailList,
      @NonNull Button analysisDetailModify, @NonNull TextView analysisDetailPregancyInfo,
      @NonNull TextView analysisDetailTitleAge, @NonNull TextView analysisDetailValueTitle) {
    this.rootView = rootView;
    this.analysisDetailFootLayout = analysisDetailFootLayout;
    this.analysisDetailHeaderLayout = analysisDetailHeaderLayout;
    this.analysisDetailList = analysisDetailList;
    this.analysisDetailModify = analysisDetailModify;
    this.analysisDetailPregancyInfo = analysisDetailPregancyInfo;
    this.analysisDetailTitleAge = analysisDetailTitleAge;
    this.analysisDetailValueTitle = analysisDetailValueTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching set to false with a real parent still yields layout params based on the parent.
    // Attaching then happens by hand, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both layouts are absent the message names
      // analysis_detail_foot_layout, the first one checked.
      id = R.id.analysis_detail_foot_layout;
      LinearLayout analysisDetailFootLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailFootLayout == null) {
        break missingId;
      }

      id = R.id.analysis_detail_header_layout;
      LinearLayout analysisDetailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailHeaderLayout == null) {
        break missingId;
      }

      id = R.id.analysis_detail_list;
      ListView analysisDetailList = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailList == null) {
        break missingId;
      }

      id = R.id.analysis_detail_modify;
      Button analysisDetailModify = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailModify == null) {
        break missingId;
      }

      id = R.id.analysis_detail_pregancy_info;
      // Each TextView lookup casts, so a non-TextView view under this id throws ClassCastException
      // instead of breaking out.
      TextView analysisDetailPregancyInfo = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailPregancyInfo == null) {
        break missingId;
      }

      id = R.id.analysis_detail_title_age;
      TextView analysisDetailTitleAge = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailTitleAge == null) {
        break missingId;
      }

      id = R.id.analysis_detail_value_title;
      TextView analysisDetailValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetailValueTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityAnalysisDetailBinding((RelativeLayout) rootView, analysisDetailFootLayout,
          analysisDetailHeaderLayout, analysisDetailList, analysisDetailModify,
          analysisDetailPregancyInfo, analysisDetailTitleAge, analysisDetailValueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
