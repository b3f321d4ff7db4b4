/*
 * Binds the activity_course_chapter layout to typed view fields. Either inflate method builds the
 * view tree from that layout resource and passes its root to bind. bind looks up thirty views by
 * id beneath the root and hands them, with the root cast to RelativeLayout, to the private
 * constructor. A binding therefore exists only after every lookup has succeeded, so each public
 * field holds a view from that tree. The first id that cannot be found ends bind with a
 * NullPointerException that names it, and no binding is returned.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.course.view.CourseInfoView;
import com.garritro.babyhealth.biz.course.view.CourseTitleListView;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.DisableClickableButton;

/**
 * Final with a private constructor, so callers get instances only through bind or the inflate
 * overloads, and both overloads end in bind.
 */
public final class ActivityCourseChapterBinding implements ViewBinding {
  /**
   * The view bind was called with, kept under its static type RelativeLayout; getRoot hands out
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeBuyView addLayout;

  @NonNull
  public final TextView completeNote;

  @NonNull
  public final RelativeLayout completeNoteLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final DisableClickableButton gotoTest;

  @NonNull
  public final TextView headerCount;

  @NonNull
  public final CourseInfoView headerCourseInfo;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CourseTitleListView headerStrip;

  /**
   * Typed as plain View, so any view class the layout uses under this id is accepted; the same
   * holds for headerStripIndicator below.
   */
  @NonNull
  public final View headerStripDivider;

  @NonNull
  public final View headerStripIndicator;

  @NonNull
  public final RelativeLayout headerStripLayout;

  @NonNull
  public final DisableClickableButton shareAdd;

  @NonNull
  public final TextView shareAge;

  @NonNull
  public final CheckBox shareAgreement;

  @NonNull
  public final Button shareAgreementText;

  @NonNull
  public final ImageView shareBgImage;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final LinearLayout shareContentAddLayout;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final LinearLayout shareContentUnaddLayout;

  @NonNull
  public final TextView shareContentUp;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ScrollView shareScrollView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final CompleteGridView shareTypeList;

  @NonNull
  public final CompleteGridView shareUserList;

