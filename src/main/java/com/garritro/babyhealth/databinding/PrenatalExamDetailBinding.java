/*
 * Binds the prenatal_exam_detail layout, whose RelativeLayout root holds a CommentBottomView, a
 * center RelativeLayout, the cur_week_text TextView, a ViewPager and a PagerSlidingTabStrip. The
 * inflate overloads create the tree and hand its root to bind. bind checks each of the five IDs in
 * turn and fails on the first absent one. Nothing here links the pager to the strip, so that
 * wiring must be done on the returned fields.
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
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class PrenatalExamDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentBottomView bottomCommentLayout;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final TextView curWeekText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip strip;

  private PrenatalExamDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentBottomView bottomCommentLayout, @NonNull RelativeLayout centerView,
      @NonNull TextView curWeekText, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip strip) {
    this.rootView = rootView;
    this.bottomCommentLayout = bottomCommentLayout;
    this.centerView = centerView;
    this.curWeekText = curWeekText;
    this.pager = pager;
    this.strip = strip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attaching happens in the next
    // step so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.prenatal_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a lookup failure throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PrenatalExamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The check order decides which ID is reported when several are missing; with both pager and
    // strip absent, only pager is named.
    missingId: {
      id = R.id.bottom_comment_layout;
      CommentBottomView bottomCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentLayout == null) {
        break missingId;
      }

      id = R.id.center_view;
      RelativeLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.cur_week_text;
      TextView curWeekText = ViewBindings.findChildViewById(rootView, id);
      if (curWeekText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.strip;
      PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new PrenatalExamDetailBinding((RelativeLayout) rootView, bottomCommentLayout,
          centerView, curWeekText, pager, strip);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, such as one ending in
    // id/pager, so the error shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
