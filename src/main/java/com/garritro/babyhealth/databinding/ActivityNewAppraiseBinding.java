/*
 * Binds the activity_new_appraise layout: two buttons, a text field, a RatingBar, a TextView, a
 * LinearLayout and a FlexBoxKeywordView from the app's UI library, all under a RelativeLayout
 * root. inflate builds the tree from the layout and hands the root to bind. bind finds the seven
 * children by ID in a fixed order and calls the private constructor only if all are present.
 * Callers then use the public final fields directly; nothing in the binding changes after
 * construction.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.FlexBoxKeywordView;

public final class ActivityNewAppraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button consultAppraiseDel;

  @NonNull
  public final LinearLayout consultAppraiseLayout;

  @NonNull
  public final Button consultAppraiseOk;

  @NonNull
  public final EditText consultNewAppraiseEdit;

  @NonNull
  public final RatingBar newStarView;

  @NonNull
  public final TextView newTipsView;

  /**
   * Comes from the app's UI library, so the layout must declare that class or a subclass under
   * select_box_view, or bind throws ClassCastException.
   */
  @NonNull
  public final FlexBoxKeywordView selectBoxView;

  /**
   * Stores the views bind found; private so that no binding exists with a missing field.
   */
  private ActivityNewAppraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button consultAppraiseDel, @NonNull LinearLayout consultAppraiseLayout,
      @NonNull Button consultAppraiseOk, @NonNull EditText consultNewAppraiseEdit,
      @NonNull RatingBar newStarView, @NonNull TextView newTipsView,
      @NonNull FlexBoxKeywordView selectBoxView) {
    this.rootView = rootView;
    this.consultAppraiseDel = consultAppraiseDel;
    this.consultAppraiseLayout = consultAppraiseLayout;
    this.consultAppraiseOk = consultAppraiseOk;
    this.consultNewAppraiseEdit = consultNewAppraiseEdit;
    this.newStarView = newStarView;
    this.newTipsView = newTipsView;
    this.selectBoxView = selectBoxView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters at inflation; attaching happens afterwards
   * through addView, and only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static ActivityNewAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAppraiseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The first absent view ends the search: with consult_appraise_ok and new_star_view both
    // missing, the error names consult_appraise_ok and new_star_view is never checked.
    missingId: {
      id = R.id.consult_appraise_del;
      Button consultAppraiseDel = ViewBindings.findChildViewById(rootView, id);
      if (consultAppraiseDel == null) {
        break missingId;
      }

      id = R.id.consult_appraise_layout;
      LinearLayout consultAppraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultAppraiseLayout == null) {
        break missingId;
      }

      id = R.id.consult_appraise_ok;
      Button consultAppraiseOk = ViewBindings.findChildViewById(rootView, id);
      if (consultAppraiseOk == null) {
        break missingId;
      }

      id = R.id.consult_new_appraise_edit;
      EditText consultNewAppraiseEdit = ViewBindings.findChildViewById(rootView, id);
      if (consultNewAppraiseEdit == null) {
        break missingId;
      }

      id = R.id.new_star_view;
      RatingBar newStarView = ViewBindings.findChildViewById(rootView, id);
      if (newStarView == null) {
        break missingId;
      }

      id = R.id.new_tips_view;
      TextView newTipsView = ViewBindings.findChildViewById(rootView, id);
      if (newTipsView == null) {
        break missingId;
      }

      id = R.id.select_box_view;
      FlexBoxKeywordView selectBoxView = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast to RelativeLayout comes
      // last, so a root of another type fails here with a ClassCastException.
      return new ActivityNewAppraiseBinding((RelativeLayout) rootView, consultAppraiseDel,
          consultAppraiseLayout, consultAppraiseOk, consultNewAppraiseEdit, newStarView,
          newTipsView, selectBoxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
