/*
 * Binds the course_chapter_share_user_item layout, which has a LinearLayout root holding a single
 * CircleImageView, to a typed field. inflate builds the layout and passes the root to bind, which
 * looks up that one child by ID and throws an exception naming it if it is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class CourseChapterShareUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView courseChapterShareUserItemImg;

  private CourseChapterShareUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView courseChapterShareUserItemImg) {
    this.rootView = rootView;
    this.courseChapterShareUserItemImg = courseChapterShareUserItemImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterShareUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterShareUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.course_chapter_share_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterShareUserItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.course_chapter_share_user_item_img;
      // A view with this ID that is not a CircleImageView fails the assignment with
      // ClassCastException instead of being reported as missing.
      CircleImageView courseChapterShareUserItemImg = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterShareUserItemImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other class throws
      // ClassCastException even though the image was found.
      return new CourseChapterShareUserItemBinding((LinearLayout) rootView,
          courseChapterShareUserItemImg);
    }
    // Only one ID is tried, so the message always names course_chapter_share_user_item_img in its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
