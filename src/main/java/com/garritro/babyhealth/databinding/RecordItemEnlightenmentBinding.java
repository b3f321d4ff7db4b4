/*
 * Exposes the enlightenment record item as typed fields: a RelativeLayout root and seventeen named
 * children, among them banner views, a cover image, name and description texts, study and lesson
 * info, four tag texts and several container layouts. Both inflate overloads load
 * record_item_enlightenment and hand the tree to bind. bind resolves every child by id in
 * declaration order and only then calls the private constructor. A missing id stops bind with a
 * NullPointerException naming that id, so any instance that exists has every field set.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class RecordItemEnlightenmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bannerFrame;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final BaseTextView bannerLesson;

  @NonNull
  public final RoundCornerImageView enlightenmentCover;

  @NonNull
  public final TextView enlightenmentDesc;

  @NonNull
  public final RelativeLayout enlightenmentDynamicLayout;

  @NonNull
  public final RelativeLayout enlightenmentLayout;

  @NonNull
  public final BaseView enlightenmentLine;

  @NonNull
  public final TextView enlightenmentName;

  @NonNull
  public final BaseTextView enlightenmentStudyInfo;

  @NonNull
  public final BaseTextView enlightenmentTag;

  @NonNull
  public final BaseTextView enlightenmentTag1;

  @NonNull
  public final BaseTextView enlightenmentTagDes;

  @NonNull
  public final BaseTextView enlightenmentTagDes1;

  @NonNull
  public final BaseTextView lessonInfo;

  @NonNull
  public final LinearLayout tagViewLayout;

  @NonNull
  public final RelativeLayout tagViewLayout1;

  /**
   * Private, so bind is the only caller; it passes the arguments in this parameter order, which
   * matches the field order.
   */
  private RecordItemEnlightenmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View bannerFrame, @NonNull ImageView bannerImage,
      @NonNull BaseTextView bannerLesson, @NonNull RoundCornerImageView enlightenmentCover,
      @NonNull TextView enlightenmentDesc, @NonNull RelativeLayout enlightenmentDynamicLayout,
      @NonNull RelativeLayout enlightenmentLayout, @NonNull BaseView enlightenmentLine,
      @NonNull TextView enlightenmentName, @NonNull BaseTextView enlightenmentStudyInfo,
      @NonNull BaseTextView enlightenmentTag, @NonNull BaseTextView enlightenmentTag1,
      @NonNull BaseTextView enlightenmentTagDes, @NonNull BaseTextView enlightenmentTagDes1,
      @NonNull BaseTextView lessonInfo, @NonNull LinearLayout tagViewLayout,
      @NonNull RelativeLayout tagViewLayout1) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.bannerImage = bannerImage;
    this.bannerLesson = bannerLesson;
    this.enlightenmentCover = enlightenmentCover;
    this.enlightenmentDesc = enlightenmentDesc;
    this.enlightenmentDynamicLayout = enlightenmentDynamicLayout;
    this.enlightenmentLayout = enlightenmentLayout;
    this.enlightenmentLine = enlightenmentLine;
    this.enlightenmentName = enlightenmentName;
    this.enlightenmentStudyInfo = enlightenmentStudyInfo;
    this.enlightenmentTag = enlightenmentTag;
    this.enlightenmentTag1 = enlightenmentTag1;
    this.enlightenmentTagDes = enlightenmentTagDes;
    this.enlightenmentTagDes1 = enlightenmentTagDes1;
    this.lessonInfo = lessonInfo;
    this.tagViewLayout = tagViewLayout;
    this.tagViewLayout1 = tagViewLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemEnlightenmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout attributes produce no params and
    // the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemEnlightenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the parent only supplies layout params, and
    // addView below attaches when asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.record_item_enlightenment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemEnlightenmentBinding bind(@NonNull View rootView) {
    // Reassigned before each of the seventeen lookups, so it names the view being searched for
    // when a break leaves the block.
    int id;
    // Lookups run from banner_frame to tag_view_layout1. With both banner_image and lesson_info
    // missing, the break happens at banner_image and only that id is reported.
    missingId: {
      id = R.id.banner_frame;
      View bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_lesson;
      BaseTextView bannerLesson = ViewBindings.findChildViewById(rootView, id);
      if (bannerLesson == null) {
        break missingId;
      }

      id = R.id.enlightenment_cover;
      RoundCornerImageView enlightenmentCover = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentCover == null) {
        break missingId;
      }

      id = R.id.enlightenment_desc;
      TextView enlightenmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentDesc == null) {
        break missingId;
      }

      id = R.id.enlightenment_dynamic_layout;
      // findChildViewById searches beneath the root rather than the root itself, and the declared
      // type is enforced at this assignment, so a non-RelativeLayout under this id throws
      // ClassCastException instead of the missing-id error.
      RelativeLayout enlightenmentDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentDynamicLayout == null) {
        break missingId;
      }

      id = R.id.enlightenment_layout;
      RelativeLayout enlightenmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentLayout == null) {
        break missingId;
      }

      id = R.id.enlightenment_line;
      BaseView enlightenmentLine = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentLine == null) {
        break missingId;
      }

      id = R.id.enlightenment_name;
      TextView enlightenmentName = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentName == null) {
        break missingId;
      }

      id = R.id.enlightenment_study_info;
      BaseTextView enlightenmentStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentStudyInfo == null) {
        break missingId;
      }

      id = R.id.enlightenment_tag;
      BaseTextView enlightenmentTag = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentTag == null) {
        break missingId;
      }

      id = R.id.enlightenment_tag1;
      BaseTextView enlightenmentTag1 = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentTag1 == null) {
        break missingId;
      }

      id = R.id.enlightenment_tag_des;
      BaseTextView enlightenmentTagDes = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentTagDes == null) {
        break missingId;
      }

      id = R.id.enlightenment_tag_des1;
      BaseTextView enlightenmentTagDes1 = ViewBindings.findChildViewById(rootView, id);
      if (enlightenmentTagDes1 == null) {
        break missingId;
      }

      id = R.id.lesson_info;
      BaseTextView lessonInfo = ViewBindings.findChildViewById(rootView, id);
      if (lessonInfo == null) {
        break missingId;
      }

      id = R.id.tag_view_layout;
      // tag_view_layout must be a LinearLayout while tag_view_layout1 below must be a
      // RelativeLayout, so swapping the two containers in the layout would fail the casts.
      LinearLayout tagViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagViewLayout == null) {
        break missingId;
      }

      id = R.id.tag_view_layout1;
      RelativeLayout tagViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tagViewLayout1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root is cast to RelativeLayout, so a
      // different root type throws ClassCastException.
      return new RecordItemEnlightenmentBinding((RelativeLayout) rootView, bannerFrame, bannerImage,
          bannerLesson, enlightenmentCover, enlightenmentDesc, enlightenmentDynamicLayout,
          enlightenmentLayout, enlightenmentLine, enlightenmentName, enlightenmentStudyInfo,
          enlightenmentTag, enlightenmentTag1, enlightenmentTagDes, enlightenmentTagDes1,
          lessonInfo, tagViewLayout, tagViewLayout1);
    }
    // The id left from the failed lookup is turned into its resource name and appended to the
    // message, e.g. a name ending in id/banner_image for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