  /**
   * Refers to the stub itself; an inflated ViewStub replaces itself in its parent with the
   * inflated layout, so after that this field does not point at the inflated content.
   */
  @NonNull
  public final ViewStub title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters mirror the fields one to one. Seven are TextView and four each are LinearLayout and
   * RelativeLayout, so swapping two same-typed arguments in bind still compiles but wires those
   * fields to the wrong views.
   */
  private ActivityCourseChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeBuyView addLayout, @NonNull TextView completeNote,
      @NonNull RelativeLayout completeNoteLayout, @NonNull RelativeLayout contentLayout,
      @NonNull DisableClickableButton gotoTest, @NonNull TextView headerCount,
      @NonNull CourseInfoView headerCourseInfo, @NonNull LinearLayout headerLayout,
      @NonNull CourseTitleListView headerStrip, @NonNull View headerStripDivider,
      @NonNull View headerStripIndicator, @NonNull RelativeLayout headerStripLayout,
      @NonNull DisableClickableButton shareAdd, @NonNull TextView shareAge,
      @NonNull CheckBox shareAgreement, @NonNull Button shareAgreementText,
      @NonNull ImageView shareBgImage, @NonNull TextView shareContent,
      @NonNull LinearLayout shareContentAddLayout, @NonNull LinearLayout shareContentLayout,
      @NonNull LinearLayout shareContentUnaddLayout, @NonNull TextView shareContentUp,
      @NonNull TextView shareCount, @NonNull RelativeLayout shareLayout,
      @NonNull ScrollView shareScrollView, @NonNull TextView shareTitle,
      @NonNull CompleteGridView shareTypeList, @NonNull CompleteGridView shareUserList,
      @NonNull ViewStub title, @NonNull ViewPager viewPager) {
    // Plain reference assignments; no listeners or view state are set up here, so that is left to
    // whoever holds the binding.
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.completeNote = completeNote;
    this.completeNoteLayout = completeNoteLayout;
    this.contentLayout = contentLayout;
    this.gotoTest = gotoTest;
    this.headerCount = headerCount;
    this.headerCourseInfo = headerCourseInfo;
    this.headerLayout = headerLayout;
    this.headerStrip = headerStrip;
    this.headerStripDivider = headerStripDivider;
    this.headerStripIndicator = headerStripIndicator;
    this.headerStripLayout = headerStripLayout;
    this.shareAdd = shareAdd;
    this.shareAge = shareAge;
    this.shareAgreement = shareAgreement;
    this.shareAgreementText = shareAgreementText;
    this.shareBgImage = shareBgImage;
    this.shareContent = shareContent;
    this.shareContentAddLayout = shareContentAddLayout;
    this.shareContentLayout = shareContentLayout;
    this.shareContentUnaddLayout = shareContentUnaddLayout;
    this.shareContentUp = shareContentUp;
    this.shareCount = shareCount;
    this.shareLayout = shareLayout;
    this.shareScrollView = shareScrollView;
    this.shareTitle = shareTitle;
    this.shareTypeList = shareTypeList;
    this.shareUserList = shareUserList;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the bound tree, as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller adds the root to a container.
   */
  @NonNull
  public static ActivityCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to create the root's LayoutParams; when attaching is
   * requested, addView does it as a separate step.
   */
  @NonNull
  public static ActivityCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // rather than the inflated view, and bind needs the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.activity_course_chapter, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, root is already in parent when bind runs, so a missing view throws
    // after the tree has been added.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, each lookup searching below rootView; all thirty must
   * be present, and rootView itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityCourseChapterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A labeled block: any break jumps to the code after it, which only the failure path reaches,
    // since success returns from inside.
    missingId: {
      id = R.id.course_chapter_add_layout;
      // findChildViewById is generic, so the cast to ComposeBuyView happens at this assignment; a
      // view of another class under this id throws ClassCastException instead of yielding null.
      ComposeBuyView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_complete_note;
      TextView completeNote = ViewBindings.findChildViewById(rootView, id);
      // Example: if course_chapter_complete_note is absent, id holds that id when this break runs.
      // Later ids such as course_chapter_viewpager are then never looked up, even if they are
      // missing too.
      if (completeNote == null) {
        break missingId;
      }

      id = R.id.course_chapter_complete_note_layout;
      RelativeLayout completeNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeNoteLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_goto_test;
      DisableClickableButton gotoTest = ViewBindings.findChildViewById(rootView, id);
      if (gotoTest == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_count;
      TextView headerCount = ViewBindings.findChildViewById(rootView, id);
      if (headerCount == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_courseinfo;
      CourseInfoView headerCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerCourseInfo == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_strip;
      CourseTitleListView headerStrip = ViewBindings.findChildViewById(rootView, id);
      if (headerStrip == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_strip_divider;
      View headerStripDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerStripDivider == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_strip_indicator;
      View headerStripIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerStripIndicator == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_strip_layout;
      RelativeLayout headerStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerStripLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_add;
      DisableClickableButton shareAdd = ViewBindings.findChildViewById(rootView, id);
      if (shareAdd == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_age;
      TextView shareAge = ViewBindings.findChildViewById(rootView, id);
      if (shareAge == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_agreement;
      CheckBox shareAgreement = ViewBindings.findChildViewById(rootView, id);
      if (shareAgreement == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_agreement_text;
      Button shareAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (shareAgreementText == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_bg_img;
      ImageView shareBgImage = ViewBindings.findChildViewById(rootView, id);
      if (shareBgImage == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_content_add_layout;
      LinearLayout shareContentAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentAddLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_content_layout;
      LinearLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_content_unadd_layout;
      LinearLayout shareContentUnaddLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentUnaddLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_content_up;
      TextView shareContentUp = ViewBindings.findChildViewById(rootView, id);
      if (shareContentUp == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_scrollview;
      ScrollView shareScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shareScrollView == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_type_list;
      CompleteGridView shareTypeList = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeList == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_user_list;
      CompleteGridView shareUserList = ViewBindings.findChildViewById(rootView, id);
      if (shareUserList == null) {
        break missingId;
      }

      id = R.id.course_chapter_title;
      // Returns a ViewStub only while the stub is still in the tree, that is, before it has been
      // inflated.
      ViewStub title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.course_chapter_viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This unchecked cast is why the layout's root must be a RelativeLayout; any other root
      // class throws ClassCastException here, after all thirty lookups passed.
      return new ActivityCourseChapterBinding((RelativeLayout) rootView, addLayout, completeNote,
          completeNoteLayout, contentLayout, gotoTest, headerCount, headerCourseInfo, headerLayout,
          headerStrip, headerStripDivider, headerStripIndicator, headerStripLayout, shareAdd,
          shareAge, shareAgreement, shareAgreementText, shareBgImage, shareContent,
          shareContentAddLayout, shareContentLayout, shareContentUnaddLayout, shareContentUp,
          shareCount, shareLayout, shareScrollView, shareTitle, shareTypeList, shareUserList, title,
          viewPager);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.garritro.babyhealth:id/course_chapter_title when the title stub is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so it also propagates out
    // of inflate and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
