/*
 * Binds the activity_course_chapter_task_result layout. inflate creates the tree from that
 * resource, and bind finds resultList, resultOk and resultText by id below the root before
 * building the binding. A missing view stops bind with a NullPointerException carrying the id's
 * resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityCourseChapterTaskResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final DisableClickableButton resultOk;

  @NonNull
  public final TextView resultText;

  private ActivityCourseChapterTaskResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView resultList, @NonNull DisableClickableButton resultOk,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.resultOk = resultOk;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseChapterTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseChapterTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root itself; parent, if
    // given, only supplies LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_chapter_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseChapterTaskResultBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id before looking it up, so a break leaves id at the first view that
    // was not found, for example course_chapter_task_result_ok if that button is absent.
    missingId: {
      id = R.id.course_chapter_task_result_list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_result_ok;
      DisableClickableButton resultOk = ViewBindings.findChildViewById(rootView, id);
      if (resultOk == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // All three lookups succeeded here; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new ActivityCourseChapterTaskResultBinding((RelativeLayout) rootView, resultList,
          resultOk, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
