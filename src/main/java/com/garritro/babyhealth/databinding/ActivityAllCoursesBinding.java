/*
 * Binds the activity_all_courses layout, a RelativeLayout root holding one required
 * PullToRefreshExpandableListView, to typed fields. Both inflate overloads end in bind, which
 * either returns a binding with the list set or throws, naming the missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public final class ActivityAllCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshExpandableListView allCoursesList;

  private ActivityAllCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshExpandableListView allCoursesList) {
    this.rootView = rootView;
    this.allCoursesList = allCoursesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached afterwards,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCoursesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_courses_list;
      // The assignment casts the found view to PullToRefreshExpandableListView, so a view of
      // another class under this id throws ClassCastException rather than reaching the null check.
      PullToRefreshExpandableListView allCoursesList = ViewBindings.findChildViewById(rootView, id);
      if (allCoursesList == null) {
        break missingId;
      }

      return new ActivityAllCoursesBinding((RelativeLayout) rootView, allCoursesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
