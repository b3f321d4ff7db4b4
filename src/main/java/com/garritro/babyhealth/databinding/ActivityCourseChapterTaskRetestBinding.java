/*
 * Binds the activity_course_chapter_task_retest layout to a hint TextView, a CompleteListView and
 * a DisableClickableButton under a RelativeLayout root. inflate builds the tree from that
 * resource, and bind locates the three views by id. It returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first absent id.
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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityCourseChapterTaskRetestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CompleteListView retestList;

  @NonNull
  public final DisableClickableButton retestOk;

  private ActivityCourseChapterTaskRetestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hint, @NonNull CompleteListView retestList,
      @NonNull DisableClickableButton retestOk) {
    this.rootView = rootView;
    this.hint = hint;
    this.retestList = retestList;
    this.retestOk = retestOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseChapterTaskRetestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseChapterTaskRetestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root;
    // attaching happens afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_course_chapter_task_retest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseChapterTaskRetestBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: if both the list and the button are missing, id names
    // course_chapter_task_retest_list, the earlier one.
    missingId: {
      id = R.id.course_chapter_task_retest_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_retest_list;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      CompleteListView retestList = ViewBindings.findChildViewById(rootView, id);
      if (retestList == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_retest_ok;
      DisableClickableButton retestOk = ViewBindings.findChildViewById(rootView, id);
      if (retestOk == null) {
        break missingId;
      }

      // The cast is not checked against the layout, so the root element must be a RelativeLayout.
      return new ActivityCourseChapterTaskRetestBinding((RelativeLayout) rootView, hint, retestList,
          retestOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
