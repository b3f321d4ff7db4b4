/*
 * Binds a course card from item_choiceness_courses_layout. Its children are title and content
 * text, a purchased marker image, a rounded cover image, list, sale and VIP price fields, a study
 * count and a tag container. The static inflate methods produce the view tree and pass it to bind,
 * which resolves the nine children before calling the private constructor. Because the constructor
 * is private and bind returns only after every lookup succeeds, no instance exists with a null
 * field. getRoot exposes the RelativeLayout so callers can place the card in a container.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ItemChoicenessCoursesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choicenessCourseContentTv;

  @NonNull
  public final TextView choicenessCourseTitleTv;

  @NonNull
  public final ImageView choicenessIsBuyIv;

  /**
   * Declared with the RoundCornerImageView type, so bind requires the view with this ID to be that
   * class or a subclass.
   */
  @NonNull
  public final RoundCornerImageView courseImgIv;

  @NonNull
  public final TextView coursePriceTv;

  @NonNull
  public final TextView courseSalePriceTv;

  @NonNull
  public final TextView courseStudyNumTv;

  /**
   * Typed as a LinearLayout, so callers can add child views to it.
   */
  @NonNull
  public final LinearLayout courseTagLl;

  @NonNull
  public final TextView courseVipPriceTv;

  private ItemChoicenessCoursesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choicenessCourseContentTv, @NonNull TextView choicenessCourseTitleTv,
      @NonNull ImageView choicenessIsBuyIv, @NonNull RoundCornerImageView courseImgIv,
      @NonNull TextView coursePriceTv, @NonNull TextView courseSalePriceTv,
      @NonNull TextView courseStudyNumTv, @NonNull LinearLayout courseTagLl,
      @NonNull TextView courseVipPriceTv) {
    this.rootView = rootView;
    this.choicenessCourseContentTv = choicenessCourseContentTv;
    this.choicenessCourseTitleTv = choicenessCourseTitleTv;
    this.choicenessIsBuyIv = choicenessIsBuyIv;
    this.courseImgIv = courseImgIv;
    this.coursePriceTv = coursePriceTv;
    this.courseSalePriceTv = courseSalePriceTv;
    this.courseStudyNumTv = courseStudyNumTv;
    this.courseTagLl = courseTagLl;
    this.courseVipPriceTv = courseVipPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicenessCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicenessCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes become params for
    // that parent type. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_choiceness_courses_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicenessCoursesLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The checks run from choiceness_course_content_tv first to course_vip_price_tv last. A layout
    // lacking both course_price_tv and course_tag_ll reports course_price_tv, because the block
    // stops at the first null and later IDs are never searched.
    missingId: {
      id = R.id.choiceness_course_content_tv;
      TextView choicenessCourseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (choicenessCourseContentTv == null) {
        break missingId;
      }

      id = R.id.choiceness_course_title_tv;
      TextView choicenessCourseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (choicenessCourseTitleTv == null) {
        break missingId;
      }

      id = R.id.choiceness_is_buy_iv;
      ImageView choicenessIsBuyIv = ViewBindings.findChildViewById(rootView, id);
      if (choicenessIsBuyIv == null) {
        break missingId;
      }

      id = R.id.course_img_iv;
      RoundCornerImageView courseImgIv = ViewBindings.findChildViewById(rootView, id);
      if (courseImgIv == null) {
        break missingId;
      }

      id = R.id.course_price_tv;
      TextView coursePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceTv == null) {
        break missingId;
      }

      id = R.id.course_sale_price_tv;
      TextView courseSalePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (courseSalePriceTv == null) {
        break missingId;
      }

      id = R.id.course_study_num_tv;
      TextView courseStudyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (courseStudyNumTv == null) {
        break missingId;
      }

      id = R.id.course_tag_ll;
      LinearLayout courseTagLl = ViewBindings.findChildViewById(rootView, id);
      if (courseTagLl == null) {
        break missingId;
      }

      id = R.id.course_vip_price_tv;
      TextView courseVipPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (courseVipPriceTv == null) {
        break missingId;
      }

      return new ItemChoicenessCoursesLayoutBinding((RelativeLayout) rootView,
          choicenessCourseContentTv, choicenessCourseTitleTv, choicenessIsBuyIv, courseImgIv,
          coursePriceTv, courseSalePriceTv, courseStudyNumTv, courseTagLl, courseVipPriceTv);
    }
    // The ID becomes its full resource name, in the package:id/entry form, before the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
