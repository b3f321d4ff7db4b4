/*
 * Binds the lecture_hybrid_base_item layout: a LinearLayout root holding title and desc TextViews,
 * an ImageView and a plain View named bottom_line. inflate creates the layout and passes it to
 * bind. bind checks the four children in the order bottom_line, desc, image, title and returns a
 * binding only when all are found, so every field is non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LectureHybridBaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with the bottom_line id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private LectureHybridBaseItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView desc, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.desc = desc;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureHybridBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureHybridBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is added to it only by the
    // explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.lecture_hybrid_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureHybridBaseItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if bottom_line and desc exist but image does not, the block exits with id ==
    // R.id.image, and title is never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all four children were found, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new LectureHybridBaseItemBinding((LinearLayout) rootView, bottomLine, desc, image,
          title);
    }
    // Builds the error from the name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
